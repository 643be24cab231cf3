/*
 * Runs its own Handler thread for a repeating pin check and also offers one-shot actions on the
 * current React activity. startDetection has to run first, because it starts the thread and only
 * then builds handler on its looper, and the secure test mode start and stop methods post through
 * that handler. Once started, the check reposts itself every second until it is removed. Pinning
 * and screen capture detection go through the activity's UI thread and main executor instead.
 */
package com.zalvotor.lstdrmv2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Watches the device for what a secure session forbids: on its own thread it checks that the
 * app stays pinned while secure test mode is on, and it reports screen captures of the current
 * activity. It also pins the app and opens the do-not-disturb access settings.
 */
public class SecurityDetector extends HandlerThread {
    private static final String LOGTAG = "LstSecurityDetector";
    private static final long CHECK_INTERVAL_MS = 1000;

    private final ReactApplicationContext reactContext;
    private Handler handler;
    private final Runnable secureTestModeCheck = new Runnable() {
        public void run() {
            if (!isAppPinned()) {
                Log.w(LOGTAG, "Secure test mode: the app is not pinned");
            }
            // Reposting from inside run keeps the check going every CHECK_INTERVAL_MS. When the
            // app is unpinned, the check only logs a warning and takes no other action.
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public SecurityDetector(String threadName, ReactApplicationContext reactContext) {
        super(threadName);
        this.reactContext = reactContext;
    }

    public void startDetection() {
        start();
        // getLooper() is called only after start(), so handler exists only after this method.
        // Calling startSecureTestModeDetection before it would find handler null.
        handler = new Handler(getLooper());
    }

    public boolean isAppPinned() {
        ActivityManager am = (ActivityManager) reactContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Any lock task state other than none, whether it is screen pinning or full lock task
        // mode, counts as pinned.
        return am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }

    public void startAppPinning() {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            // startLockTask is posted to the activity's UI thread. With no current activity,
            // nothing happens.
            activity.runOnUiThread(activity::startLockTask);
        }
    }

    public boolean hasNotificationPolicyAccess() {
        NotificationManager nm = (NotificationManager) reactContext.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm.isNotificationPolicyAccessGranted();
    }

    public void openNotificationPolicySettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        // NEW_TASK is added because the settings screen is started from the React application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(intent);
    }

    public void startScreenCaptureDetection() {
        Activity activity = reactContext.getCurrentActivity();
        // registerScreenCaptureCallback exists only from API 34, so on older devices, or with no
        // current activity, no callback is registered.
        if (activity != null && Build.VERSION.SDK_INT >= 34) {
            activity.registerScreenCaptureCallback(activity.getMainExecutor(),
                    () -> Log.w(LOGTAG, "Screen capture detected"));
        }
    }

    public void startSecureTestModeDetection() {
        // Removing the check before posting it keeps a single chain running if start is called
        // twice. The first check runs straight away rather than after one interval.
        handler.removeCallbacks(secureTestModeCheck);
        handler.post(secureTestModeCheck);
    }

    public void stopSecureTestModeDetection() {
        handler.removeCallbacks(secureTestModeCheck);
    }
}
