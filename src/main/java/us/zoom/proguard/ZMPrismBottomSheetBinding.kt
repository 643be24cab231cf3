/*
 * Inflates the Prism bottom sheet layout into a parent and collects its toolbar and drag handle.
 */
package us.zoom.proguard

import android.view.LayoutInflater
import android.view.ViewGroup
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDragHandleView
import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar
import us.zoom.videomeetings.R

/** The views of layout zm_prism_bottom_sheet, a merge layout inflated into its parent. */
class ZMPrismBottomSheetBinding(
    val root: ViewGroup,
    val toolBar: ZMPrismFullScreenDialogToolbar,
    val dragHandleView: ZMPrismBottomSheetDragHandleView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ZMPrismBottomSheetBinding {
            // With a non-null root, this overload attaches the views straight to parent, so parent
            // serves as root and the lookups search it. A missing id throws at the !!.
            inflater.inflate(R.layout.zm_prism_bottom_sheet, parent)
            return ZMPrismBottomSheetBinding(
                parent,
                parent.findViewById<ZMPrismFullScreenDialogToolbar>(R.id.toolBar)!!,
                parent.findViewById<ZMPrismBottomSheetDragHandleView>(R.id.dragHandleView)!!
            )
        }
    }
}
