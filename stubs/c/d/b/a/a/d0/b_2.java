/* Stand-in for the ads service: a rewarded ad, which loads at once and grants its reward when shown. */
package c.d.b.a.a.d0;

import android.app.Activity;
import android.content.Context;

import c.d.b.a.a.e;

public class b_2 {

    private boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    public void a(e request, d loadCallback) {
        loaded = true;
        loadCallback.b();
    }

    public void b(Activity activity, c_2 showCallback) {
        if (!loaded) {
            showCallback.b(new c.d.b.a.a.a_2());
            return;
        }
        loaded = false;
        showCallback.c();
        showCallback.d(new a_2());
        showCallback.a();
    }
}
