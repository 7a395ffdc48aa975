/*
 * Cancels the dialog whose button was clicked, whichever button id arrives in id.
 */
package app.tasks;

import android.content.DialogInterface;

public class SecondDialogCancelListener implements DialogInterface.OnClickListener{
    public SecondDialogCancelListener(HomeNavigationListener homeNavigationListener){}
    @Override
    public void onClick(DialogInterface dialog,int id){dialog.cancel();}
}
