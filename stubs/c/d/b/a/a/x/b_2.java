/* Stand-in for the ads service (see b.b.k.k): the state it started in. */
package c.d.b.a.a.x;

public class b_2 {
}
