/*
 * Completion callback; onError defaults to a no-op, so only onSuccess must be implemented.
 */
package dev.support

interface ResultCallback {
    fun onSuccess()
    fun onError(cause: Exception) = Unit
}
