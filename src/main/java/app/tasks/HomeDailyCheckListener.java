package app.tasks;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

import java.util.Calendar;

public class HomeDailyCheckListener implements s {

    public final HomeActivity activity;
    public final e userRef;

    public HomeDailyCheckListener(HomeActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
            int dayOfMonth = Calendar.getInstance().get(5);
            if (snapshot.a("AllWorkTime").a("DailyCheckTime").a(activity.userName).b() == null) {
                return;
            }

            int prevDayOfMonth = Integer.parseInt(snapshot.a("AllWorkTime").a("DailyCheckTime").a(activity.userName).b().toString());
            // A new day: clear the stored day and the day's count
            if (dayOfMonth > prevDayOfMonth || dayOfMonth < prevDayOfMonth) {
                userRef.d("AllWorkTime").d("DailyCheckTime").d(activity.userName).f();
                userRef.d("AllWorkCount").d("DailyCheckCount").d(activity.userName).f();
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
