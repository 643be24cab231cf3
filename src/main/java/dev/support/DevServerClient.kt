/*
 * Development-server contract: download a bundle URL into a named file, send debug events carrying
 * stack frames and an ExecutorType, and report whether dev support is enabled.
 */
package dev.support

import android.content.Context

interface DevServerClient {
    interface DevServerCallback {
    }

    fun downloadBundle(
            context: Context,
            bundleUrl: String,
            stackFrames: Array<StackFrame>,
            jsBundleFileName: String,
            downloadCallback: DevServerCallback
    )

    fun sendDebugEvent(
            path: String,
            context: Array<StackFrame>,
            extraData: ExecutorType
    )

    fun isDevSupportEnabled(): Boolean
}
