/*
 * Drives a paginated RecyclerView list that mixes feed entries (news, articles, posts, videos),
 * match rows, team headers, calendar sections, tournament blocks and bookmaker widgets. Each
 * item's view type doubles as its layout resource id: getItemViewType reads it from the item, and
 * onCreateViewHolder inflates that id directly and then picks the holder class from it. The footer
 * row belongs to the endless base adapter and is routed around both holder creation and binding.
 * Callbacks given to the constructor are handed to the holders when those holders are created.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders.BookmakerWidgetViewHolder
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.holders.SimpleItemViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder
import ru.pelrorex.modules.feed.ui.holders.FeedVideoHolder
import ru.pelrorex.modules.feed.ui.holders.NewsHolder
import ru.pelrorex.modules.feed.ui.holders.PostHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarSectionHolder
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.bookmaker.BookmakerSmallBlockViewHolder
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.FeedMatchHolder
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.HeaderTeamFeedHolder
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.TournamentMatchesHolder
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.HeaderTeamFeedItem
import ru.pelrorex.modules.match.ui.items.tournament.TournamentMatchesItem

/**
 * Nullable callbacks default to null, and holders then receive either null directly or a wrapper
 * that does nothing.
 */
class MatchesTagFeedAdapter(
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    private var matchCallback: FeedMatchHolder.Callback? = null,
    private var headerCallback: HeaderTeamFeedHolder.Callback? = null,
    private var loadImageCallback: (String, ImageView) -> Unit,
    private var matchSharedInfo: MatchViewHolderBase.SharedInfo? = null,
    private var callback: MatchViewHolderBase.Callback? = null,
    private var bookmakerSmallBlockCallback: ((String) -> Unit)? = null,
    private val widgetCallback: UniteCallbackAdapter,
    private val openUrlCallback: ((String) -> Unit)? = null
) : EndlessItemAdapter<Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer type is checked first because it is not one of the item layouts that the
        // inflate call below expects.
        if (isFooterViewType(viewType)) {
            return onCreateFooterViewHolder(parent, viewType)
        }

        val inflater = LayoutInflater.from(parent.context)
        // viewType is used as a layout id here, so every item's viewType must be a valid layout
        // resource.
        val view = inflater.inflate(viewType, parent, false)
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            FeedItem.VIEW_TYPE_NEWS -> {
                holder = NewsHolder(view)
            }
            FeedItem.VIEW_TYPE_ARTICLE -> {
                holder = ArticleHolder(view, uiPrefs, imageLoader)
            }
            FeedItem.VIEW_TYPE_POST -> {
                holder = PostHolder(view, imageLoader)
            }
            FeedItem.VIEW_TYPE_VIDEO -> {
                holder = FeedVideoHolder(view, imageLoader)
            }
            // Team and tournament feed matches share one holder and differ only in the layout they
            // inflate.
            FeedMatchItem.VIEW_TYPE_TEAM,
            FeedMatchItem.VIEW_TYPE_TOURNAMENT -> {
                holder = FeedMatchHolder(view, imageLoader, matchCallback)
            }
            // Flagman matches are drawn with the same holder as legacy calendar matches.
            FlagmanFeedMatchItem.VIEW_TYPE,
            LegacyCalendarMatchItem.VIEW_TYPE -> {
                holder = CalendarMatchViewHolder(view, matchSharedInfo, callback)
            }
            HeaderTeamFeedItem.VIEW_TYPE -> {
                holder = HeaderTeamFeedHolder(view, headerCallback)
            }
            CalendarSectionAdapterDelegate.VIEW_TYPE -> {
                holder = CalendarSectionHolder(view)
            }
            TournamentMatchesItem.VIEW_TYPE -> {
                // The lambda gives the holder a non-null function, and a click is ignored when
                // openUrlCallback is null.
                holder = TournamentMatchesHolder(view, imageLoader, { openUrlCallback?.invoke(it) })
            }

            // As with the tournament block, a null bookmakerSmallBlockCallback turns clicks on the
            // URL into no-ops.
            BookmakerSmallBlockItem.VIEW_TYPE -> holder = BookmakerSmallBlockViewHolder(view) { url -> bookmakerSmallBlockCallback?.invoke(url) }
            BookmakerWidgetItem.VIEW_TYPE -> {
                // Binds to the view already inflated above rather than inflating the layout a
                // second time.
                val binding = ItemBookmakerWidgetBinding.bind(view)
                holder = BookmakerWidgetViewHolder(binding, imageLoader, widgetCallback)
            }
            else -> {
                // Unknown view types still get a plain holder, so any layout id can be shown
                // without a dedicated holder class.
                holder = SimpleItemViewHolder(view)
            }
        }
        // Every non-footer holder, including the fallback one, gets the base adapter's item click
        // handling.
        setOnItemClickListenerInViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows carry no item, so nothing is bound to them.
        if (isFooter(position)) return
        val item = getItem(position)
        // The cast assumes every holder created above extends BaseItemHolder; any that doesn't
        // would throw ClassCastException here at bind time.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseItemHolder<Item>).bindData(item)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only positions strictly past the item count yield 0; with 5 items, position 6 gives
            // 0, while position 5 goes on to the footer check.
            items.size < position -> {
                0
            }
            isFooter(position) -> {
                getFooterViewType()
            }
            else -> {
                // This value is the same one onCreateViewHolder inflates as a layout.
                items[position].viewType
            }
        }
    }

}
