// Stand-ins for the minified constraintlayout-compose names in the lowered billing files (the
// layout solver is not rebuilt): a scope hands out references and keeps each element's
// constraints as links of anchors, margins and dimensions, which the files' constraint blocks
// fill in.
package K0

import L.k_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import o0.E_2

/** ConstraintLayoutBaseScope and its anchors */
abstract class i_2 {
    class b_2(val id: Any, val index: Int)
    class c_2(val id: Any, val index: Int)
}

/** ConstrainedLayoutReference: a() bottom, e() top, b() end, d() start */
class f_2(val id: Any) {
    fun a() = i_2.b_2(id, 1)
    fun e() = i_2.b_2(id, 0)
    fun b() = i_2.c_2(id, 1)
    fun d() = i_2.c_2(id, 0)
}

/** Dimension */
class t_2(val kind: String, val value: Float = 0f) {
    object a_5 {
        fun a() = t_2("fillToConstraints")
        fun b() = t_2("wrapContent")
        fun c(dp: Float) = t_2("value", dp)
    }
}

class Link(val anchor: Any, val margin: Float, val goneMargin: Float)

/** VerticalAnchorable */
class A_2 {
    var link: Link? = null

    fun a(anchor: i_2.c_2, margin: Float = 0f, goneMargin: Float = 0f) {
        link = Link(anchor, margin, goneMargin)
    }

    object a_2 {
        fun a(anchorable: A_2, anchor: i_2.c_2, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.a(anchor, if (mask and 2 != 0) 0f else margin, if (mask and 4 != 0) 0f else goneMargin)
    }
}

/** HorizontalAnchorable */
class v_2 {
    var link: Link? = null

    fun a(anchor: i_2.b_2, margin: Float = 0f, goneMargin: Float = 0f) {
        link = Link(anchor, margin, goneMargin)
    }

    object a_2 {
        fun a(anchorable: v_2, anchor: i_2.b_2, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.a(anchor, if (mask and 2 != 0) 0f else margin, if (mask and 4 != 0) 0f else goneMargin)
    }
}

/** ConstrainScope: g() top, b() bottom, f() start, c() end, e() parent, i() width, h() height */
class e_2(val ref: f_2) {
    private val top = v_2()
    private val bottom = v_2()
    private val start = A_2()
    private val end = A_2()
    var width: t_2? = null
    var height: t_2? = null

    fun g() = top
    fun b() = bottom
    fun f() = start
    fun c() = end
    fun e() = f_2("parent")
    fun i(dimension: t_2) { width = dimension }
    fun h(dimension: t_2) { height = dimension }
}

/** Measurer */
class x_2

/** ConstraintLayoutScope */
class l_2 : i_2() {
    val constraints = mutableMapOf<Any, e_2>()
    private var helpersHashCode = 0
    private var guidelines = 0

    fun e(): Int = helpersHashCode
    fun f() {
        helpersHashCode = 0
        guidelines = 0
    }

    fun j() = b_2()

    /** constrainAs */
    fun h(modifier: Modifier, ref: f_2, block: (Any?) -> Unit): Modifier {
        constraints[ref.id] = e_2(ref).also(block)
        return modifier
    }

    /** createGuidelineFromTop */
    fun c(fraction: Float): i_2.b_2 {
        helpersHashCode = helpersHashCode * 1009 + fraction.hashCode()
        return i_2.b_2("guideline" + guidelines++, 0)
    }

    /** createRefs */
    class b_2 {
        private val refs = List(7) { f_2(Any()) }
        fun a() = refs[0]
        fun b() = refs[1]
        fun c() = refs[2]
        fun d() = refs[3]
        fun e() = refs[4]
        fun f() = refs[5]
        fun g() = refs[6]
    }
}

/** rememberConstraintLayoutMeasurePolicy */
object j_2 {
    data class Result(val measurePolicy: E_2, val onHelpersChanged: () -> Unit) {
        fun a() = measurePolicy
        fun b() = onHelpersChanged
    }

    fun d(optimizationLevel: Int, scope: l_2, remeasureRequester: MutableState<Boolean>, measurer: x_2, composer: k_2, changed: Int) =
        Result(E_2(scope, measurer)) { remeasureRequester.value = !remeasureRequester.value }
}

/** designInfoProvider */
object z_2 {
    fun a(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver, measurer: x_2) {
    }
}
