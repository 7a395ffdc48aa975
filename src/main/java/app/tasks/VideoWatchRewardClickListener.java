/*
 * On a dialog click, reads the UserDetails node once through an anonymous s, adds
 * activity.winAmount to the user's Amount and moves to AdViewActivity with ActivityName set to
 * "VideoWatchActivity". winAmount comes from VideoWatchDailyResetListener, which must have set it
 * before this click.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.AdViewActivity;
import com.cyroBex.ceoclerk_SmallCash.R;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

public class VideoWatchRewardClickListener implements DialogInterface.OnClickListener {

    public final WatchVideoActivity activity;

    public VideoWatchRewardClickListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final e userRef = h.b().d("UserDetails");

        userRef.b(new s(){
            @Override
            public void b(a_2 snapshot) {
                Intent intent;
                // When no Amount exists yet, the reward alone becomes the starting balance.
                if (getChildValue(snapshot, activity.userName, "Amount") == null) {
                    userRef.d(activity.userName).d("Amount").g(activity.winAmount);
                    intent = new Intent(activity, AdViewActivity.class);
                } else {
                    // Example: a stored Amount of "300" with winAmount 10 passes 310; a
                    // non-numeric stored Amount makes parseInt throw.
                    int UserPoints = Integer.parseInt(snapshot.a(activity.userName).a("Amount").b().toString()) + activity.winAmount;
                    userRef.d(activity.userName).d("Amount").g(UserPoints);
                    intent = new Intent(activity, AdViewActivity.class);
                }

                // The tag text differs from the class name WatchVideoActivity, so any code reading
                // this extra must match this exact string.
                intent.putExtra("ActivityName", "VideoWatchActivity");
                activity.startActivity(intent);
                activity.finish();
                // The slide animations are set right after startActivity and finish so they apply
                // to this screen change.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void a(b_2 error) {
                // On error only a toast appears; the screen stays and no points are added.
                Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
