/*
 * Builds and binds the rows of a personal feed list. The list mixes personal news and articles,
 * user statuses, and the usual post, news, article and video feed cards, and it sits on an endless
 * adapter that has a footer. Screens configure it through chained setters that store callbacks in
 * fields. onCreateViewHolder hands those fields to each new holder, so the setters must run before
 * the list first creates holders. Binding sends status items through bindStatus, which stamps a
 * subscription state on the item, and all other items through bindFeed. Every non-footer bind also
 * sends a view event to analytics.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.Target

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.databinding.ItemPersonalArticleBinding
import ru.pelrorex.modules.feed.databinding.ItemPersonalNewsBinding
import ru.pelrorex.modules.feed.extended.analytics.PersonalFeedEvents
import ru.pelrorex.modules.feed.extended.ui.holders.personalfeed.PersonalArticleHolder
import ru.pelrorex.modules.feed.extended.ui.holders.personalfeed.PersonalNewsHolder
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder
import ru.pelrorex.modules.feed.ui.holders.FeedVideoHolder
import ru.pelrorex.modules.feed.ui.holders.NewsHolder
import ru.pelrorex.modules.feed.ui.holders.PostHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.holder.StatusHolder
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * The constructor dependencies are shared by every holder this adapter creates; appLink is used
 * only as the context of the analytics event.
 */
