/*
 * Loads the captcha reward into activity.wonPoints, then compares the stored captcha day code with
 * today's and calls f on both the stored day and the user's captcha count when they differ.
 * CaptchaRewardClickListener later adds wonPoints to the user's Amount, so this listener must have
 * run first for the reward to be right.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;

import java.util.Calendar;

public class CaptchaDailyResetListener implements s {

    public final CaptchaActivity activity;
    public final e userRef;

    public CaptchaDailyResetListener(CaptchaActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
            // A missing CaptchaAmount leaves the reward at 0 instead of reaching parseInt.
            if (getChildValue(snapshot, "AllWorkAmountSet", "CaptchaAmount") == null) {
                activity.wonPoints = 0;
            } else {
                activity.wonPoints = Integer.parseInt(snapshot.a("AllWorkAmountSet").a("CaptchaAmount").b().toString());
            }
            Calendar calendar = Calendar.getInstance();
            // Day of year never exceeds 366, so year × 1000 + day gives each date its own code;
            // day 45 gives year × 1000 + 45, one less than day 46.
            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            if (snapshot.a("AllWorkTime").a("CaptchaTime").a(activity.userName).b() == null) {
                // With no stored day there is nothing to compare; CaptchaTimeInitializer is the
                // class that passes today's code to this path.
                return;
            }

            int prevDay = Integer.parseInt(snapshot.a("AllWorkTime").a("CaptchaTime").a(activity.userName).b().toString());
            // A new day: clear the stored day and the day's count
            if (day > prevDay || day < prevDay) {
                userRef.d("AllWorkTime").d("CaptchaTime").d(activity.userName).f();
                userRef.d("AllWorkCount").d("CaptchaCount").d(activity.userName).f();
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
