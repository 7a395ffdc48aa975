/* Stand-in for the ads service (see b.b.k.k): told when the service has started. */
package c.d.b.a.a.x;

public interface c_2 {

    void a(b_2 initializationStatus);
}
