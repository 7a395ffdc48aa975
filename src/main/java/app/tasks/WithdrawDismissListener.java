/*
 * Dialog button handler that only dismisses its dialog. The withdraw activity passed to it is kept
 * but never used.
 */
package app.tasks;

import android.content.DialogInterface;

import com.cyroBex.ceoclerk_SmallCash.WithdrawActivity;

public class WithdrawDismissListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawDismissListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
