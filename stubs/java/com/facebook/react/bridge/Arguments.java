/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
