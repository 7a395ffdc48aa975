/* Stand-in for the realtime database client (see h): a listener for the data at one place. */
package c.d.d.h;

public interface s {

    void b(a_2 snapshot);

    void a(b_2 error);
}
