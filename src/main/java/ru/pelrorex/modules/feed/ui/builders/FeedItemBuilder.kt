/*
 * Turns Feed documents into FeedItem list rows. The list build drops advert documents unless the
 * ad holder allows ads, then sends each document through the single-item build. That build picks a
 * type-specific builder by docType and skips unknown types. Every type builder fills title and
 * posted time, and some also add an image, a category label, a comment counter or a rating. The
 * category label is looked up only when the config flag allows it and the section is one of a few
 * general feeds. The single-item build then sets the divider, recommendation and personal flags,
 * and fromBookmark reuses it with an HTML-decoded title.
 */
package ru.pelrorex.modules.feed.ui.builders

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.comments.ui.util.CommentsUtils
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.rate.RateHelper
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.media
import ru.pelrorex.modules.feed.api.model.isAdvert
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.utils.text.TextUtils

class FeedItemBuilder @Inject constructor(
    private val ctx: Context,
    private val showAd: ShowAdHolder,
    private val categoriesManager: CategoriesManager,
    appConfig: ApplicationConfig
) {
    /**
     * Computed once from the config at construction; when false, no builder looks up a category
     * and categoryName stays empty.
     */
    private val needToShowCategory = ApplicationConfig.isFlagmanOrTribuna(appConfig)

    fun build(
        feed: List<Feed>,
        sectionId: Long = Categories.ALL.id,
        classicPost: Boolean = false,
        mainNews: Boolean = true,
        recommendation: Boolean = false,
        personal: Boolean = false
    ): List<FeedItem> {
        if (feed.isEmpty()) {
            return ArrayList()
        }

        // Adverts are kept only while showAd.get() returns true, and non-advert documents always
        // pass; the ad check is read again for each document.
        val newsList = feed.filterTo(mutableListOf()) { doc ->
            showAd.get() || !doc.isAdvert
        }

        // Documents whose docType has no builder yield null and are dropped, so the result can be
        // shorter than the filtered list; showDivider keeps its default true here.
        return newsList.mapNotNull { build(it, sectionId, classicPost, mainNews, recommendation, personal) }.toMutableList()
    }

    /**
     * Passes the ALL section and leaves recommendation, personal and showDivider at their
     * defaults.
     */
    fun build(feed: Feed, classicPost: Boolean, mainNews: Boolean): Item? {
        return build(feed, Categories.ALL.id, classicPost, mainNews)
    }

    fun build(
        feed: Feed,
        sectionId: Long = Categories.ALL.id,
        classicPost: Boolean = false,
        mainNews: Boolean = true,
        recommendation: Boolean = false,
        personal: Boolean = false,
        showDivider: Boolean = true
    ): FeedItem? {
        // Only VIDEO, MATERIAL, BLOG_POST, NEWS and PERSONAL_DIGEST produce an item; any other
        // docType gives null, and the safe calls below then do nothing.
        val item =
            when (feed.docType) {
                DocType.VIDEO -> buildVideoItem(feed)
                DocType.MATERIAL -> buildArticleItem(feed, sectionId)
                DocType.BLOG_POST -> buildPostItem(feed, sectionId, classicPost)
                DocType.NEWS, DocType.PERSONAL_DIGEST -> buildNewsItem(feed, sectionId, mainNews)
                else -> null
            }

        // These flags are applied after the type builder runs, so a NEWS feed built with
        // recommendation = true comes back with isRecommendation set to true.
        item?.showDivider = showDivider
        item?.isRecommendation = recommendation
        item?.setPersonal(personal)
        return item
    }

    private fun buildNewsItem(
        feed: Feed,
        sectionId: Long,
        mainNews: Boolean
    ): FeedItem {
        // The main-news form applies only when the document is main and the caller asks for it;
        // feed.isMain true with mainNews false builds the plain title.
        val title = FeedHelper.makeTitle(ctx, feed, feed.isMain && mainNews)
        val postedTime = FeedHelper.makePostedTime(ctx, feed.postedTime)
        val categoryId = feed.categoryId
        // News shows a category label in the ALL, MAIN_NEWS and PERSONAL_FEED sections; in any
        // other section no lookup runs and the label stays empty.
        val category = if (needToShowCategory && (sectionId == Categories.ALL.id
                || sectionId == Categories.MAIN_NEWS.id
                || sectionId == Categories.PERSONAL_FEED.id)) {
            categoriesManager.getBlocking(categoryId)
        } else {
            null
        }
        // A missing category or name yields an empty string, never null.
        val categoryName = category?.name?.let {
            ctx.getString(R.string.category_placeholder, it)
        }.orEmpty()

        return FeedItem(feed).apply {
            this.title = title
            this.time = postedTime
            this.categoryName = categoryName
        }
    }

    private fun buildArticleItem(
        feed: Feed,
        sectionId: Long
    ): FeedItem {
        val title = FeedHelper.makeTitle(ctx, feed, false)
        val postedTime = FeedHelper.makePostedTime(ctx, feed.postedTime)
        val categoryId = feed.categoryId
        // Unlike news, articles leave MAIN_NEWS out of the sections that show a category.
        val category = if (needToShowCategory && (sectionId == Categories.ALL.id || sectionId == Categories.PERSONAL_FEED.id)) {
            categoriesManager.getBlocking(categoryId)
        } else {
            null
        }
        val categoryName = category?.name?.let { ctx.getString(R.string.category_placeholder, it) }
        val commentCount = feed.commentCount
        val hot = feed.isHot
        val areCommentsDisabled = feed.areCommentsDisabled()
        // The comment text is built with an empty prefix from the count, the hot flag and the
        // disabled flag.
        val commentsCountSequence = CommentsUtils.makeTextWithCommentCount(ctx, "", commentCount, hot, areCommentsDisabled)

        return FeedItem(feed).apply {
            this.title = title
            this.time = postedTime
            this.image = feed.imageTop.orEmpty()
            this.categoryName = categoryName.orEmpty()
            setCommentsCountSequence(commentsCountSequence)
        }
    }

    private fun buildPostItem(
        feed: Feed,
        sectionId: Long,
        classicPost: Boolean
    ): FeedItem {
        val title = FeedHelper.makeTitle(ctx, feed, false)
        val postedTime = FeedHelper.makePostedTime(ctx, feed.postedTime)
        val ratingString = RateHelper.createSpannableRate(ctx, feed.rateTotal, true)
        val categoryId = feed.categoryId
        // Posts show a category only in the ALL section.
        val category = if (needToShowCategory && sectionId == Categories.ALL.id) {
            categoriesManager.getBlocking(categoryId)
        } else {
            null
        }
        val categoryName = category?.name?.let { ctx.getString(R.string.category_placeholder, it) }
        val commentCount = feed.commentCount
        val hot = feed.isHot
        val areCommentsDisabled = feed.areCommentsDisabled()
        val commentsCountSequence = CommentsUtils.makeTextWithCommentCount(ctx, "", commentCount, hot, areCommentsDisabled)

        return FeedItem(feed).apply {
            // Posts take their image from the media extension property, unlike articles (imageTop)
            // and videos (imageThumb).
            this.image = feed.media
            this.categoryName = categoryName.orEmpty()
            this.title = title
            this.time = postedTime
            forceClassicBlogPostView = classicPost
            rateSequenceWithPlus = ratingString
            setCommentsCountSequence(commentsCountSequence)
        }
    }

    /**
     * Videos get no category, comment text or rating, only title, time and a thumbnail.
     */
    private fun buildVideoItem(feed: Feed): FeedItem {
        val title = FeedHelper.makeTitle(ctx, feed, false)
        val postedTime = FeedHelper.makePostedTime(ctx, feed.postedTime)

        return FeedItem(feed).apply {
            this.feed = feed
            this.time = postedTime
            this.title = title
            this.image = feed.imageThumb.orEmpty()
        }
    }

    fun fromBookmark(feed: Feed): FeedItem {
        // The !! throws NullPointerException when the docType has no builder, so only the
        // supported document types can be turned into bookmark items here; the section is ALL, so
        // a category lookup can happen.
        val item = build(feed, mainNews = true)!!
        // The built title is replaced with the raw title decoded from HTML, discarding the one
        // made by makeTitle.
        val title = TextUtils.fromHtml(feed.title)

        item.title = title
        item.displayAsBookmark = true
        return item
    }
}
