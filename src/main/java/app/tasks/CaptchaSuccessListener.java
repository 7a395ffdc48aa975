/*
 * When a is called, shows the captcha win dialog through CaptchaActivity.showWinDialog; the
 * response value is not read.
 */
package app.tasks;

import c.d.b.a.l.f;
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;

public class CaptchaSuccessListener implements f {

    public final CaptchaActivity activity;

    public CaptchaSuccessListener(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        CaptchaActivity.showWinDialog(activity);

    }
}
