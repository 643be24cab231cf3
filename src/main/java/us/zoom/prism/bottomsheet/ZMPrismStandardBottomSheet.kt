/*
 * A bottom sheet body that stacks a drag handle above a toolbar and reacts to a
 * BottomSheetBehavior through one callback, which is registered only by setBottomSheetBehavior.
 * Each state change is first announced to accessibility services. In the OPTIONAL style, reaching
 * the expanded state runs a 200 ms animation that flattens the top corners, stretches the drag
 * handle to the toolbar's height and then swaps it for the toolbar. Leaving the expanded state
 * puts back the corners captured at the first layout. The original corner model is shared state,
 * captured on layout and read by both the animation and the restore path.
 */
package us.zoom.prism.bottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import androidx.annotation.IntDef
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar
import us.zoom.proguard.DefaultStateAnnouncement
import us.zoom.proguard.StateAnnouncement
import us.zoom.proguard.ZMPrismBottomSheetBinding

/**
 * Bottom sheet with
 * 1. a drag handle
 * 2. a toolbar
 *
 *
 * There are two styles for the expanded state:
 * 1. Default - the drag handle stays
 * 2. Optional - the drag handle gives way to the toolbar
 */

class ZMPrismStandardBottomSheet : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Source retention only, so lint can flag other values but nothing is checked at runtime.
     */
    @IntDef(DEFAULT, OPTIONAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SheetSize

    /**
     * Read at each announcement, so a replacement takes effect from the next state change.
     */
    var stateAnnouncement: StateAnnouncement = DefaultStateAnnouncement(context)

    val toolbar: ZMPrismFullScreenDialogToolbar
    val dragHandleView: ZMPrismBottomSheetDragHandleView
    /**
     * When this is null, no state change is ever announced.
     */
    private val accessibilityManager: AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Captured once, on the first global layout where the background is a MaterialShapeDrawable.
     * If it stays null, the corners are neither animated nor restored, and only the handle and
     * toolbar swap.
     */
    private var shapeAppearanceModel: ShapeAppearanceModel? = null

    /**
     * Built in init after the child views are assigned, because the callback reads them.
     */
    private val bottomSheetCallback: BottomSheetCallback

    var showDragHandleView = true
        set(value) {
            field = value
            // INVISIBLE keeps the handle's space, so toggling this does not change the sheet's
            // height.
            dragHandleView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * The style used by bottom sheet when being expanded.
     */
    @SheetSize
    var expendedStyle = DEFAULT

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated children directly to this layout.
        val binding = ZMPrismBottomSheetBinding.inflate(LayoutInflater.from(context), this)
        toolbar = binding.toolBar
        toolbar.btnConfirm.visibility = View.GONE
        dragHandleView = binding.dragHandleView
        dragHandleView.apply {
            visibility = if (showDragHandleView) View.VISIBLE else View.INVISIBLE
        }

        // The global layout listener below keeps firing, but updateShapeAppearance ignores every
        // call after the model has been captured.
        bottomSheetCallback = createBottomSheetCallback()

        // Retrieve the shapeAppearanceModel
        viewTreeObserver.addOnGlobalLayoutListener { updateShapeAppearance(this) }
        // The sheet itself is left out for accessibility services; its toolbar and content stay
        // reachable, and state changes reach them through the announcement events.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun createBottomSheetCallback(): BottomSheetCallback {
        return object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            /**
             * Every state is announced. Only the OPTIONAL style goes on to swap the views. Any
             * state other than expanded takes the restore branch, including dragging and settling.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                dispatchStateChange(this@ZMPrismStandardBottomSheet, newState)
                if (expendedStyle != OPTIONAL) return
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    // Restore the original corners and show the drag handle instead of the toolbar
                    background.let {
                        if(it is MaterialShapeDrawable && shapeAppearanceModel != null) {
                            // Undoes corners flattened by an earlier expansion animation.
                            it.shapeAppearanceModel = shapeAppearanceModel!!
                        }
                    }
                    dragHandleView.apply {
                        visibility = if (showDragHandleView) View.VISIBLE else View.INVISIBLE
                    }
                    // GONE rather than INVISIBLE, so the collapsed sheet reserves no toolbar
                    // space.
                    toolbar.visibility = View.GONE
                } else {
                    onSheetExpanded(this@ZMPrismStandardBottomSheet)
                }
            }
        }
    }

    /**
     * super still runs, so the view's own click and press handling is kept.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // Prevent any touch event from propagating to the view behind
        return true
    }

    /**
     * States outside the three below still send an announcement, with no text added.
     */
    private fun announceStateChange(newState: Int) {
        // With no accessibility service available or enabled, nothing is announced (sending
        // while accessibility is off throws).
        val accessibilityManager: AccessibilityManager = this.accessibilityManager?.takeIf { it.isEnabled } ?: return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> event.text.add(stateAnnouncement.expandedAnnouncement())
            BottomSheetBehavior.STATE_COLLAPSED -> event.text.add(stateAnnouncement.collapsedAnnouncement())
            BottomSheetBehavior.STATE_HIDDEN -> event.text.add(stateAnnouncement.hiddenAnnouncement())
        }
        accessibilityManager.sendAccessibilityEvent(event)
    }

    /**
     * For example, with a 48 px handle, a 64 px toolbar and 16 px corners, halfway through the
     * animation the handle is 56 px tall and the corners are 8 px.
     */
    private fun animateToolbarTransition() {
        // Taken before the animation starts and reused at the end to reset the handle. It is 0 if
        // the handle has not been measured.
        val maxHeight = dragHandleView.measuredHeight
        var heightDiff = 0
        val valueAnimator = ValueAnimator()
        val bg = background as? MaterialShapeDrawable
        val model: ShapeAppearanceModel? = shapeAppearanceModel
        var originalTopLeftCornerSize = 0f
        var originalTopRightCornerSize = 0f
        // Corner sizes can be relative, so they are resolved against the drawable's current bounds
        // to get pixels.
        if (model != null && bg != null) {
            // Only optimized for left to right language
            originalTopLeftCornerSize = model.topLeftCornerSize.getCornerSize(
                RectF(bg.bounds)
            )
            originalTopRightCornerSize = model.topRightCornerSize.getCornerSize(
                RectF(bg.bounds)
            )
        }
        valueAnimator.apply {
            // heightDiff is captured by reference, so frames see the value set in
            // onAnimationStart.
            addUpdateListener { animation ->
                 applyAnimationFrame(bg, model, originalTopLeftCornerSize, originalTopRightCornerSize, this@ZMPrismStandardBottomSheet, maxHeight, heightDiff, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Zero specs are UNSPECIFIED, which gives the toolbar's wanted height even
                    // while it is GONE.
                    toolbar.measure(0,0)
                    val measuredHeight = toolbar.measuredHeight
                    heightDiff = measuredHeight - maxHeight
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The handle leaves the layout so the toolbar takes over its stretched space.
                    dragHandleView.visibility = View.GONE
                    toolbar.visibility = View.VISIBLE
                    // reset layout param
                    val layoutParams = dragHandleView.layoutParams
                    // Restores the starting height so a later collapse shows the handle at its
                    // normal size.
                    layoutParams.height = maxHeight
                    dragHandleView.layoutParams = layoutParams
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            duration = 200
            // The fraction runs from 0 to 1, which drives both the corner shrink and the height
            // growth.
            setFloatValues(0f, 1f)
            start()
        }
    }

    /**
     * Set the [BottomSheetBehavior] this bottom sheet is attached to
     */
    fun <T : View?> setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<T>) {
        this.bottomSheetBehavior = bottomSheetBehavior
        // Without this call, no state change is announced and the OPTIONAL style never switches.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    companion object {
        /**
         * The drag handle stays when the bottom sheet is expanded.
         */
        const val DEFAULT = 0

        /**
         * When the bottom sheet is expanded, the drag handle gives way to the toolbar and the
         * top corners are flattened.
         */
        const val OPTIONAL = 1

        private fun onSheetExpanded(bottomSheet: ZMPrismStandardBottomSheet) {
            bottomSheet.animateToolbarTransition()
        }

        private fun applyAnimationFrame(shapeDrawable: MaterialShapeDrawable?, shapeModel: ShapeAppearanceModel?, initialTopLeftCornerSize: Float, initialTopRightCornerSize: Float, standardBottomSheet: ZMPrismStandardBottomSheet, maxHeight: Int, heightDiff: Int, animator: ValueAnimator) {
            if (shapeDrawable != null && shapeModel != null) {
                // Corners scale linearly down to zero as the fraction reaches 1.
                val newTopLeftCornerSize = initialTopLeftCornerSize * (1 - animator.animatedFraction)
                val newTopRightCornerSize = initialTopRightCornerSize * (1 - animator.animatedFraction)
                shapeDrawable.shapeAppearanceModel = shapeModel.toBuilder()
                    .setTopLeftCornerSize(newTopLeftCornerSize)
                    .setTopRightCornerSize(newTopRightCornerSize)
                    .build()
            }
            var layoutParams = standardBottomSheet.dragHandleView.layoutParams
            // maxHeight 48 plus heightDiff 16 times 0.25 gives 52 px.
            val newHeight = (maxHeight + heightDiff * animator.animatedFraction).toInt()
            layoutParams.height = newHeight
            standardBottomSheet.dragHandleView.layoutParams = layoutParams
            // The handle acts as an empty spacer while it grows, because the toolbar stays GONE
            // until the end.
            standardBottomSheet.dragHandleView.visibility = View.INVISIBLE
        }

        private fun updateShapeAppearance(bottomSheet: ZMPrismStandardBottomSheet) {
            // Only the first successful capture counts, so corners flattened by the animation
            // never replace the original model.
            if (bottomSheet.shapeAppearanceModel == null) {
                val background = bottomSheet.background
                if (background is MaterialShapeDrawable) {
                    bottomSheet.shapeAppearanceModel = background.shapeAppearanceModel
                }
            }
        }

        private fun dispatchStateChange(bottomSheet: ZMPrismStandardBottomSheet, newState: Int) {
            bottomSheet.announceStateChange(newState)
        }
    }

}
