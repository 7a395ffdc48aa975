/* Stand-in for the realtime database client (see h): a failure; the in-memory tree has none. */
package c.d.d.h;

public class b_2 {
}
