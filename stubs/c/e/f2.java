/* Stand-in for the push notification service's client: it keeps the settings it starts with; no push arrives here. */
package c.e;

import android.content.Context;
import android.util.Log;

public class f2 {

    // How a push shows while the app is open
    public enum s {
        Notification
    }

    // The settings: a the context, b and c_4 the handlers
    public static class g {
        public Context a;
        public Object b;
        public Object c_4;
        public boolean g;
        public boolean i;
        public s j;
    }

    // The settings in force
    public static g L = new g();

    public static g I(Context context) {
        g settings = new g();
        settings.a = context;
        return settings;
    }

    public static void v(Context context, String projectNumber, String appId, Object b, Object c_4) {
        Log.i("f2", "push service started for app " + appId);
    }
}
