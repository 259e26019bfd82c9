package ru.pelrorex.modules.feed.ui.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item

/**
 * Separates the sections of a sectioned feed list (a SectionTitle2Item and its rows): each
 * section title after the first gets a gap above it.
 */
class FeedSectionsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val sectionGap = context.resources.getDimensionPixelSize(R.dimen.default_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        // A view being removed has no adapter position; it gets no offsets.
        val position = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        if (position > 0 && adapter.getItemViewType(position) == SectionTitle2Item.VIEW_TYPE) {
            outRect.top = sectionGap
        }
    }
}
