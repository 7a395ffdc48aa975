/* Stand-in for the ads service: the reward that a rewarded ad grants. */
package c.d.b.a.a.d0;

public class a_2 {
}
