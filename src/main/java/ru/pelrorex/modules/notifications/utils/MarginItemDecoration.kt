/*
 * Adds spacing around RecyclerView rows according to the adapter view type of each row.
 * Notification rows get side margins and a bottom gap, plus a top gap when they are the first
 * adapter row. Banner ad rows get only a bottom gap.
 */
package ru.pelrorex.modules.notifications.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.ads.framework.banner.BannerAdAdapterDelegate
import ru.pelrorex.modules.notifications.presentation.adapters.list.NotificationAdapterDelegate

class MarginItemDecoration(
    @DimenRes private val spaceHeight: Int,
    @DimenRes private val spaceWidth: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both dimension resources are resolved to pixels on every call, so the values follow the
        // current configuration.
        val height = view.resources.getDimensionPixelSize(spaceHeight)
        val width = view.resources.getDimensionPixelSize(spaceWidth)
        // A negative position, such as a row being removed, gives a null type, which matches no
        // branch and adds no offsets.
        val itemViewType = parent.getChildAdapterPosition(view).takeIf { it > -1 }?.let { parent.adapter?.getItemViewType(it) }

        when (itemViewType) {
            NotificationAdapterDelegate.VIEW_TYPE -> {
                val position = parent.getChildAdapterPosition(view)
                // Only the first row gets a top gap. With an 8px height, consecutive cards are 8px
                // apart rather than 16px.
                if (position == 0) outRect.top = height

                outRect.left = width
                outRect.right = width
                outRect.bottom = height
            }
            BannerAdAdapterDelegate.VIEW_TYPE -> outRect.bottom = height
        }
    }
}
