/*
 * Draws the favourites group header in the sidebar, with add and edit buttons next to its icon.
 * The view holder tints both buttons once with a selected/normal colour list. Each bind then
 * copies the icon's selected state onto the buttons and wires the click callbacks passed to the
 * constructor.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import ru.pelrorex.modules.core.R

class FavouritesDrawerItem(
    private val onAddClick: () -> Unit,
    private val onEditClick: () -> Unit,
) : DrawerItem() {

    override fun getType() = R.id.sidebar_favourites_header
    override fun getLayoutRes() = R.layout.favourites_drawer_item

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        // getViewHolder always makes this holder type; the check only skips button binding for a
        // holder of any other type.
        if (holder is FavouritesGroupedViewHolder) {
            holder.bind(onAddClick, onEditClick)
        }
    }

    override fun getViewHolder(v: View): AbstractBadgeableDrawerItem.ViewHolder = FavouritesGroupedViewHolder(v)

    /**
     * Inner class, so getIconColor and getSelectedIconColor read the colours of the enclosing
     * drawer item.
     */
    inner class FavouritesGroupedViewHolder(itemView: View) : ViewHolder(itemView) {
        private val editIV: ImageView = itemView.findViewById<ImageView>(R.id.edit_button)!!
        private val addIV: ImageView = itemView.findViewById<ImageView>(R.id.add_button)!!

        init {
            val context = itemView.context
            val iconColor = getIconColor(context)

            // The first matching state wins, so the selected state must come before the empty
            // catch-all; a selected button gets the selected icon colour, any other the normal
            // one.
            val list = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(getSelectedIconColor(context), iconColor)
            )
            addIV.imageTintList = list
            editIV.imageTintList = list
        }

        fun bind(onAddClick: () -> Unit, onEditClick: () -> Unit) {
            // Mirrors the header icon's selection so both buttons switch tint together with it;
            // icon is the parent holder's image view, already updated by super.bindView.
            addIV.isSelected = icon.isSelected
            editIV.isSelected = icon.isSelected
            addIV.setOnClickListener { onAddClick() }
            editIV.setOnClickListener { onEditClick() }
        }
    }
}
