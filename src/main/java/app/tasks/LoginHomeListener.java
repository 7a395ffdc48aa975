/*
 * Click handler on the login screen that opens the home screen. It then finishes the login
 * activity, so pressing back from home does not return to login.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.LoginActivity;

public class LoginHomeListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginHomeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
