/* Stand-in for the reCAPTCHA verification service, whose check passes here: the response that a passed check gives. */
package c.d.b.a.d.p;

public class d0 {

    public final Object a;

    public d0(Object response) {
        this.a = response;
    }
}
