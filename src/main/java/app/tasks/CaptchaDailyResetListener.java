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
            if (getChildValue(snapshot, "AllWorkAmountSet", "CaptchaAmount") == null) {
                activity.wonPoints = 0;
            } else {
                activity.wonPoints = Integer.parseInt(snapshot.a("AllWorkAmountSet").a("CaptchaAmount").b().toString());
            }
            int dayOfMonth = Calendar.getInstance().get(5);
            if (snapshot.a("AllWorkTime").a("CaptchaTime").a(activity.userName).b() == null) {
                return;
            }

            int prevDayOfMonth = Integer.parseInt(snapshot.a("AllWorkTime").a("CaptchaTime").a(activity.userName).b().toString());
            // A new day: clear the stored day and the day's count
            if (dayOfMonth > prevDayOfMonth || dayOfMonth < prevDayOfMonth) {
                userRef.d("AllWorkTime").d("CaptchaTime").d(activity.userName).f();
                userRef.d("AllWorkCount").d("CaptchaCount").d(activity.userName).f();
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
