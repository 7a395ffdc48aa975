/*
 * Fills the scratch screen from one root snapshot: the user's Amount goes into mainPointText, the
 * scratch count and daily limit into activity.scratchCount and scratchLimit, then both into the
 * limit line. Any missing value becomes "0". On error the loading dialog closes, a "no net" toast
 * shows and HomeActivity replaces this screen, which finish removes from the back stack.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.content.Intent;
import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.ScratchActivity;

public class ScratchStatusListener implements s {

    public final ScratchActivity activity;

    public ScratchStatusListener(ScratchActivity activity) {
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
            if (snapshot.a("AllWorkCount").a("ScratchCount").a(activity.userName).b() == null) {
                activity.scratchCount = "0";
            } else {
                activity.scratchCount = snapshot.a("AllWorkCount").a("ScratchCount").a(activity.userName).b().toString();
            }

            if (getChildValue(snapshot, "AllWorkLimitSet", "DailyScratchLimit") == null) {
                activity.scratchLimit = "0";
            } else {
                activity.scratchLimit = snapshot.a("AllWorkLimitSet").a("DailyScratchLimit").b().toString();
            }

            activity.loadingDialog.dismiss();
            // Example: count "2" and limit "5" show "Left Scratch Card : 2/5"; both are the stored
            // strings, not parsed numbers.
            activity.limitSeeText.setText(new StringBuilder("Left Scratch Card : ").append(activity.scratchCount).append("/").append(activity.scratchLimit).toString());

    }

    @Override
    public void a(b_2 error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
