/*
 * One-shot countdown for the main screen that does nothing on each tick. When time runs out it
 * hides the spinner and status text, opens the home screen and finishes the main activity.
 */
package app.tasks;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.MainActivity;

public class MainToHomeTimer extends CountDownTimer {

    public final MainActivity activity;

    public MainToHomeTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // Stopping the timer before the screen change keeps it from firing again.
        cancel();
        activity.spinKitView .setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
