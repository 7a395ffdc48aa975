/*
 * Passes today's spin day code as a string to g under AllWorkTime, SpinTime, userName only when
 * the snapshot holds nothing there, leaving an existing day for SpinDailyResetListener to compare.
 */
package app.tasks;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.SpinActivity;

import java.util.Calendar;

public class SpinTimeInitializer implements s {

    public final SpinActivity activity;
    public final e userRef;

    public SpinTimeInitializer(SpinActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void a(b_2 error) {
    }

    @Override
    public void b(a_2 snapshot) {
        Calendar calendar = Calendar.getInstance();
        // Day 45 gives year × 1000 + 45, the same code SpinDailyResetListener builds.
        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (snapshot.a("AllWorkTime").a("SpinTime").a(activity.userName).b() == null) {
            userRef.d("AllWorkTime").d("SpinTime").d(activity.userName).g(String.valueOf(day));
        }
    }
}
