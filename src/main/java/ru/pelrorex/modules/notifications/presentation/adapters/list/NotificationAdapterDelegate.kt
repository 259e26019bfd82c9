/*
 * Renders NotificationItem entries of a List<Item> as NotificationCard views, which are built in
 * code rather than inflated. Each card receives the shared NotificationCardCallback once, when it
 * is created. Each bind then only pushes the item at that position into the card through
 * setNotificationItem, so a recycled card keeps its callback and takes new data.
 */
package ru.pelrorex.modules.notifications.presentation.adapters.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard

class NotificationAdapterDelegate(
    private val callback: NotificationCard.NotificationCardCallback

) : AdapterDelegate<List<Item>>() {
    companion object {
        val VIEW_TYPE: Int = R.layout.item_notification
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = NotificationCard(context)
        // A card built in code has no layout params of its own. Here it fills the list's width and
        // wraps its height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The callback is set at creation rather than in bind, because it is the same for every
        // row.
        view.callback = callback
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having matched this position; any other item type would
        // throw ClassCastException.
        val notificationItem = items[position] as NotificationItem
        (holder as NotificationViewHolder).bind(notificationItem)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is NotificationItem
    }

    private class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A null item leaves the card unchanged. The itemView cast holds because
         * onCreateViewHolder wraps only NotificationCard views.
         */
        fun bind(item: NotificationItem?) {
            item?.let {
                (itemView as NotificationCard).setNotificationItem(it)
            }
        }
    }
}
