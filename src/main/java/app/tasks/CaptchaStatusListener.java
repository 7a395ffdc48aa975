/*
 * Fills the captcha screen from one snapshot of the root: the user's Amount goes into pointsText,
 * the completed count and daily limit into activity fields, then both into the limit line. Any
 * missing value shows as "0". On error the loading dialog closes, a "no net" toast appears and
 * HomeActivity replaces this screen.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.content.Intent;
import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

public class CaptchaStatusListener implements s {
    public final CaptchaActivity activity;

    public CaptchaStatusListener(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 snapshot) {
            // The helper is given the UserDetails child here, while the limit check below passes
            // it the root snapshot.
            if (getChildValue(snapshot.a("UserDetails"), activity.userName, "Amount") == null) {
                activity.pointsText.setText("0");
            } else {
                activity.pointsText.setText(snapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
            }

            if (snapshot.a("AllWorkCount").a("CaptchaCount").a(activity.userName).b() == null) {
                activity.completedCount = "0";
            } else {
                // Kept as the stored string, not parsed, so it is shown exactly as held.
                activity.completedCount = snapshot.a("AllWorkCount").a("CaptchaCount").a(activity.userName).b().toString();
            }


            if (getChildValue(snapshot, "AllWorkLimitSet", "DailyCaptchaLimit") == null) {
                activity.dailyLimit = "0";
            } else {
                activity.dailyLimit = snapshot.a("AllWorkLimitSet").a("DailyCaptchaLimit").b().toString();
            }

            activity.loadingDialog.dismiss();
            // Example: count "3" and limit "10" give "Left Captcha : 3/10".
            activity.limitText.setText(new StringBuilder("Left Captcha : ").append(activity.completedCount).append("/").append(activity.dailyLimit).toString());

    }

    @Override
    public void a(b_2 error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // finish removes the captcha screen so Back from home does not reopen it without its data.
        activity.finish();
    }
}
