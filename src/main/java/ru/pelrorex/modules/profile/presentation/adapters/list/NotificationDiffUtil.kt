package ru.pelrorex.modules.profile.presentation.adapters.list

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.presentation.items.MailItem
import ru.pelrorex.modules.profile.presentation.items.MailSystemItem
import ru.pelrorex.modules.profile.presentation.items.UserCommentItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedMutuallyItem

/**
 * Items match by id; contents are compared only by the unread flag.
 */
class NotificationDiffUtil : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Any pair of other types or mixed types counts as changed, so such rows are rebound on every
     * list update. Other fields of the listed types are ignored, so a change only in them does not
     * redraw the row.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem is UserSubscribedItem && newItem is UserSubscribedItem) {
            oldItem.unRead == newItem.unRead
        } else if (oldItem is UserSubscribedMutuallyItem && newItem is UserSubscribedMutuallyItem) {
            oldItem.unRead == newItem.unRead
        } else if (oldItem is MailItem && newItem is MailItem) {
            oldItem.unRead == newItem.unRead
        } else if (oldItem is MailSystemItem && newItem is MailSystemItem) {
            oldItem.unRead == newItem.unRead
        } else if (oldItem is UserCommentItem && newItem is UserCommentItem) {
            oldItem.unRead == newItem.unRead
        } else if (oldItem is UserSubscribedItem && newItem is UserSubscribedItem) {
            oldItem.unRead == newItem.unRead
        } else {
            false
        }
    }

}
