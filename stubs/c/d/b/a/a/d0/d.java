/* Stand-in for the ads service: told whether a rewarded ad loaded (b) or not (a). */
package c.d.b.a.a.d0;

import c.d.b.a.a.l;

public abstract class d {

    public abstract void b();

    public abstract void a(l loadAdError);
}
