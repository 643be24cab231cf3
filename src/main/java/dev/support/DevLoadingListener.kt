/*
 * Receives loading progress, shows a text message, and hides the loading indicator.
 */
package dev.support

interface DevLoadingListener {
    fun onProgress(status: String?, done: Int?, total: Int?)
    fun showMessage(message: String)
    fun hide()
}
