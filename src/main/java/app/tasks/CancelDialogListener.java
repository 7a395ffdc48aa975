/*
 * Cancels the dialog whose button was clicked; the constructor ignores its navigation listener
 * argument.
 */
package app.tasks;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener{

    public CancelDialogListener(HomeNavigationListener listener){}


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
