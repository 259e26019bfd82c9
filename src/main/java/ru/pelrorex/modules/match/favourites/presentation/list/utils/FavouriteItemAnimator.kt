/*
 * Item animator for the favourites list that turns off change animations and, for removed rows,
 * holds the disappearing view at its pre-layout position before the default disappearance runs.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.utils

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

internal class FavouriteItemAnimator : DefaultItemAnimator() {

    /**
     * The argument is ignored, so change animations stay off whatever a caller passes.
     */
    override fun setSupportsChangeAnimations(supportsChangeAnimations: Boolean) {
        super.setSupportsChangeAnimations(false)
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        @AdapterChanges changeFlags: Int,
        payloads: List<Any>
    ): ItemHolderInfo {
        // Keeps the change flags with the recorded bounds so animateDisappearance can tell
        // removals from other disappearances.
        return obtainHolderInfo().setFrom(viewHolder)
            .apply { this.changeFlags = changeFlags }
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo?
    ): Boolean {
        val view = viewHolder.itemView
        if (preLayoutInfo.changeFlags and FLAG_REMOVED != 0) {
            translateByDecorOffset(view, preLayoutInfo)
        }
        return super.animateDisappearance(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    private fun translateByDecorOffset(view: View, preLayoutInfo: ItemHolderInfo) {
        val recyclerView = view.parent as RecyclerView
        val lm = recyclerView.layoutManager
        val top = lm!!.getDecoratedTop(view)
        // Moves the view back to where it was before layout; for example, a pre-layout top of 200
        // and a decorated top of 120 give translationY 80.
        val topDiff = preLayoutInfo.top - top
        if (topDiff != 0) {
            view.translationY = topDiff.toFloat()
        }
    }

    override fun onRemoveFinished(holder: RecyclerView.ViewHolder?) {
        // Clears the translation set above, because a recycled view would otherwise keep the
        // offset.
        holder!!.itemView.translationY = 0F
    }

}
