/* Stand-in for React Native's bridge (no served build runs on a JVM): only the members this project calls. */
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Keeps the value it was resolved with, for the host to read. */
public class Promise {
    private final CountDownLatch settled = new CountDownLatch(1);
    private volatile Object value;

    public void resolve(Object value) {
        this.value = value;
        settled.countDown();
    }

    /** Waits up to millis for the resolution, then returns the value (null if none came). */
    public Object await(long millis) throws InterruptedException {
        settled.await(millis, TimeUnit.MILLISECONDS);
        return value;
    }
}
