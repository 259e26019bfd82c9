/*
 * Renders a legend line whose string resource may contain HTML markup, converting it through
 * TextUtils.fromHtml first. The root view must be a TextView for the cast in bind to succeed.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.ui.items.LegendItem
import ru.pelrorex.modules.utils.text.TextUtils

class LegendHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: LegendItem) {
        (itemView as TextView).setText(
            TextUtils.fromHtml(itemView.getResources().getString(item.textRes))
        )
    }

}
