/* Stand-in for the reCAPTCHA verification service, whose check passes here: a task's success listener. */
package c.d.b.a.l;

public interface f {
    void a(Object result);
}
