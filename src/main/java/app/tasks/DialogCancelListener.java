/*
 * Cancels the dialog whose button was clicked, whichever button id arrives in which.
 */
package app.tasks;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(HomeNavigationListener homeNavigationListener) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {dialog.cancel();}
}
