/* Stand-in for the realtime database client (see c.d.d.h.h): a listener's registration at one place. */
package c.d.d.h.w;

import java.util.List;

import c.d.d.h.h;
import c.d.d.h.s;

public class s0 {

    public final s listener;
    public final List<String> path;

    public s0(h database, s listener, List<String> path) {
        this.listener = listener;
        this.path = path;
    }
}
