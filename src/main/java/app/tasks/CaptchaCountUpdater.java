/*
 * Adds one to the user's captcha count, read from the snapshot at AllWorkCount, CaptchaCount,
 * activity.userName, and passes the new count to g on the same path under userRef.
 */
package app.tasks;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.CaptchaActivity;

public class CaptchaCountUpdater implements s {

    public final CaptchaActivity activity;
    public final e userRef;

    public CaptchaCountUpdater(CaptchaActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
        // With no count yet the string "1" is passed; later passes send an int, and both forms
        // read back the same through toString and parseInt.
        if (snapshot.a("AllWorkCount").a("CaptchaCount").a(activity.userName).b() == null) {
            userRef.d("AllWorkCount").d("CaptchaCount").d(activity.userName).g("1");
        } else {
            e countRef = userRef.d("AllWorkCount").d("CaptchaCount").d(activity.userName);
            // Example: a stored 4 gives 5; a stored value that is not a whole number makes
            // parseInt throw NumberFormatException.
            int newCount = Integer.parseInt(snapshot.a("AllWorkCount").a("CaptchaCount").a(activity.userName).b().toString()) + Integer.parseInt("1");
            countRef.g(newCount);
        }


    }

    @Override
    public void a(b_2 error) {

    }
}
