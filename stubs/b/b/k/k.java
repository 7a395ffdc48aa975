/*
 * Stand-in for two outside services that the app calls under these names: the ads service's
 * start-up (n0, o0), which needs no set-up here, and the Google account chooser, which hands on
 * to the Android framework's own account chooser.
 */
package b.b.k;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import c.d.b.a.a.x.b_2;
import c.d.b.a.a.x.c_2;
import c.d.b.a.d.a_2;

public class k {

    public static class i {

        // Starts the ads service and tells the listener that it is ready
        public static void n0(Context context, c_2 listener) {
            listener.a(new b_2());
        }

        public static void o0(Context context, String appId) {
        }

        public static void h(boolean condition, String message) {
            if (!condition) {
                throw new IllegalArgumentException(message);
            }
        }

        // The Intent that asks for an account of the given types; the answer has its name in "authAccount"
        public static Intent A0(a_2 options) {
            String[] types = options.c == null ? null : options.c.toArray(new String[0]);
            return AccountManager.newChooseAccountIntent(options.a, options.b, types, options.e, options.f, options.i, options.k);
        }
    }
}