class PersonalFeedAdapter(
    private val appLink: AppLink,
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    private val analytics: Analytics
) : EndlessItemAdapter<Item>() {

    /**
     * Passed to the personal news, article and video holders at creation time; it stays null
     * unless setLoadImageCallback ran before they were built.
     */
    private var onLoadImage: ((Target<Drawable>) -> Unit)? = null
    private var repostCallback: RepostButtonView.RepostCallback? = null
    private var statusRateCallback: RateView.RateCallback? = null
    private var subscribeCallback: StatusHeaderOptionsView.SubscribeCallback? = null
    private var personalArticleCallback: PersonalArticleHolder.Callback? = null
    private var onUserTap: TCallback<Long>? = null
    private var onUrlTap: TCallback<String>? = null
    private var onDeleteTap: TCallback<Long>? = null
    private var onImageTap: TCallback<String>? = null
    private var onReadMoreTap: TCallback<Long>? = null
    private var onCommentsTap: TCallback<RateInfoPanel.RateInfoItem>? = null
    private var onRepostedStatusTap: TCallback<Long>? = null
    private var onAttachmentTap: TCallback<StatusAttachment>? = null
    /**
     * Unlike the callbacks, this is read on each status bind rather than at holder creation, so
     * setting it later still takes effect on the next bind.
     */
    private var friendsManager: StatusFriendsManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isFooterViewType(viewType)) {
            onCreateFooterViewHolder(parent, viewType)
        } else {
            // The view type doubles as the layout resource id: the same value is inflated here and
            // then matched in the when below, so every view type constant must also be a layout
            // id.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            val viewHolder = when (viewType) {
                FeedItem.VIEW_TYPE_PERSONAL_NEWS -> {
                    val binding = ItemPersonalNewsBinding.bind(view)
                    PersonalNewsHolder(binding, imageLoader, onLoadImage)
                }
                FeedItem.VIEW_TYPE_PERSONAL_ARTICLE -> {
                    val binding = ItemPersonalArticleBinding.bind(view)
                    // The three !! reads throw NullPointerException while creating this holder if
                    // setOnCommentsTap, setStatusRateCallback or setPersonalArticleCallback were
                    // not called first; the status holder below accepts the same callbacks as
                    // nulls.
                    PersonalArticleHolder(binding, uiPrefs)
                        .setOnCommentsCounterTap(onCommentsTap!!)
                        .setRateCallback(statusRateCallback!!)
                        .setCallback(personalArticleCallback!!)
                }
                StatusItem.VIEW_TYPE -> {
                    StatusHolder(view)
                        .setOnUrlTap(onUrlTap)
                        .setOnUserTap(onUserTap)
                        .setOnImageTap(onImageTap)
                        .setOnCommentsTap(onCommentsTap)
                        .setOnReadMoreTap(onReadMoreTap)
                        .setRepostCallback(repostCallback)
                        .setOnAttachmentTap(onAttachmentTap)
                        .setRateCallback(statusRateCallback)
                        .setOnRepostedStatusTap(onRepostedStatusTap)
                        .setOnSubscribeTapCallback(subscribeCallback)
                }
                FeedItem.VIEW_TYPE_POST -> {
                    PostHolder(view, imageLoader)
                }
                FeedItem.VIEW_TYPE_NEWS -> {
                    NewsHolder(view)
                }
                FeedItem.VIEW_TYPE_ARTICLE -> {
                    ArticleHolder(view, uiPrefs, imageLoader, onLoadImage = onLoadImage)
                }
                FeedItem.VIEW_TYPE_VIDEO -> {
                    FeedVideoHolder(view, imageLoader, onLoadImage)
                }
                else -> {
                    // error throws IllegalStateException, so an item whose type is not listed here
                    // stops the list when its holder is created instead of showing an empty row.
                    error("Can not create view holder, unsupported view type: $viewType")
                }
            }

            // Base adapter hook that wires the generic item click onto the new holder; it runs for
            // every non-footer type.
            setOnItemClickListenerInViewHolder(viewHolder)
            viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders carry no item, so they are neither bound nor tracked.
        if (isFooterViewType(holder.itemViewType)) {
            return
        }
        // The !! assumes every non-footer position maps to an item; a null item here throws
        // NullPointerException.
        val item = getItem(position)!!
        // Runs on every bind, so an item that is scrolled away and back, or rebound after a
        // change, is reported again.
        trackVisibleItem(item)

        val baseHolder = holder as BaseItemHolder<Item>
        // Statuses short-circuit here; only non-status items fall through to bindFeed.
        if (bindStatus(baseHolder, item)) return
        bindFeed(baseHolder, item, position)
    }

    private fun bindStatus(holder: BaseItemHolder<*>, item: Item): Boolean {
        if (item.viewType == StatusItem.VIEW_TYPE) {
            val statusHolder = holder as StatusHolder
            val statusItem = item as StatusItem
            // The state is written onto the item itself before binding, so the holder reads it
            // from the item; -1 marks that no friends manager was set.
            statusItem.subscriptionState = if (friendsManager == null) {
                -1
            } else {
                friendsManager!!.getSubscriptionState(statusItem.userId)
            }
            statusHolder.bindData(statusItem)
            return true
        }
        return false
    }

    private fun bindFeed(holder: BaseItemHolder<Item>, item: Item, position: Int) {
        if (item.viewType == FeedItem.VIEW_TYPE_POST) {
            val postHolder = holder as PostHolder
            val feedItem = item as FeedItem
            // Posts use their own bind with a true flag instead of the generic bindData that every
            // other feed type gets.
            postHolder.bind(feedItem, true)
        } else {
            holder.bindData(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only positions strictly greater than items.size fall back to 0; a position equal to
        // items.size still goes through isFooter.
        if (items.size < position) {
            return 0
        }
        return if (isFooter(position)) {
            getFooterViewType()
        } else {
            items[position].viewType
        }
    }

    /**
     * Each event carries the bound item together with the adapter's appLink.
     */
    private fun trackVisibleItem(item: Item) {
        analytics.track(PersonalFeedEvents.ViewPersonalFeedItem(item), appLink)
    }

    /**
     * Like every setter here, it stores the value and returns this adapter for chaining. Holders
     * that already exist keep the value they were given at creation, so callbacks must be set
     * before holders are built.
     */
    fun setRepostCallback(repostCallback: RepostButtonView.RepostCallback): PersonalFeedAdapter =
        apply {
            this.repostCallback = repostCallback
        }

    fun setStatusRateCallback(statusRateCallback: RateView.RateCallback): PersonalFeedAdapter =
        apply {
            this.statusRateCallback = statusRateCallback
        }

    fun setSubscribeCallback(subscribeCallback: StatusHeaderOptionsView.SubscribeCallback): PersonalFeedAdapter =
        apply {
            this.subscribeCallback = subscribeCallback
        }


    fun setPersonalArticleCallback(personalArticleCallback: PersonalArticleHolder.Callback): PersonalFeedAdapter =
        apply {
            this.personalArticleCallback = personalArticleCallback
        }

    fun setOnUserTap(onUserTap: TCallback<Long>): PersonalFeedAdapter = apply {
        this.onUserTap = onUserTap
    }

    fun setOnUrlTap(onUrlTap: TCallback<String>): PersonalFeedAdapter = apply {
        this.onUrlTap = onUrlTap
    }

    fun setOnDeleteTap(onDeleteTap: TCallback<Long>): PersonalFeedAdapter = apply {
        this.onDeleteTap = onDeleteTap
    }

    fun setOnImageTap(onImageTap: TCallback<String>): PersonalFeedAdapter = apply {
        this.onImageTap = onImageTap
    }

    fun setOnReadMoreTap(onReadMoreTap: TCallback<Long>): PersonalFeedAdapter = apply {
        this.onReadMoreTap = onReadMoreTap
    }

    fun setOnCommentsTap(onCommentsTap: TCallback<RateInfoPanel.RateInfoItem>): PersonalFeedAdapter = apply {
        this.onCommentsTap = onCommentsTap
    }

    fun setOnRepostedStatusTap(onRepostedStatusTap: TCallback<Long>): PersonalFeedAdapter = apply {
        this.onRepostedStatusTap = onRepostedStatusTap
    }

    fun setOnAttachmentTap(onAttachmentTap: TCallback<StatusAttachment>): PersonalFeedAdapter =
        apply {
            this.onAttachmentTap = onAttachmentTap
        }

    fun setFriendsManager(friendsManager: StatusFriendsManager): PersonalFeedAdapter = apply {
        this.friendsManager = friendsManager
    }

    fun setLoadImageCallback(imageLoadCallback: (Target<Drawable>) -> Unit): PersonalFeedAdapter =
        apply {
            onLoadImage = imageLoadCallback
        }
}
