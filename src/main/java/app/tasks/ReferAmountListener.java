/*
 * Implements s for the login screen by setting referAmount from the result of the
 * AllWorkAmountSet, ReferAmount lookup chain. The a method is empty, so on that path referAmount
 * keeps whatever value it had.
 */
package app.tasks;

import com.cyroBex.ceoclerk_SmallCash.LoginActivity;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;

public class ReferAmountListener implements s {

    public final LoginActivity activity;

    public ReferAmountListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 databaseError) {

    }

    @Override
    public void b(a_2 snapshot) {
        if (snapshot.a("AllWorkAmountSet").a("ReferAmount").b() != null){
            activity.referAmount = snapshot.a("AllWorkAmountSet").a("ReferAmount").b().toString();
        }else {
            // The "0" fallback keeps referAmount parseable as an int, which the referral credit in
            // ReferCodeClickListener relies on.
            activity.referAmount = "0";
        }
    }
}
