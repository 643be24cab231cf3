// Stand-ins for the minified Compose runtime names that the lowered billing files call (no
// registry serves them). k_2 is the Composer under the names those files call, handed in by the
// runtime and never built here. z0_2 hands on to the real runtime; the renderer is not rebuilt,
// so M0_2 sets nothing on a node.
package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** SkippableUpdater */
class r0_2<T>(val composer: k_2)

/** The Composer under its minified member names. */
interface k_2 {
    /** skipping */
    fun b(): Boolean
    /** skipToGroupEnd */
    fun g()
    /** startReplaceableGroup */
    fun C(key: Int)
    /** endReplaceableGroup */
    fun P()
    /** rememberedValue */
    fun D(): Any?
    /** updateRememberedValue */
    fun x(value: Any?)
    /** changed */
    fun k(value: Any?): Boolean
    /** consume */
    fun <T> L(key: CompositionLocal<T>): T
    /** applier */
    fun t(): Any?
    /** startReusableNode */
    fun e()
    /** inserting */
    fun q(): Boolean
    /** createNode */
    fun <T> Q(factory: () -> T)
    /** useNode */
    fun c()
    /** disableReusing */
    fun K()
    /** endNode */
    fun d()

    companion object a {
        /** The marker of an empty slot. */
        fun a(): Any = Composer.Empty
    }
}

object h_2 {
    /** invalidApplier */
    fun c(): Nothing = error("Invalid applier")
}

/** Updater: the lowered form passes the composer itself. */
object M0_2 {
    fun a(composer: k_2): k_2 = composer

    fun <T, V> c(composer: k_2, value: V, block: (T, V) -> Unit) {
    }
}

object z0_2 {
    /** mutableStateOf with the default policy */
    fun <T> g(value: T, policy: Any?, mask: Int, marker: Any?): MutableState<T> = mutableStateOf(value)
}
