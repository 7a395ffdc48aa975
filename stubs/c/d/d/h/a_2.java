/* Stand-in for the realtime database client (see h): a snapshot of the data at one place. */
package c.d.d.h;

import java.util.Map;

public class a_2 {

    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    // The child's snapshot, an empty one when absent
    public a_2 a(String child) {
        return new a_2(value instanceof Map ? ((Map<?, ?>) value).get(child) : null);
    }

    // The value, null when absent
    public Object b() {
        return value instanceof Map && ((Map<?, ?>) value).isEmpty() ? null : value;
    }
}
