/* Stand-in for the reCAPTCHA verification service, whose check passes here: the main thread's executor. */
package c.d.b.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
