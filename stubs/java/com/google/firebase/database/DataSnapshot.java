// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): the value found at one path of
// the in-memory tree when the listener was called. getValue(Class) fills a class through its public no-argument
// constructor, then for each stored key its setter (setKey) or else its public field of that name; keys with neither
// are skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wraps one value of the in-memory tree; getValue returns it as is, converts a number, or builds a
 * class from a stored map key by key.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.get(value, FirebaseDatabase.splitPath(Collections.<String>emptyList(), path)));
    }

    /** The direct children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        try {
            return (T) convert(value, valueType);
        } catch (ReflectiveOperationException e) {
            // Failures come out as this IllegalStateException, or as the IllegalArgumentException
            // thrown by convert, whereas the real client throws DatabaseException.
            throw new IllegalStateException("Cannot make a " + valueType.getName() + " of the stored value", e);
        }
    }

    private static Object convert(Object value, Class<?> type) throws ReflectiveOperationException {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (!(value instanceof Map) || type.isPrimitive() || type.getName().startsWith("java.")) {
            throw new IllegalArgumentException(
                    "Stored " + value.getClass().getSimpleName() + " is not a " + type.getName());
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            setProperty(bean, (String) entry.getKey(), entry.getValue());
        }
        return bean;
    }

    private static void setProperty(Object bean, String key, Object value)
            throws ReflectiveOperationException {
        String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                method.invoke(bean, convert(value, method.getParameterTypes()[0]));
                return;
            }
        }
        // A stored key with no setter or field is skipped silently here; the real client logs a
        // warning for it unless the class carries IgnoreExtraProperties.
        try {
            Field field = bean.getClass().getField(key);
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(bean, convert(value, field.getType()));
            }
        } catch (NoSuchFieldException e) {
            // Not a property of this class: skipped.
        }
    }
}
