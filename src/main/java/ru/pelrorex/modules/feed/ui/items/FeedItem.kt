/*
 * Wraps a Feed record as a list item and decides which row layout it uses, which rating target it
 * maps to and when it can act as a teaser. Layouts are chosen in priority order: personal first,
 * then recommendation, then a standard choice by document type and image. Rate reads and writes go
 * straight through to the wrapped feed. Diffing matches items by feed id and compares displayed
 * fields for content, and equals requires both checks to pass.
 */
package ru.pelrorex.modules.feed.ui.items

import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.utils.text.TextUtils

class FeedItem(var feed: Feed) : Item(), DiffItem<FeedItem>, DocTypable, RateInfoPanel.RateInfoItem, TeaserItem {

    enum class RecommenderArticleVariant {
        OLD, TEST1, TEST2
    }

    // region Items fields

    var displayAsBookmark: Boolean = false
    var forceClassicBlogPostView: Boolean = false

    var isRecommendation: Boolean = false
    var recommenderArticleVariant = RecommenderArticleVariant.OLD
    override var isAlreadyReposted: Boolean = false
    override val isOwnItem: Boolean = false

    var rateSequenceWithPlus: CharSequence = ""
    override var rateInProgress: Boolean = false
    override var repostCount: Int = 0

    var time: String = ""
    var showDivider: Boolean = true
    /**
     * This is computed once on first read. Changing time or categoryName afterwards does not
     * update it, so both must be set before it is read.
     */
    val timeWithCategory by lazy(LazyThreadSafetyMode.NONE) { time + categoryName }
    var categoryName = ""

    var image = ""
    /**
     * It is private, so it changes only through the chaining setPersonal.
     */
    private var isPersonal = false
    var pinned = false

    override val id: Long
        get() = feedId

    /**
     * This is captured from the feed given at construction. If feed is replaced later it keeps the
     * old id, while id and feedId read the current feed.
     */
    override val rateableItemId: String = feedId.toString()

    // endregion

    val feedId: Long
        get() = feed.id

    /**
     * The HTML is converted once at construction, so later changes to feed do not reach it.
     */
    val blogTitle: CharSequence = TextUtils.fromHtml(feed.blogTitle)
    var title: CharSequence = ""
    val applink = feed.applink

    /**
     * A material or blog post with an image gets the article layout unless
     * forceClassicBlogPostView is set. Video has its own layout, and every other type falls back
     * to news.
     */
    private val standardViewType: Int
        get() {
            var viewType = VIEW_TYPE_NEWS
            when (docType) {
                DocType.MATERIAL, DocType.BLOG_POST -> {
                    viewType = when {
                        image.isEmpty() || forceClassicBlogPostView -> VIEW_TYPE_POST
                        else -> VIEW_TYPE_ARTICLE
                    }
                }
                DocType.VIDEO -> viewType = VIEW_TYPE_VIDEO
                else -> {
                }
            }
            return viewType
        }

    private val personalViewType: Int
        get() = when (docType) {
            DocType.VIDEO -> VIEW_TYPE_VIDEO
            DocType.MATERIAL, DocType.BLOG_POST -> VIEW_TYPE_PERSONAL_ARTICLE
            else -> VIEW_TYPE_PERSONAL_NEWS
        }

    /**
     * OLD, like any variant other than the two test values, uses the plain article layout.
     */
    private val recommenderViewType: Int
        get() = when (recommenderArticleVariant) {
            RecommenderArticleVariant.TEST1 -> VIEW_TYPE_RECOMMENDER_ARTICLE_1
            RecommenderArticleVariant.TEST2 -> VIEW_TYPE_RECOMMENDER_ARTICLE_2
            else -> VIEW_TYPE_ARTICLE
        }

    override val docType: DocType
        get() = feed.docType

    override var rate: Rate
        get() = Rate(feed.rateTotal, feed.ratePlus, feed.rateMinus, "")
        set(rate) {
            // rateAfter becomes the stored total. The Rate string is not kept, and the getter
            // always rebuilds it as empty.
            feed.rateTotal = rate.rateAfter
            feed.ratePlus = rate.ratePlus
            feed.rateMinus = rate.rateMinus
        }

    override val rateTarget: RateTarget
        get() = when (docType) {
            DocType.MATERIAL -> RateTarget.ARTICLE
            DocType.BLOG_POST -> RateTarget.POST
            DocType.NEWS -> RateTarget.NEWS
            else -> RateTarget.UNDEFINED
        }

    /**
     * Personal wins over recommendation, so an item with both flags set gets the personal layout.
     */
    override val viewType: Int
        get() = when {
            isPersonal -> personalViewType
            isRecommendation -> recommenderViewType
            else -> standardViewType
        }

    override val timestamp: Long
        get() = feed.postedTime

    override var commentsCountSequence: CharSequence = ""
        private set

    fun setPersonal(isPersonal: Boolean): FeedItem {
        this.isPersonal = isPersonal
        return this
    }

    fun setCommentsCountSequence(commentsCountSequence: CharSequence): FeedItem {
        this.commentsCountSequence = commentsCountSequence
        return this
    }

    override val teaserFeed: Feed?
        get() {
            // A teaser needs both an image and an article-like layout. For example, a video item
            // with an image still returns null.
            if (image.isEmpty()) return null

            return when (viewType) {
                VIEW_TYPE_POST,
                VIEW_TYPE_ARTICLE,
                VIEW_TYPE_PERSONAL_ARTICLE,
                VIEW_TYPE_RECOMMENDER_ARTICLE_1,
                VIEW_TYPE_RECOMMENDER_ARTICLE_2 -> feed
                else -> null
            }
        }

    override fun areItemsTheSame(newItem: FeedItem): Boolean = feedId == newItem.feedId

    override fun areContentsTheSame(newItem: FeedItem): Boolean {
        // isMain counts only for news. Text fields are compared as strings, so a difference only
        // in spans does not count as a change.
        return title.toString() == newItem.title.toString() &&
            (docType != DocType.NEWS || feed.isMain == newItem.feed.isMain) &&
            blogTitle.toString() == newItem.blogTitle.toString() &&
            time == newItem.time &&
            image == newItem.image &&
            commentsCountSequence.toString() == newItem.commentsCountSequence.toString() &&
            feed.isHot == newItem.feed.isHot &&
            pinned == newItem.pinned
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + feedId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FeedItem) return false

        // Two items are equal only when they share a feed id and all compared display fields
        // match.
        return this.areItemsTheSame(other) && this.areContentsTheSame(other)
    }

    companion object {
        @JvmField
        val EMPTY = FeedItem(Feed.EMPTY)

        /**
         * Layout resource ids double as the view type ids.
         */
        val VIEW_TYPE_NEWS = R.layout.item_news

        val VIEW_TYPE_POST = R.layout.item_blog_post

        val VIEW_TYPE_ARTICLE = R.layout.item_article

        val VIEW_TYPE_VIDEO = R.layout.item_feed_video

        val VIEW_TYPE_PERSONAL_NEWS = R.layout.item_personal_news

        val VIEW_TYPE_PERSONAL_ARTICLE = R.layout.item_personal_article

        val VIEW_TYPE_RECOMMENDER_ARTICLE_1 = R.layout.item_recommender_article_1

        val VIEW_TYPE_RECOMMENDER_ARTICLE_2 = R.layout.item_recommender_article_2
    }
}

/**
 * Packs the feed id, post id, document type and recommendation flag into request parameters.
 */
fun FeedItem.toItemParams(): ItemParams = ItemParams(feedId, feed.postId, docType, this.isRecommendation)
