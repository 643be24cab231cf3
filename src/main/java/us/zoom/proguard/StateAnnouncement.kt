/*
 * Supplies the texts a bottom sheet announces on reaching the expanded, collapsed or hidden state.
 * The default implementation resolves each text from string resources through its Context on every
 * call.
 */
package us.zoom.proguard

import android.content.Context
import us.zoom.videomeetings.R

/** The texts that a bottom sheet announces when it reaches a state. */
interface StateAnnouncement {
    fun expandedAnnouncement(): CharSequence
    fun collapsedAnnouncement(): CharSequence
    fun hiddenAnnouncement(): CharSequence
}

class DefaultStateAnnouncement(private val context: Context) : StateAnnouncement {
    override fun expandedAnnouncement(): CharSequence = context.getString(R.string.zm_prism_bottom_sheet_expanded)
    override fun collapsedAnnouncement(): CharSequence = context.getString(R.string.zm_prism_bottom_sheet_collapsed)
    override fun hiddenAnnouncement(): CharSequence = context.getString(R.string.zm_prism_bottom_sheet_hidden)
}
