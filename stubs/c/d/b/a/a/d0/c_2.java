/* Stand-in for the ads service: told of a rewarded ad's showing: opened (c), reward earned (d), closed (a), failed (b). */
package c.d.b.a.a.d0;

public abstract class c_2 {

    public abstract void b(c.d.b.a.a.a_2 adError);

    public abstract void c();

    public abstract void d(a_2 reward);

    public abstract void a();
}
