/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    /** Hands each event that a module emits to JS to the host. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
