/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An array of JS values held in a Java list. */
public class ReadableArray {
    private final List<Object> values;

    public ReadableArray(Object... values) {
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap) return ReadableType.Map;
        return ReadableType.Array;
    }

    public int size() {
        return values.size();
    }

    public ReadableType getType(int index) {
        return typeOf(values.get(index));
    }

    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    public String getString(int index) {
        return (String) values.get(index);
    }

    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }
}
