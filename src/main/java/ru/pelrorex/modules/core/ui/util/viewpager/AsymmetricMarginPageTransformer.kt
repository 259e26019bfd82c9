package ru.pelrorex.modules.core.ui.util.viewpager

import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.pelrorex.modules.utils.lerp

/**
 * A [ViewPager2.PageTransformer] that adds a margin to each page.
 */
class AsymmetricMarginPageTransformer(@param:Px
                                      private val marginPx: Int) : ViewPager2.PageTransformer {

    init {
        require(marginPx >= 0) { "Margin must be non-negative" }
    }

    override fun transformPage(page: View, position: Float) {
        // The page must sit inside ViewPager2's internal RecyclerView; any other parent throws
        // rather than applying a wrong offset.
        val recyclerView = when (val parent = page.parent) {
            is RecyclerView -> parent
            else -> throw IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.")
        }

        val viewPager = when (val parent = recyclerView.parent) {
            is ViewPager2 -> parent
            else -> throw IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.")
        }

        val adapter = checkNotNull(recyclerView.adapter)

        // Throws if the page is not a child held by this RecyclerView.
        val holder = recyclerView.findContainingViewHolder(page)!!
        val adapterPos = holder.bindingAdapterPosition

        // Offset represents the total margin offset to be applied to the current page, in pixels.
        var offset = marginPx * position

        // We adjust the offset depending on neighbouring pages.
        // First we check if we're scrolling FROM the first item, i.e. the prev page is the first
        // item. Here the margin fades out to 0 so the first item is not offset.
        val posOffsetFirst = adapterPos - position

        // For the first page at rest, adapterPos - position is 0, so lerp(marginPx, 0, 0) cancels
        // the whole margin and the first page is not offset.
        if (posOffsetFirst < 1) {
            offset -= lerp(marginPx, 0F, posOffsetFirst)
        }

        // Similar to the above but for last items, i.e. scrolling from the second to last items.
        val posOffsetLast = position - (adapterPos - (adapter.itemCount - 1))

        if (posOffsetLast < 1) {
            offset += lerp(marginPx, 0F, posOffsetLast)
        }

        // Horizontal offset is mirrored in RTL layouts, so margins push pages the same visual way
        // in either direction.
        val isRtl = recyclerView.layoutManager?.layoutDirection == View.LAYOUT_DIRECTION_RTL

        when (viewPager.orientation) {
            ViewPager2.ORIENTATION_VERTICAL -> page.translationY = offset
            ViewPager2.ORIENTATION_HORIZONTAL -> page.translationX = if (isRtl) -offset else offset
        }
    }
}
