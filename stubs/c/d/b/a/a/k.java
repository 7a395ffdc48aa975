/* Stand-in for the ads service: an interstitial ad, which shows nothing here. */
package c.d.b.a.a;

import android.content.Context;

public class k {

    private boolean loaded;

    public k(Context context) {
    }

    public void c(String adUnitId) {
    }

    public void b(e request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    // Shows the ad; a shown ad is used up
    public void e() {
        loaded = false;
    }
}
