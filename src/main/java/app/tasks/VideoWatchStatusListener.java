/*
 * Fills the video screen from one root snapshot: the user's Amount goes into mainPointText, the
 * watch count and daily limit into activity.watchCount and watchLimit, then both into the limit
 * line. Any missing value becomes "0". On error the loading dialog closes, a "no net" toast shows
 * and HomeActivity replaces this screen.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.content.Intent;
import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

public class VideoWatchStatusListener implements s {

    public final WatchVideoActivity activity;

    public VideoWatchStatusListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 snapshot) {
            if (getChildValue(snapshot.a("UserDetails"), activity.userName, "Amount") == null) {
                activity.mainPointText.setText("0");
            } else {
                activity.mainPointText.setText(snapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
            }

            // The count is read by chaining a calls directly, while Amount and the limit go
            // through getChildValue.
            if (snapshot.a("AllWorkCount").a("VideoWatchCount").a(activity.userName).b() == null) {
                activity.watchCount = "0";
            } else {
                activity.watchCount = snapshot.a("AllWorkCount").a("VideoWatchCount").a(activity.userName).b().toString();
            }


            if (getChildValue(snapshot, "AllWorkLimitSet", "DailyVideoWatchLimit") == null) {
                activity.watchLimit = "0";
            } else {
                activity.watchLimit = snapshot.a("AllWorkLimitSet").a("DailyVideoWatchLimit").b().toString();
            }

            activity.loadingDialog.dismiss();
            // Example: count "4" and limit "20" give "Left Watch Videos : 4/20", using the stored
            // strings without parsing.
            activity.limitSeeText.setText(new StringBuilder("Left Watch Videos : ").append(activity.watchCount).append("/").append(activity.watchLimit).toString());

    }

    @Override
    public void a(b_2 error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // finish removes the video screen so Back from home does not reopen it without its data.
        activity.finish();
    }
}
