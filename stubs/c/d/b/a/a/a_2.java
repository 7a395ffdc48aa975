/* Stand-in for the ads service: why an ad could not be shown. */
package c.d.b.a.a;

public class a_2 {
}
