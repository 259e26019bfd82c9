/*
 * Shows a flat list of match-center rows in a RecyclerView, where each row's view type also serves
 * as the layout resource to inflate. setItems diffs the old and new lists with
 * CommonDiffUtilCallback, swaps in the new list and then dispatches the computed updates, so
 * callers replace the whole list instead of mutating it. onCreateViewHolder maps each view type to
 * its holder, passing in per-adapter shared info and callbacks. onBindViewHolder then hands the
 * row at that position to the holder's bindData.
 */
package ru.pelrorex.modules.matchcenter.old.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.holders.DividerViewHolder
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffUtilCallback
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

class GamesAdapter(
        context: Context,
        private val showAdHolder: ShowAdHolder,
        private val appConfig: ApplicationConfig,
        private val loadImageCallback: LoadImageCallback,
        private val callback: MatchItemCallback,
        private val linkCallback: LinkCallback,
) : RecyclerView.Adapter<BaseItemHolder<*>>(), CustomItemAdapter<Item> {

    /**
     * Created once per adapter and passed to every tournament holder, so they all share one
     * instance built from the constructor's context.
     */
    private val tournamentSharedInfo = TournamentViewHolder.SharedInfo(context)
    private val matchSharedInfo = BaseMatchViewHolder.SharedInfo(context)

    /**
     * Only reassigned in setItems, after the diff has been calculated, because the diff needs the
     * previous list to compare against.
     */
    private var items: List<Item> = emptyList()

    init {
        setHasStableIds(false)
    }

    fun setItems(newItems: List<Item>) {
        val result = DiffUtil.calculateDiff(CommonDiffUtilCallback(items, newItems))
        // The swap must come before dispatching, since the dispatched notifications make the
        // RecyclerView query item counts and bind rows against the new contents.
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    fun getItems(): List<Item> = items

    override fun getItem(position: Int): Item? {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), yield null, while a position
        // past the end still throws.
        return if (position >= 0) items[position] else null
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is used directly as the layout resource id, so every item's viewType must
        // name an inflatable layout.
        val view = inflater.inflate(viewType, parent, false)

        // Any view type without a branch below throws IllegalStateException via error(), so each
        // new item type needs its own branch here.
        return when (viewType) {
            TournamentItem.VIEW_TYPE -> TournamentViewHolder(
                    view,
                    tournamentSharedInfo,
                    callback,
            )
            MatchOfDayExpandableItem.VIEW_TYPE -> MatchOfDayExpandableViewHolder(
                    view,
                    showAdHolder,
                    appConfig,
                    loadImageCallback,
                    callback,
                    linkCallback,
            )
            MatchItem.VIEW_TYPE_MATCH_BETTING -> MatchBettingViewHolder(
                    view,
                    matchSharedInfo,
                    callback,
                    linkCallback,
            )
            MatchItem.VIEW_TYPE_HEAD -> HeadMatchViewHolder(view, matchSharedInfo, callback)
            MatchItem.VIEW_TYPE_MATCH -> MatchViewHolder(view, matchSharedInfo, callback)
            DividerItem.VIEW_TYPE -> DividerViewHolder(view)
            BannerAdItem.VIEW_TYPE -> BannerAdHolder(view)
            else -> error("Unexpected viewType (= $viewType)")
        }
    }

    override fun onBindViewHolder(holder: BaseItemHolder<*>, position: Int) {
        // The cast is unchecked and relies on onCreateViewHolder having built the holder that
        // matches this position's view type.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseItemHolder<Item>).bindData(items[position])
    }
}
