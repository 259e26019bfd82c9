/*
 * Shows a flat list of Item rows in a RecyclerView, building a different holder for each view type
 * and binding each row to its item. setItems diffs the previous list against the new one with
 * GamesDiffUtilCallback, swaps the list and then sends only the changes to RecyclerView. Each view
 * type value is also used as the layout resource to inflate, so onCreateViewHolder inflates first
 * and then picks the holder class. Tournament holders share one SharedInfo, and all match holders
 * share another; both are built once from the constructor's context.
 */
package ru.pelrorex.modules.match.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ads.BannerAdHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.holders.DividerViewHolder
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.match.legacy.ui.adapters.base.CustomItemAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.BaseMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.HeadMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.MatchBettingViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.MatchOfDayExpandableViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.TournamentViewHolder
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback
import ru.pelrorex.modules.match.ui.adapters.diffutil.GamesDiffUtilCallback

class GamesAdapter(
    context: Context,
    private val showAdHolder: ShowAdHolder,
    private val appConfig: ApplicationConfig,
    private val loadImageCallback: LoadImageCallback,
    private val callback: MatchItemCallback,
    private val linkCallback: LinkCallback
) : RecyclerView.Adapter<BaseItemHolder<*>>(), CustomItemAdapter<Item> {
    /**
     * Built once per adapter and passed to every tournament holder it creates; matchSharedInfo
     * below is shared the same way by the head, regular and betting match holders.
     */
    private val tournamentSharedInfo = TournamentViewHolder.SharedInfo(context)
    private val matchSharedInfo = BaseMatchViewHolder.SharedInfo(context)
    private var items: List<Item> = emptyList()

    init {
        // With stable ids turned off, RecyclerView does not use getItemId to track rows, so row
        // identity during updates comes from the DiffUtil result.
        setHasStableIds(false)
    }

    fun setItems(items: List<Item>) {
        // The diff compares against the list reference held now, so a caller that mutated that
        // same list in place would get no changes reported. The field is replaced before
        // dispatching so that getItemCount already matches the new list when RecyclerView applies
        // the updates.
        val result = DiffUtil.calculateDiff(GamesDiffUtilCallback(this.items, items))
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    override fun getItem(position: Int): Item? {
        // Negative positions such as RecyclerView.NO_POSITION (-1) give null, but a position at or
        // past the end still throws IndexOutOfBoundsException.
        return if (position >= 0) items[position] else null
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<*> {
        // The view type is passed to inflate as a layout id, so every VIEW_TYPE constant handled
        // below must also be a layout resource.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any view type not listed here throws IllegalStateException through error().
        return when {
            viewType == TournamentItem.VIEW_TYPE -> {
                TournamentViewHolder(view, tournamentSharedInfo, callback)
            }

            viewType == MatchOfDayExpandableItem.VIEW_TYPE -> {
                MatchOfDayExpandableViewHolder(
                    view,
                    showAdHolder,
                    appConfig,
                    loadImageCallback,
                    callback,
                    linkCallback
                )
            }

            viewType == MatchItem.VIEW_TYPE_MATCH_BETTING -> {
                MatchBettingViewHolder(view, matchSharedInfo, callback, linkCallback)
            }

            viewType == MatchItem.VIEW_TYPE_HEAD -> {
                HeadMatchViewHolder(view, matchSharedInfo, callback)
            }

            viewType == MatchItem.VIEW_TYPE_MATCH -> {
                MatchViewHolder(view, matchSharedInfo, callback)
            }

            viewType == DividerItem.VIEW_TYPE -> {
                DividerViewHolder(view)
            }

            viewType == DfpBannerItem.VIEW_TYPE -> {
                BannerAdHolder(view)
            }

            else -> error("Unexpected viewType (= $viewType)")
        }
    }

    override fun onBindViewHolder(holder: BaseItemHolder<*>, position: Int) {
        (holder as BaseItemHolder<Item>).bindData(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
