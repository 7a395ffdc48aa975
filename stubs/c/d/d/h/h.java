/*
 * Stand-in for the realtime database client, whose server can't be had here: one in-memory tree
 * of values. Its first data, the owner's settings, comes from stubs/database.json at first use.
 * Listeners are called on the main thread, posted to the main Looper, as a network client's are.
 */
package c.d.d.h;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import c.d.d.h.w.s0;

public class h {

    private static h instance;

    private final Map<String, Object> root;
    private final List<s0> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private h(Map<String, Object> root) {
        this.root = root;
    }

    // The one database
    public static h b() {
        if (instance == null) {
            try (InputStream in = h.class.getResourceAsStream("/database.json")) {
                instance = new h(toMap(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            } catch (Exception ex) {
                throw new IllegalStateException("database.json could not be read", ex);
            }
        }
        return instance;
    }

    // A reference to the root
    public e c() {
        return new e(this, Collections.<String>emptyList());
    }

    // A reference to a child of the root
    public e d(String path) {
        return c().d(path);
    }

    // Calls the registration's listener with the data at its place now, and again after every change under it
    void listen(s0 registration) {
        registrations.add(registration);
        post(registration.listener, registration.path);
    }

    void unlisten(s listener, List<String> path) {
        registrations.removeIf(registration -> registration.listener == listener && registration.path.equals(path));
    }

    // Calls the listener once with the data at the place now
    void post(s listener, List<String> path) {
        final a_2 snapshot = new a_2(copy(read(path)));
        mainThread.post(() -> listener.b(snapshot));
    }

    void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(path.get(path.size() - 1));
        } else {
            node.put(path.get(path.size() - 1), value);
        }
        for (s0 registration : new ArrayList<>(registrations)) {
            List<String> place = registration.path;
            int shared = Math.min(place.size(), path.size());
            if (place.subList(0, shared).equals(path.subList(0, shared))) post(registration.listener, place);
        }
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
