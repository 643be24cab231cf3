/*
 * Registers a ResumeListener under a path and later removes the registration.
 */
package dev.support

interface DevMenuSubscriber {
    fun unsubscribe()
    fun subscribe(path: String, callback: DevSupportManager.ResumeListener)
}
