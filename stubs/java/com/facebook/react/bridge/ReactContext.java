/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

/** A real Android context; its JS modules are the event emitter that the host sets. */
public class ReactContext extends ContextWrapper {
    private RCTDeviceEventEmitter eventEmitter;
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** The host's listener, which receives every event that a module emits to JS. */
    public void setEventEmitter(RCTDeviceEventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    /** The host tells which activity is in front. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public <T> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(eventEmitter);
    }
}
