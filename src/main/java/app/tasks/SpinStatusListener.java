/*
 * Fills the spin screen from one root snapshot: the user's Amount goes into mainPointText, the
 * spin count and daily limit into activity.spinCount and spinLimit, then both into the limit line.
 * Any missing value becomes "0". On error the loading dialog closes, a "no net" toast shows and
 * HomeActivity replaces this screen.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.content.Intent;
import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.SpinActivity;

public class SpinStatusListener implements s {

    public final SpinActivity activity;

    public SpinStatusListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 snapshot) {
        if (getChildValue(snapshot.a("UserDetails"), activity.userName, "Amount") == null) {
            activity.mainPointText.setText("0");
        } else {
            activity.mainPointText.setText(snapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
        }

        // The count is read by chaining a calls directly, while Amount and the limit go through
        // getChildValue.
        if (snapshot.a("AllWorkCount").a("SpinCount").a(activity.userName).b() == null) {
            activity.spinCount = "0";
        } else {
            activity.spinCount = snapshot.a("AllWorkCount").a("SpinCount").a(activity.userName).b().toString();
        }

        if (getChildValue(snapshot, "AllWorkLimitSet", "DailySpinLimit") == null) {
            activity.spinLimit = "0";
        } else {
            activity.spinLimit = snapshot.a("AllWorkLimitSet").a("DailySpinLimit").b().toString();
        }

        activity.loadingDialog.dismiss();
        // Example: count "1" and limit "3" end the line with "1/3"; both are shown exactly as
        // stored, without parsing.
        activity.limitSeeText.setText(new StringBuilder("Today Spin Avavile : ").append(activity.spinCount).append("/").append(activity.spinLimit).toString());
    }

    @Override
    public void a(b_2 error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // finish removes the spin screen so Back from home does not reopen it without its data.
        activity.finish();
    }
}
