/*
 * On a dialog click, reads the UserDetails node once through an anonymous s, adds
 * activity.wonPoints to the user's Amount and moves to AdViewActivity, tagging the launch with
 * ActivityName "CaptchaActivity". wonPoints comes from CaptchaDailyResetListener, which must have
 * set it before this click.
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
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;
import com.cyroBex.ceoclerk_SmallCash.R;

public class CaptchaRewardClickListener implements DialogInterface.OnClickListener {

    public final CaptchaActivity captchaActivity;

    public CaptchaRewardClickListener(CaptchaActivity captchaActivity) {
        this.captchaActivity = captchaActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final e userRef = h.b().d("UserDetails");

        userRef.b(new s(){
            @Override
            public void b(a_2 snapshot) {
                Intent intent;
                // When no Amount exists yet, the reward alone becomes the starting balance.
                if (getChildValue(snapshot, captchaActivity.userName, "Amount") == null) {
                    userRef.d(captchaActivity.userName).d("Amount").g(captchaActivity.wonPoints);
                    intent = new Intent(captchaActivity, AdViewActivity.class);
                } else {
                    // Example: a stored Amount of "120" with wonPoints 5 passes 125; a non-numeric
                    // stored Amount makes parseInt throw.
                    int UserPoints = Integer.parseInt(snapshot.a(captchaActivity.userName).a("Amount").b().toString()) + captchaActivity.wonPoints;
                    userRef.d(captchaActivity.userName).d("Amount").g(UserPoints);
                    intent = new Intent(captchaActivity, AdViewActivity.class);
                }

                // AdViewActivity gets this extra on both branches, so it can tell which task
                // screen sent the user.
                intent.putExtra("ActivityName", "CaptchaActivity");
                captchaActivity.startActivity(intent);
                captchaActivity.finish();
                // The slide animations are set right after startActivity and finish so that they
                // apply to this screen change.
                captchaActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void a(b_2 error) {
                // On error only a toast appears; the screen stays and no points are added.
                Toast.makeText(captchaActivity, "no net", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
