package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Shows a composable in an activity under Robolectric and reads it as a user would: the texts and
 * content descriptions of every window's semantics nodes, and taps at a node's centre.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ComposeScreen(content: @Composable () -> Unit) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        // Frames come with the looper's clock, so infinite animations (progress spinners) end
        // with each idle instead of running frame after frame at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity.setContent(content = content)
        open += this
        idle()
    }

    companion object {
        private val open = mutableListOf<ComposeScreen>()

        /**
         * Empties every screen and lets its last frame run. Compose's main dispatcher outlives a
         * test, and a frame still pending from an endless animation would stall the next test.
         */
        fun closeAll() {
            open.forEach { it.activity.setContent {} }
            open.forEach { it.idle() }
            open.clear()
        }
    }

    fun idle(millis: Long = 500) = repeat(4) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 4))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val found = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        val token = activity.window.decorView.applicationWindowToken
        views.filterIsInstance<View>().filter { it.isAttachedToWindow && it.applicationWindowToken === token }.forEach(::walk)
        return found
    }

    private fun nodes(): List<Pair<ViewRootForTest, SemanticsNode>> =
        roots().flatMap { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).map { root to it } }

    private fun SemanticsNode.words(): List<String> =
        config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /** Every text and content description on screen. */
    fun texts(): List<String> = nodes().flatMap { it.second.words() }

    fun node(word: String): SemanticsNode = nodes().first { word in it.second.words() }.second

    fun isSelected(word: String): Boolean = node(word).config.getOrElse(SemanticsProperties.Selected) { false }

    private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.second.config }

    fun isClickable(word: String): Boolean = clickables().any { word in it.second.words() }

    /** Taps the [index]th clickable node, in the order of the tree. */
    fun clickNth(index: Int) {
        val (root, node) = clickables()[index]
        tap(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    /** Taps the centre of the node showing [word]. */
    fun click(word: String) {
        val (root, node) = nodes().first { word in it.second.words() }
        tap(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    /** Taps the top left corner of the topmost window, outside any sheet or dialog. */
    fun tapOutside() = tap(roots().last(), 5f, 5f)

    private fun tap(root: ViewRootForTest, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            val event = MotionEvent.obtain(now, time, action, x, y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }
}
