/* Stand-in for the ads service: an ad request, made by new e.a_2().a(). */
package c.d.b.a.a;

public class e {

    public static class a_2 {

        public e a() {
            return new e();
        }
    }
}
