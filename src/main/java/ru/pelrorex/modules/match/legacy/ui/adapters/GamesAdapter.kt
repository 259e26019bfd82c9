/*
 * Backs a legacy match list RecyclerView with an array of items supplied by the caller. It shows
 * tournament headers, head and regular match rows, and banner ads. The caller passes the array
 * together with the number of rows to show. Since setItems only stores them, the caller must send
 * the change notifications. Tournament and match holders receive shared per-adapter info and the
 * match callback.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ads.BannerAdHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.legacy.ui.adapters.base.CustomItemAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.BaseMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.HeadMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.TournamentViewHolder
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback

/**
 * Обеспечивает набор данных для заполнения строк встреч
 */
class GamesAdapter(
    context: Context,
    private val callback: MatchItemCallback
) : RecyclerView.Adapter<BaseItemHolder<*>>(), CustomItemAdapter<Item> {

    private var items = emptyArray<Item>()
    /**
     * Number of rows shown. It can be smaller than items.size, and rows past it are never
     * requested.
     */
    private var count = 0

    private val tournamentSharedInfo = TournamentViewHolder.SharedInfo(context)
    private val matchSharedInfo = BaseMatchViewHolder.SharedInfo(context)

    init {
        // Without stable ids, RecyclerView does not use getItemId to track rows across updates.
        setHasStableIds(false)
    }

    fun setItems(items: Array<Item>, count: Int) {
        this.items = items
        this.count = count
    }

    override fun getItem(position: Int): Item? {
        // A negative position, such as NO_POSITION, gives null. Positions past the end of the
        // array still throw.
        return if (position >= 0) items[position] else null
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<*> {
        // The view type is also the layout resource to inflate, so each item's viewType must be a
        // valid layout id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        var result: BaseItemHolder<*>
        when (viewType) {
            TournamentItem.VIEW_TYPE -> {
                result = TournamentViewHolder(view, tournamentSharedInfo, callback)
            }

            MatchItem.VIEW_TYPE_HEAD -> {
                // Head and regular match rows share one SharedInfo instance.
                result = HeadMatchViewHolder(view, matchSharedInfo, callback)
            }

            MatchItem.VIEW_TYPE_MATCH -> {
                result = MatchViewHolder(view, matchSharedInfo, callback)
            }

            DfpBannerItem.VIEW_TYPE -> {
                result = BannerAdHolder(view)
            }

            else -> {
                throw IllegalStateException("Unexpected viewType (= $viewType)")
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: BaseItemHolder<*>, position: Int) {
        // The holder was created for this position's view type, so it is expected to accept this
        // item.
        @Suppress("UNCHECKED_CAST")
        val h = holder as BaseItemHolder<Item>
        h.bindData(items[position])
    }

    override fun getItemCount(): Int = count
}
