package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R

/**
 * A drop-down list under an anchor view, showing the adapter's rows; at most [visibleRows] rows
 * are shown at once, the rest scroll.
 */
class PopupMenu(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    private val visibleRows: Int
) {
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    private val window = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
        elevation = context.resources.displayMetrics.density * 8
    }

    fun open(anchor: View, xOffset: Int, yOffset: Int) {
        val rows = list.adapter?.itemCount ?: 0
        if (rows > visibleRows && visibleRows > 0) {
            // Measured once with one row to size the window to the visible rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(anchor.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
            window.height = list.measuredHeight / rows * visibleRows
        }
        window.showAsDropDown(anchor, xOffset, yOffset)
    }

    fun dismiss() {
        window.dismiss()
    }
}
