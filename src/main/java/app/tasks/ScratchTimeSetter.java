/*
 * Implements s for the scratch screen. When the user has no ScratchTime entry, it passes today's
 * key (year × 1000 + day of year, as a string) to g on that chain. An existing value is left
 * untouched, so it stays the day that ScratchTimeReset compares against.
 */
package app.tasks;

import com.cyroBex.ceoclerk_SmallCash.ScratchActivity;

import java.util.Calendar;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;

public class ScratchTimeSetter implements s {

    public final ScratchActivity activity;
    public final e reference;

    public ScratchTimeSetter(ScratchActivity activity, e reference) {
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    public void a(b_2 databaseError) {

    }

    @Override
    public void b(a_2 snapshot) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);


        // Only a missing entry is set, which keeps an earlier day from being overwritten within
        // the same day.
        if (snapshot.a("AllWorkTime").a("ScratchTime").a(activity.userName).b() == null){
            reference.d("AllWorkTime").d("ScratchTime").d(activity.userName).g(String.valueOf(day));
        }
    }
}
