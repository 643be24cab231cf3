/*
 * Rewrites an error message and its stack frames, with the same shape as
 * DevSupportManager.transformErrorData.
 */
package dev.support

import android.util.Pair

interface RequestParamsTransformer {
    fun transformParams(error: Pair<String, Array<StackFrame>>): Pair<String, Array<StackFrame>>
}
