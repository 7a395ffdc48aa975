/*
 * Clears a user's daily check-in once the day changes. When the snapshot holds a DailyCheckTime
 * for the user that differs from today, f is called on that entry and on the user's
 * DailyCheckCount under userRef.
 */
package app.tasks;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

import java.util.Calendar;

public class HomeDailyCheckResetListener implements s {

    public final HomeActivity activity;
    public final e userRef;

    public HomeDailyCheckResetListener(HomeActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
            Calendar calendar = Calendar.getInstance();
            // Year*1000 plus the day of year, which is at most 366, so day 35 of year Y is
            // Y*1000+35 and every later day gives a larger number.
            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            if (snapshot.a("AllWorkTime").a("DailyCheckTime").a(activity.userName).b() == null) {
                // No stored day means there is no check-in to expire, so nothing is cleared.
                return;
            }

            int prevDay = Integer.parseInt(snapshot.a("AllWorkTime").a("DailyCheckTime").a(activity.userName).b().toString());
            // A new day: clear the stored day and the day's count
            if (day > prevDay || day < prevDay) {
                userRef.d("AllWorkTime").d("DailyCheckTime").d(activity.userName).f();
                userRef.d("AllWorkCount").d("DailyCheckCount").d(activity.userName).f();
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
