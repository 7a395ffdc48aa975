package app.util;

import c.d.d.h.a_2;

public class SnapshotHelper {

    // The value at snapshot/child/grandchild, null where absent
    public static Object getChildValue(a_2 snapshot, String child, String grandchild) {
        return snapshot.a(child).a(grandchild).b();
    }
}
