package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import us.zoom.videomeetings.R

/** The toolbar of full-screen dialogs and expanded sheets, with its confirm button. */
class ZMPrismFullScreenDialogToolbar(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    val btnConfirm = Button(context).apply { setText(R.string.zm_prism_confirm) }

    init {
        addView(btnConfirm)
    }
}
