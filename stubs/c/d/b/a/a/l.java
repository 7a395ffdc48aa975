/* Stand-in for the ads service: why an ad could not be loaded; the stand-in always loads. */
package c.d.b.a.a;

public class l {
}
