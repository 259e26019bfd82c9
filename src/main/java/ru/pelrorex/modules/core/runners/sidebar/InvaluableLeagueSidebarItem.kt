/*
 * A drawer list item for the league entry that inflates its own layout, uses a resource id as its
 * view type and binds through a plain view holder.
 */
package ru.pelrorex.modules.core.runners.sidebar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import ru.pelrorex.modules.core.R

class InvaluableLeagueSidebarItem : AbstractDrawerItem<InvaluableLeagueSidebarItem, InvaluableLeagueSidebarItem.ViewHolder>() {

    override fun getType(): Int = R.id.invaluable_league_item

    override fun getLayoutRes(): Int = R.layout.invaluable_league_item

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Puts the item on the row view, so code that holds only the view can read the item back.
        holder.itemView.tag = this
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
