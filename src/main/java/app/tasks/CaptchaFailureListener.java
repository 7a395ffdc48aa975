/*
 * Shows a short "Faild!" toast on the captcha screen when d is called; the exception passed in is
 * not read.
 */
package app.tasks;

import android.widget.Toast;

import c.d.b.a.l.e;
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;

public class CaptchaFailureListener implements e {

    public final CaptchaActivity activity;

    public CaptchaFailureListener(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Exception exc) {
        Toast.makeText(activity, "Faild!", Toast.LENGTH_SHORT).show();
    }
}
