/* Stand-in for the reCAPTCHA verification service, whose check passes here: a passed check's response. */
package c.d.b.a.j.d;

public class a_2 {
}
