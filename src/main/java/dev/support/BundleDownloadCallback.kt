/*
 * Reports the outcome of a bundle download: progress updates, then success or failure.
 */
package dev.support

interface BundleDownloadCallback {
    fun onSuccess()
    fun onProgress(status: String?, done: Int?, total: Int?)
    fun onFailure(cause: Exception)
}
