/*
 * Drives a ZMPrismStandardBottomSheet through BottomSheetBehavior states under Robolectric and
 * checks what each state shows: drag handle or toolbar, the background's top corner radius, and
 * the accessibility announcements. Every test shares one fixture, built in the field initialisers
 * and the init block: an 800 px child inside a sheet attached to a CoordinatorLayout, with a 100
 * px peek height. State changes go through moveTo, which sets the state, lets the main looper run
 * and asserts the state was reached before any view is inspected.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZMPrismStandardBottomSheetTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The 16 corner size is the radius topCorner must report whenever the top is rounded; an
     * expanded OPTIONAL sheet must bring it to 0.
     */
    private val background = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(16f).build())
    private val behavior = BottomSheetBehavior<View>().apply { peekHeight = 100 }
    private val sheet = ZMPrismStandardBottomSheet(activity).apply {
        background = this@ZMPrismStandardBottomSheetTest.background
        addView(View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 800)
    }

    /**
     * The behavior goes into the layout params, so CoordinatorLayout drives the sheet, and into
     * setBottomSheetBehavior, so the sheet reacts to its states; the first settle lets layout
     * finish before any test starts.
     */
    init {
        val root = CoordinatorLayout(activity)
        root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { this.behavior = this@ZMPrismStandardBottomSheetTest.behavior })
        activity.setContentView(root)
        sheet.setBottomSheetBehavior(behavior)
        settle()
    }

    /**
     * Five idles of 300 ms advance the paused main looper by 1.5 s of virtual time, so the settle
     * animations queued on it can finish.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun moveTo(state: Int) {
        behavior.state = state
        settle()
        assertEquals(state, behavior.state)
    }

    /**
     * Corner sizes can be relative, so the size is resolved against the drawable's current bounds.
     */
    private fun topCorner() = background.shapeAppearanceModel.topLeftCornerSize.getCornerSize(android.graphics.RectF(background.bounds))

    @Test
    fun optionalExpandSwapsHandleForToolbarAndAnnouncesEachState() {
        val manager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        shadowOf(manager).setEnabled(true)
        sheet.expendedStyle = ZMPrismStandardBottomSheet.OPTIONAL
        moveTo(BottomSheetBehavior.STATE_EXPANDED)
        assertEquals(View.GONE, sheet.dragHandleView.visibility)
        assertEquals(View.VISIBLE, sheet.toolbar.visibility)
        assertEquals(View.GONE, sheet.toolbar.btnConfirm.visibility)
        assertEquals(0f, topCorner(), 0f)

        moveTo(BottomSheetBehavior.STATE_COLLAPSED)
        assertEquals(View.VISIBLE, sheet.dragHandleView.visibility)
        assertEquals(View.GONE, sheet.toolbar.visibility)
        assertEquals(16f, topCorner(), 0f)

        // BottomSheetBehavior ignores STATE_HIDDEN on a sheet that is not hideable, and moveTo's
        // assertion would then fail.
        behavior.isHideable = true
        moveTo(BottomSheetBehavior.STATE_HIDDEN)
        // Only announcements that carry text are counted, so exactly one per state change is
        // expected, in order.
        val announced = shadowOf(manager).sentAccessibilityEvents
            .filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT && it.text.isNotEmpty() }
            .map { it.text[0].toString() }
        assertEquals(listOf("Sheet expanded", "Sheet collapsed", "Sheet hidden"), announced)
    }

    @Test
    fun defaultStyleKeepsTheHandleWhichShowDragHandleViewHides() {
        // Accessibility is off here: state changes must go through without announcing.
        moveTo(BottomSheetBehavior.STATE_EXPANDED)
        assertEquals(View.VISIBLE, sheet.dragHandleView.visibility)
        assertEquals(View.GONE, sheet.toolbar.visibility)
        assertEquals(16f, topCorner(), 0f)

        sheet.showDragHandleView = false
        assertEquals(View.INVISIBLE, sheet.dragHandleView.visibility)
        sheet.expendedStyle = ZMPrismStandardBottomSheet.OPTIONAL
        moveTo(BottomSheetBehavior.STATE_COLLAPSED)
        // The flag outranks the style: a collapsed OPTIONAL sheet shows its handle in the first
        // test, but here the handle stays INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, sheet.dragHandleView.visibility)
    }

    @Test
    fun screenReadersReachTheSheetsControls() {
        val control = Button(activity).also { sheet.addView(it) }
        // Controls added as children must stay reachable by screen readers rather than being
        // hidden behind the sheet.
        assertTrue(control.isImportantForAccessibility)
    }

    @Test
    fun theSheetConsumesTouches() {
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Returning true for a DOWN event claims the gesture, so touches on the sheet are not
        // handed to views behind it.
        assertTrue(sheet.onTouchEvent(touch))
    }
}
