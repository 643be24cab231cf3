/*
 * Routes a Zapp fragment's page requests and view-model state to the web view layer. Auth and
 * launcher requests both go through ZappLaunchLogic.launch, and the manager records the opened
 * page under its app id, so a later page for the same app replaces the earlier entry. The two
 * collectors copy each emitted value into externalState or title. Nothing here starts collecting,
 * so these fields change only when the collectors are attached to the view models' flows.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebViewManager
import us.zoom.zapp.protos.ZappProtos

/**
 * The launcher of a Zapp fragment: opens auth and launcher pages through its launch logic and
 * web view manager, and takes the states that its external and title-bar view models publish.
 */
class ZappLauncherComponent(
    val launchHost: String,
    private val logic: ZappLaunchLogic,
    private val manager: ZappWebViewManager,
    private val external: ExternalViewModel? = null,
    private val titleBar: TitleBarViewModel? = null,
) {
    var externalState: String? = null
    var title: String? = null

    class ExternalViewModel(val state: MutableStateFlow<String>) {
        fun externalFlow(): StateFlow<String>? = state
    }

    class TitleBarViewModel(val state: MutableStateFlow<String>) {
        fun titleBarFlow(): StateFlow<String>? = state
    }

    class ExternalStateCollector(private val component: ZappLauncherComponent) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            component.externalState = value
        }
    }

    class TitleBarStateCollector(private val component: ZappLauncherComponent) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            component.title = value
        }
    }

    fun externalViewModel(): ExternalViewModel? = external

    fun titleBarViewModel(): TitleBarViewModel? = titleBar

    fun onOpenAuthPage(authInfo: ZappProtos.ZappAuthInfo) {
        // Auth pages open with no extra headers.
        logic.launch(manager, authInfo.appId, authInfo.authUrl, emptyMap())
    }

    fun onOpenZappLauncherPage(zappContext: ZappProtos.ZappContext) {
        logic.launch(manager, zappContext.appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
    }
}
