/* Stand-in for the realtime database client (see h): a reference to one place, to read and write. */
package c.d.d.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e extends m {

    e(h database, List<String> path) {
        super(database, path);
    }

    // A child reference; as the real client, refuses a key with '.', '#', '$', '[' or ']'
    public e d(String child) {
        if (child.matches(".*[.#$\\[\\]].*")) throw new IllegalArgumentException("Invalid database path: " + child);
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(child.split("/")));
        return new e(a, childPath);
    }

    // Writes the value here, making the way to it
    public void g(Object value) {
        a.write(path, value);
    }

    // Removes the value here with all under it
    public void f() {
        a.write(path, null);
    }
}
