/*
 * Implements s for the withdraw screen by showing the user's Amount from the UserDetails lookup in
 * balanceText, or "0" when that chain yields null. The a method is empty, so on that path the text
 * is left as it was.
 */
package app.tasks;

import com.cyroBex.ceoclerk_SmallCash.WithdrawActivity;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;

public class WithdrawBalanceListener implements s {

    public final WithdrawActivity activity;

    public WithdrawBalanceListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 databaseError) {

    }

    @Override
    public void b(a_2 snapshot) {
        if (snapshot.a("UserDetails").a(activity.UserName).a("Amount").b() == null){
            activity.balanceText.setText("0");
        }else {
            activity.balanceText.setText(snapshot.a("UserDetails").a(activity.UserName).a("Amount").b().toString());
        }
    }
}
