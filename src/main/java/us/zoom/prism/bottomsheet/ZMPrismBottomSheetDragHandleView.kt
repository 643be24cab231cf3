package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The drag handle at the top of ZMPrismStandardBottomSheet; its art is its background. */
class ZMPrismBottomSheetDragHandleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet)
