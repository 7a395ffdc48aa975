/*
 * Dialog button handler for the withdraw screen that opens the home screen on click. It does not
 * finish the withdraw activity, so that screen stays on the back stack beneath home.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.WithdrawActivity;

public class GoHomeDialogListener implements DialogInterface.OnClickListener {

    public final WithdrawActivity activity;

    public GoHomeDialogListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
