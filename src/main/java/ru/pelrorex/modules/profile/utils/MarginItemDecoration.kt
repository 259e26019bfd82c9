/*
 * Adds spacing around list rows, chosen by each row's view type. Both constructor values are
 * dimension resource ids, resolved to pixels on every call. Notification rows get side and bottom
 * space, and the first row also gets top space. Banner rows get only bottom space, and other types
 * get none.
 */
package ru.pelrorex.modules.profile.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.profile.presentation.adapters.list.AdBannerDelegate
import ru.pelrorex.modules.profile.presentation.adapters.list.NotificationAdapterDelegate

class MarginItemDecoration(private val spaceHeight: Int, private val spaceWidth: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        // hS comes from spaceHeight and is used vertically, while vS comes from spaceWidth and is
        // used for left and right.
        val hS = view.resources.getDimensionPixelSize(spaceHeight)
        val vS = view.resources.getDimensionPixelSize(spaceWidth)
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) gets a null type, so the when matches nothing and
        // the offsets stay unchanged.
        val viewType  = if(position > -1) parent.adapter?.getItemViewType(position) else null

        when(viewType) {
            NotificationAdapterDelegate.VIEW_TYPE -> {
                // Only the row at adapter position 0 gets top space, so the gap between rows comes
                // from bottom offsets alone.
                if (position == 0) outRect.top = hS
                outRect.left = vS
                outRect.right = vS
                outRect.bottom = hS
            }
            AdBannerDelegate.VIEW_TYPE -> outRect.bottom = hS
        }
    }

}
