/*
 * Central development-support contract that also handles JavaScript exceptions through
 * JSExceptionHandler. It covers error display (red box, error dialogs, rewriting error data),
 * reloads, packager status, and toggles for live reload, FPS display, hot module replacement and
 * remote debugging. It also covers the dev options dialog with custom entries and the React
 * context lifecycle hooks. It hands out the DevServerClient, DeveloperSettings, current stack
 * frames and ExecutorType that the other dev.support types consume.
 */
package dev.support

import android.app.Activity
import android.util.Pair
import android.view.View
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.modules.debug.interfaces.DeveloperSettings
import dev.ui.ErrorOverlay

interface DevSupportManager : JSExceptionHandler {
    fun showNewJSError(message: String, stackTrace: ReadableArray, errorCode: Int)
    fun createRootView(appKey: String): View
    fun createErrorDialog(message: String): ErrorOverlay

    fun hideRootView(rootView: View)

    fun reloadReactApplication()

    fun reloadRedBoxError()

    fun isPackagerRunning(): Boolean
    fun getCurrentActivity(): Activity?
    fun transformErrorData(error: Pair<String, Array<StackFrame>>): Pair<String, Array<StackFrame>>

    fun setLiveReloadEnabled(isEnabled: Boolean)
    fun setFpsDebugEnabled(isEnabled: Boolean)
    fun setHotModuleReplacementEnabled(isEnabled: Boolean)
    fun setRemoteJSDebugEnabled(isEnabled: Boolean)

    fun toggleElementInspector()

    fun showDevOptionsDialog()

    fun addCustomDevOption(optionName: String, optionHandler: DevOptionListener)

    fun onReactInstanceDestroyed(reactContext: ReactContext)

    fun onNewReactContextCreated(reactContext: ReactContext)

    fun handleReloadJS()

    fun onHostResume()

    fun addResumeListener(name: String, callback: ResumeListener)

    /**
     * Named callback registered through addResumeListener; DevMenuSubscriber.subscribe takes the
     * same type.
     */
    interface ResumeListener {
        fun onResume()
    }

    fun isDevSupportEnabled(): Boolean

    fun startInspector()

    fun hideRedBox()

    fun getSourceMapUrl(): String

    fun getSourceUrl(): String

    /**
     * Nullable, unlike the source and source map URLs.
     */
    fun getJSBundleURLForRemoteDebugging(): String?

    fun getDevServerHelper(): DevServerClient

    fun getStackFrames(): Array<StackFrame>

    fun getDevSettings(): DeveloperSettings

    fun setBundleLoadListener(bundleLoadListener: BundleLoadListener)

    fun getDebugExecutor(): ExecutorType
}
