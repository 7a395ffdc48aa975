/* Stand-in for the reCAPTCHA verification service, whose check passes here: a check's pending result. */
package c.d.b.a.d.n;

import android.os.Handler;
import android.os.Looper;

import c.d.b.a.d.p.e0;

public class f {

    // Why the check failed, null where it passed
    private final String failure;

    public f(String failure) {
        this.failure = failure;
    }

    // Calls the listener on the main thread when the result comes
    public void b(e0 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(failure));
    }
}
