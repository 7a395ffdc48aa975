/* Stand-in for the reCAPTCHA verification service, whose check passes here: makes an Exception of a failed check. */
package c.d.b.a.d.p;

public class s {

    public interface b_2 {
        Exception a(String failure);
    }

    public static final b_2 a = Exception::new;
}
