/*
 * Handles a dialog button by starting HomeActivity and finishing the video screen, so Back does
 * not return to it; which button was pressed is ignored.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

public class VideoWatchExitClickListener implements DialogInterface.OnClickListener {

    public final WatchVideoActivity activity;

    public VideoWatchExitClickListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
