/*
 * Passes today's video day code as a string to g under AllWorkTime, VideoWatchTime, userName only
 * when the snapshot holds nothing there, so a stored day is never overwritten here.
 */
package app.tasks;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

import java.util.Calendar;

public class VideoWatchTimeInitializer implements s {

    public final WatchVideoActivity activity;
    public final e userRef;

    public VideoWatchTimeInitializer(WatchVideoActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
            Calendar calendar = Calendar.getInstance();
            // Same year × 1000 + day-of-year code that VideoWatchDailyResetListener compares
            // against; day 45 gives year × 1000 + 45.
            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            if (snapshot.a("AllWorkTime").a("VideoWatchTime").a(activity.userName).b() == null) {
                userRef.d("AllWorkTime").d("VideoWatchTime").d(activity.userName).g(String.valueOf(day));
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
