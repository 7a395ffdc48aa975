/*
 * Same countdown pattern as MainToHomeTimer, except that on finish the main screen hands off to
 * the login screen. The spinner and status text are hidden first, and finishing removes the main
 * screen from the back stack.
 */
package app.tasks;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.cyroBex.ceoclerk_SmallCash.LoginActivity;
import com.cyroBex.ceoclerk_SmallCash.MainActivity;

public class MainToLoginTimer extends CountDownTimer{

    public final MainActivity activity;

    public MainToLoginTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        activity.spinKitView .setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        cancel();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
