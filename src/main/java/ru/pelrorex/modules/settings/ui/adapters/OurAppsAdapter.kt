/*
 * Shows the apps list as group rows and app rows by routing each RecyclerView callback to one of
 * two delegates registered in a delegates manager. The three click callbacks go straight into
 * those delegates, so the adapter itself holds no click handling.
 */
package ru.pelrorex.modules.settings.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.data.model.apps.OurApps
import ru.pelrorex.modules.settings.ui.adapters.delegates.ourapps.OurAppsGroupAdapterDelegate
import ru.pelrorex.modules.settings.ui.adapters.delegates.ourapps.OurAppsItemAdapterDelegate
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter

class OurAppsAdapter(
    onGroupClick: (AppGroupItem) -> Unit,
    onOpenGooglePlayClick: (OurApps.App) -> Unit,
    onOpenAppClick: (OurApps.App) -> Unit,
) : BaseAdapter<Item>() {

    /**
     * Registration order sets the view type number the manager gives each delegate.
     * getItemViewType asks the delegates in turn which one handles the item at a position.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Item>>(
        OurAppsGroupAdapterDelegate(onGroupClick),
        OurAppsItemAdapterDelegate(onOpenGooglePlayClick, onOpenAppClick),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items comes from BaseAdapter; the same list is passed here and to getItemViewType so
        // that positions and view types agree.
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
