// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served by any registry here):
// a small in-memory database. One tree of plain values (String, Boolean, Long, Double and maps of them, children kept in
// key order) shared by the whole process; nothing is sent anywhere and nothing survives the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** Children are ordered as the real database orders keys: integer keys first by value, then the others as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer intA = asIntKey(a);
            Integer intB = asIntKey(b);
            if (intA != null && intB != null) {
                return intA.compareTo(intB);
            }
            if (intA != null || intB != null) {
                return intA != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree; never changed in place, each write builds new maps along its path. */
    private Object root;
    private final List<Registration> valueListeners = new ArrayList<>();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, splitPath(new ArrayList<String>(), path));
    }

    /** Test hook, not in the real API: empties the tree and drops every listener, as a fresh install would start. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.valueListeners.clear();
        }
    }

    static List<String> splitPath(List<String> parent, String path) {
        List<String> result = new ArrayList<>(parent);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    /** Stores value (already plain) at path and tells every value listener whose data it changed. */
    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, value);
        for (Registration registration : valueListeners) {
            Object now = get(root, registration.path);
            if (!Objects.equals(get(before, registration.path), now)) {
                deliver(registration.listener, now);
            }
        }
    }

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        valueListeners.add(new Registration(path, listener));
        deliver(listener, get(root, path));
    }

    synchronized void removeValueListener(ValueEventListener listener) {
        for (int i = valueListeners.size() - 1; i >= 0; i--) {
            if (valueListeners.get(i).listener == listener) {
                valueListeners.remove(i);
            }
        }
    }

    synchronized void addSingleListener(List<String> path, ValueEventListener listener) {
        deliver(listener, get(root, path));
    }

    /** Listener calls arrive on the main looper, as the real client's do. */
    private static void deliver(final ValueEventListener listener, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(depth);
        Object child = put(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Turns what the app writes into the plain values the tree holds: whole numbers become Long, other numbers Double,
     * maps are copied, and any other object becomes a map of its public fields and public getters (getX / isX give x).
     * Null values and empty maps are left out, as the real database keeps no empty nodes.
     */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putPlain(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            try {
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        putPlain(map, field.getName(), field.get(value));
                    }
                }
                for (Method method : value.getClass().getMethods()) {
                    String property = propertyOfGetter(method);
                    if (property != null) {
                        putPlain(map, property, method.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putPlain(Map<String, Object> map, String key, Object value) {
        Object plain = toPlain(value);
        if (plain != null) {
            map.put(key, plain);
        }
    }

    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        int prefix = name.startsWith("get") ? 3
                : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
        if (prefix == 0 || name.length() == prefix) {
            return null;
        }
        return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
    }

    private static Integer asIntKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
