/*
 * Stand-in for the Firebase Realtime Database client: one node of the JSON tree, with its
 * children in the database's key order and the mapping of a node onto a model class.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    /** Keys that are 32-bit integers come first, by value; the other keys follow, as text. */
    private static final Comparator<String> KEY_ORDER = Comparator
            .comparing((String key) -> asInteger(key) == null)
            .thenComparing(key -> asInteger(key) == null ? 0 : asInteger(key))
            .thenComparing(key -> key);

    /** A JSONObject, a String, a Number, a Boolean, or null where the tree has nothing. */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        DataSnapshot node = this;
        for (String name : path.split("/")) {
            Object child = node.value instanceof JSONObject ? ((JSONObject) node.value).opt(name) : null;
            node = new DataSnapshot(child);
        }
        return node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            ((JSONObject) value).keys().forEachRemaining(keys::add);
            keys.sort(KEY_ORDER);
            for (String name : keys) {
                children.add(child(name));
            }
        }
        return children;
    }

    /**
     * Gives a String, a number or a Boolean as it is. Any other class is made through its empty
     * constructor and filled through its setters, each field to the setter of its name.
     */
    public <T> T getValue(Class<T> type) {
        return type.cast(convert(value, type));
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == String.class || type == boolean.class || type == Boolean.class) {
            return value;
        }
        try {
            JSONObject fields = (JSONObject) value;
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                // Only public setters are used here. The real mapper also fills public fields.
                for (Method setter : type.getMethods()) {
                    if (setter.getName().equalsIgnoreCase("set" + name) && setter.getParameterCount() == 1) {
                        setter.invoke(bean, convert(fields.get(name), setter.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException("Can't convert the database's value to " + type.getName(), e);
        }
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
