/*
 * Defines a sidebar drawer row for the profile with its own type, layout and view holder. When the
 * holder is created, it binds the row's notification icon and badge container to a callback passed
 * in by the creator.
 */
package ru.pelrorex.ui.sidebar

import android.view.View

import ru.pelrorex.R
import ru.pelrorex.databinding.ItemDrawerProfileBinding
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem

class ProfileDrawerItem(
    private val onNotificationsClick: () -> Unit
) : CustomUrlPrimaryDrawerItem() {
    override fun getType() = R.id.sidebar_profile
    override fun getLayoutRes() = R.layout.item_drawer_profile
    override fun getInfo() = "profile"
    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(viewHolder: CustomUrlPrimaryDrawerItem.ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(viewHolder, payloads)
    }

    /**
     * This is an inner class so its click listeners can reach this item's onNotificationsClick.
     * Both views trigger the same callback, and the binding happens once per holder.
     */
    inner class ViewHolder(itemView: View) : CustomUrlPrimaryDrawerItem.ViewHolder(itemView) {
        init {
            ItemDrawerProfileBinding.bind(itemView).apply {
                notificationIcon.setOnClickListener { onNotificationsClick() }
                materialDrawerBadgeContainer.setOnClickListener { onNotificationsClick() }
            }
        }
    }
}
