/*
 * Sets the view configuration on the layout node being built, then wraps the current composer in
 * the updater type the node's materializer takes. One overload uses Compose's public Composer and
 * Updater types; the other hands the same values to M0_2.c. The file-level suppressions let this
 * code reach Compose members otherwise invisible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package us.zoom.proguard

import L.M0_2
import L.k_2
import L.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Sets the view configuration on the layout node being built and hands back the updater that its
 * modifier materializer takes.
 */
object ComposeNodeInitializer {
    fun updateViewConfiguration(companion: q0.g_2.a_2, updater: k_2, viewConfiguration: ViewConfiguration, composer: k_2, current: k_2): r0_2<q0.g_2> {
        M0_2.c(updater, viewConfiguration, companion.e())
        return r0_2(current)
    }

    fun updateViewConfiguration(companion: ComposeUiNode.Companion, updater: Updater<ComposeUiNode>, viewConfiguration: ViewConfiguration?, composer: Composer, current: Composer): SkippableUpdater<ComposeUiNode> {
        // A null viewConfiguration throws NullPointerException here.
        updater.set(viewConfiguration!!, companion.SetViewConfiguration)
        return SkippableUpdater(current)
    }
}
