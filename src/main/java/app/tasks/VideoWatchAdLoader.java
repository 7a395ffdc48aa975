/*
 * When b is called, calls b on activity.rewardedAd with the activity and a c_2 callback; only that
 * callback's d, which receives a reward object, acts, showing the video win dialog. Its other
 * three methods and a with a load error do nothing.
 */
package app.tasks;

import c.d.b.a.a.d0.c_2;
import c.d.b.a.a.d0.d;
import c.d.b.a.a.l;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

public class VideoWatchAdLoader extends d {

    public final WatchVideoActivity activity;

    public VideoWatchAdLoader(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.rewardedAd.b(activity, new c_2() {
            @Override
            public void b(c.d.b.a.a.a_2 error) {
            }

            @Override
            public void a() {
            }

            @Override
            public void d(c.d.b.a.a.d0.a_2 reward) {
                WatchVideoActivity.showWinDialog(activity);
            }

            @Override
            public void c() {
            }
        });
    }

    @Override
    public void a(l loadAdError) {
    }
}
