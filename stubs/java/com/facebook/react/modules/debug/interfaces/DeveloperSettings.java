/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.modules.debug.interfaces;

/** The developer settings that a DevSupportManager hands out; no member is called here. */
public interface DeveloperSettings {
}
