// Stand-ins for the minified composition local names in the lowered billing files: the real
// locals, and the real ViewConfiguration type.
package androidx.compose.ui.platform

typealias u1_2 = ViewConfiguration

object W_2 {
    fun d() = LocalDensity
    fun g() = LocalLayoutDirection
    fun i() = LocalViewConfiguration
}

object F_2 {
    fun f() = LocalConfiguration
}
