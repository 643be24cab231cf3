package us.zoom.proguard

import L.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

/** Closes a Column's groups and tells whether tracing is on, so that the caller ends its trace. */
object ComposeTraceChecker {
    fun endColumnGroups(composer: Composer): Boolean {
        ComposeLayoutEndHelper.endLayout(composer)
        return isTraceInProgress()
    }

    fun endColumnGroups(composer: k_2): Boolean {
        ComposeLayoutEndHelper.endLayout(composer)
        return isTraceInProgress()
    }
}
