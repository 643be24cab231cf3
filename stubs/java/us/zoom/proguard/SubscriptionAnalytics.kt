// Stand-in for the app's analytics service: it records each tracked event in memory, where a
// run can read it, and sends nothing.
package us.zoom.proguard

object SubscriptionAnalytics {
    val events = mutableListOf<String>()

    fun trackSubscribeClick(isAnnualSelected: Boolean) {
        events += "subscribe_click:" + if (isAnnualSelected) "annual" else "monthly"
    }
}
