/*
 * Dialog button handler on the scratch screen that opens home and finishes the scratch activity,
 * so pressing back from home skips the finished scratch screen.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.ScratchActivity;

public class ScratchHomeListener implements DialogInterface.OnClickListener {

    public final ScratchActivity activity;

    public ScratchHomeListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
