/* Stand-in for the reCAPTCHA verification service, whose check passes here: a task's failure listener. */
package c.d.b.a.l;

public interface e {
    void d(Exception exception);
}
