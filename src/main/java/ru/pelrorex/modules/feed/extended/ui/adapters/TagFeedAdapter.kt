/*
 * Extends the feed list adapter so a tag feed can also show match, calendar-section, tournament
 * and bookmaker rows. Any other view type goes to the base adapter. Match holders report clicks
 * through two lazily built callbacks, which map a row or item back to the constructor lambdas.
 * Failed binds and view-type lookups fall back to the item itself. Lifecycle hooks from the base
 * class have their exceptions swallowed, so errors in those hooks never reach RecyclerView.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.Target

import kotlin.LazyThreadSafetyMode

import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.adapter.list.FeedListAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarSectionHolder
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.bookmaker.BookmakerSmallBlockViewHolder
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.FeedMatchHolder
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.TournamentMatchesHolder
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem
import ru.pelrorex.modules.match.ui.items.tournament.TournamentMatchesItem

/**
 * The match lambdas are held here rather than passed up; the base adapter receives only the
 * preferences, loader, tap, retry and image hooks. matchSharedInfo defaults to a fresh instance
 * built from context and is shared by every CalendarMatchViewHolder this adapter creates.
 */
class TagFeedAdapter(
    context: Context,
    uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    onItemTap: (FeedItem) -> Unit,
    retry: () -> Unit,
    private val onMatchClick: (Long) -> Unit,
    private val onCalendarIconClick: (CalendarEvent) -> Unit,
    private val onFeedMatchSubscribeClick: (FeedMatchItem) -> Unit,
    private val onFlagmanFeedMatchSubscribeClick: (FlagmanFeedMatchItem) -> Unit,
    private val openUrl: (String) -> Unit,
    private val onLoadImage: ((Target<Drawable>) -> Unit)? = null,
    private val matchSharedInfo: MatchViewHolderBase.SharedInfo = MatchViewHolderBase.SharedInfo(context)
) : FeedListAdapter(uiPrefs, imageLoader, onItemTap, retry, onLoadImage) {

    /**
     * Built on first use, which is when the first CalendarMatchViewHolder is created, and then
     * reused by all of them. NONE skips locking, so it must only be touched from one thread. Each
     * method looks up items[position] at click time, so the cast fails with ClassCastException if
     * the item at that row is not of the expected type.
     */
    private val matchViewHolderBaseCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : MatchViewHolderBase.Callback {
            override fun onMatchClick(position: Int) {
                this@TagFeedAdapter.onMatchClick((items[position] as BaseMatchItem).matchId)
            }

            override fun onCalendarIconClick(position: Int) {
                // The item at that row must itself implement CalendarEvent; it is passed on
                // unchanged.
                this@TagFeedAdapter.onCalendarIconClick(items[position] as CalendarEvent)
            }

            override fun onSubscribeButtonClick(position: Int) {
                this@TagFeedAdapter.onFlagmanFeedMatchSubscribeClick(items[position] as FlagmanFeedMatchItem)
            }
        }
    }

    /**
     * Unlike the position-based callback above, FeedMatchHolder hands back the item itself, so no
     * list lookup or cast happens here.
     */
    private val feedMatchHolderCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : FeedMatchHolder.Callback {
            override fun onCalendarIconClick(item: FeedMatchItem) = this@TagFeedAdapter.onCalendarIconClick(item)
            override fun onSubscribeIconClick(item: FeedMatchItem) = this@TagFeedAdapter.onFeedMatchSubscribeClick(item)
        }
    }

    /**
     * The viewType value doubles as a layout resource id, because inflate passes it straight to
     * LayoutInflater. Each case must therefore be a valid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FeedMatchItem.VIEW_TYPE_TEAM -> FeedMatchHolder(inflate(parent, viewType), imageLoader, feedMatchHolderCallback, onLoadImage)
            FlagmanFeedMatchItem.VIEW_TYPE -> CalendarMatchViewHolder(inflate(parent, viewType), matchSharedInfo, matchViewHolderBaseCallback)
            CalendarSectionAdapterDelegate.VIEW_TYPE -> CalendarSectionHolder(inflate(parent, viewType))
            TournamentMatchesItem.VIEW_TYPE -> TournamentMatchesHolder(inflate(parent, viewType), imageLoader, openUrl, onLoadImage)
            BookmakerSmallBlockItem.VIEW_TYPE -> BookmakerSmallBlockViewHolder(inflate(parent, viewType), openUrl)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * If the base bind throws, the row is rebound through BaseItemHolder.bindData. Any other
     * holder type rethrows the original exception. The cast to Item sits outside the holder check,
     * so a non-Item there throws its own ClassCastException instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            super.onBindViewHolder(holder, position)
        } catch (e: Exception) {
            val item = items[position] as Item
            if (holder is BaseItemHolder<*>) {
                @Suppress("UNCHECKED_CAST")
                (holder as BaseItemHolder<Item>).bindData(item)
            } else {
                throw e
            }
        }
    }

    /**
     * On fallback the payloads are dropped and a full bindData is done, so partial updates turn
     * into full rebinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        try {
            super.onBindViewHolder(holder, position, payloads)
        } catch (e: Exception) {
            val item = items[position] as Item
            if (holder is BaseItemHolder<*>) {
                @Suppress("UNCHECKED_CAST")
                (holder as BaseItemHolder<Item>).bindData(item)
            } else {
                throw e
            }
        }
    }

    /**
     * When the base adapter can't resolve a type, the item's own viewType is used. That value must
     * match a case in onCreateViewHolder or one the base handles, and it must be a layout id.
     */
    override fun getItemViewType(position: Int) =
        try {
            super.getItemViewType(position)
        } catch (e: Exception) {
            val item = items[position] as Item
            item.viewType
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            super.onViewRecycled(holder)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Returning false on failure follows RecyclerView's contract: the holder is not reused and is
     * discarded.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) =
        try {
            super.onFailedToRecycleView(holder)
        } catch (e: Exception) {
            // ignore
            false
        }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        try {
            super.onViewAttachedToWindow(holder)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        try {
            super.onViewDetachedFromWindow(holder)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        try {
            super.onAttachedToRecyclerView(recyclerView)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        try {
            super.onDetachedFromRecyclerView(recyclerView)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The parent is passed
     * only so the layout params are resolved against it.
     */
    private fun inflate(group: ViewGroup, viewType: Int) = LayoutInflater
        .from(group.context)
        .inflate(viewType, group, false)
}
