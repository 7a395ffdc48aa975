/* Stand-in for the realtime database client (see h): a query, the data at one place. */
package c.d.d.h;

import java.util.List;

import c.d.d.h.w.s0;

public class m {

    public final h a;
    final List<String> path;

    m(h database, List<String> path) {
        this.a = database;
        this.path = path;
    }

    public List<String> c() {
        return path;
    }

    public void a(s0 registration) {
        a.listen(registration);
    }

    public void b(s listener) {
        a.post(listener, path);
    }

    // Removes the listener's registrations here
    public void e(s listener) {
        a.unlisten(listener, path);
    }
}
