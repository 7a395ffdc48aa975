/* Stand-in for the reCAPTCHA verification service, whose check passes here: completes its task. */
package c.d.b.a.l;

public class i<T> {

    public final c0 a = new c0();

    public void b(T result) {
        a.complete(result, null);
    }

    public void c(Exception exception) {
        a.complete(null, exception);
    }
}
