/*
 * Drawer row whose badge reacts to taps. A callback stored through withOnBadgeClickListener is
 * attached to the badge container on every bind. The badge views are found through a view holder
 * that looks up the drawer library's badge views lazily.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.view.View
import android.widget.TextView
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import ru.pelrorex.modules.core.R

class CustomBadgeDrawerItem : DrawerItem() {

    private var onBadgeClick: (() -> Unit)? = null

    override fun getLayoutRes() = R.layout.item_sidebar_custom_badge

    override fun getType() = R.id.sidebar_custom_badge

    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: MutableList<Any?>) {
        // After the parent binds the row, the badge listener is set, or cleared when no callback
        // is stored. This keeps a recycled view from holding a listener from an earlier item.
        super.bindView(holder, payloads)

        (holder as? CustomBadgeViewHolder)?.let { badgeHolder ->
            onBadgeClick?.let { onClick ->
                badgeHolder.badgeContainer.setOnClickListener { onClick() }
            } ?: badgeHolder.badgeContainer.setOnClickListener(null)
        }
    }

    override fun getViewHolder(v: View): AbstractBadgeableDrawerItem.ViewHolder {
        return CustomBadgeViewHolder(v)
    }

    class CustomBadgeViewHolder(view: View) : ViewHolder(view) {
        /**
         * Uses the drawer library's own badge ids and runs on first access without
         * synchronisation, so access should stay on one thread; a missing view throws.
         */
        val badgeContainer: View by lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById<View>(com.mikepenz.materialdrawer.R.id.material_drawer_badge_container)!!
        }
        val badge: TextView by lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById<TextView>(com.mikepenz.materialdrawer.R.id.material_drawer_badge)!!
        }
    }

    /**
     * Returns this so it chains with the library's other with-calls; passing null removes badge
     * click handling at the next bind.
     */
    fun withOnBadgeClickListener(onBadgeClick: (() -> Unit)?): CustomBadgeDrawerItem {
        this.onBadgeClick = onBadgeClick
        return this
    }
}
