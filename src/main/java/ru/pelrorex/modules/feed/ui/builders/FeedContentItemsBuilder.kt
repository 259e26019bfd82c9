/*
 * Turns one feed entry into the ordered UI items for its detail screen. The order is a gray
 * posted-time line, optionally followed by a content flag; a clickable or plain blog title for
 * blog posts; the title; the body; an optional poll; and attribution items. The body is a web view
 * of the raw content when there is no structured body, and otherwise the items from
 * StructuredBodyItemsBuilder. Attribution depends on the doc type: publisher and source link for
 * news, user name for blog posts, and an author list for any other type.
 */
package ru.pelrorex.modules.feed.ui.builders

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.spans.UrlSpan
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentAuthorsItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentBlogTitleItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentPublishedByItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentSourceItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTimeItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTitleItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentWebViewItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.PollRequestItem
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.text.apache.StringEscapeUtils
import ru.pelrorex.modules.utils.ui.span.TouchableSpan

class FeedContentItemsBuilder @Inject constructor(
    private val ctx: Context,
    private val structuredBodyBuilder: StructuredBodyItemsBuilder
) {
    /**
     * Link colors are resolved once at construction and reused for every source-link span.
     */
    @ColorInt
    private val normalLinkColor = ContextCompat.getColor(ctx, R.color.text_link)
    @ColorInt
    private val pressedLinkColor = ContextCompat.getColor(ctx, R.color.text_link_press)

    /**
     * A content option whose rusname contains this tag, compared ignoring case, gets no flag next
     * to the time.
     */
    private val tribunaTag: String = ctx.getString(R.string.tribune_tag)

    fun buildContentItems(feedItem: FeedItem): List<Item> {
        return mutableListOf<Item>().apply {
            val feed = feedItem.feed
            var timeString = SpannableStringBuilder(FeedHelper.makePostedTime(ctx, feed.postedTime))
            val grayColor = ContextCompat.getColor(ctx, R.color.text_gray)
            timeString.setSpan(ForegroundColorSpan(grayColor), 0, timeString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The flag is appended only when rusname is non-empty, rusname lacks the tag, and
            // colorCode is non-empty. The elvis defaults make a null contentOption fail every
            // check.
            if (feed.contentOption?.rusname?.length ?: 0 > 0 && !(feed.contentOption?.rusname?.contains(tribunaTag, true) ?: false)
                && feed.contentOption?.colorCode?.length ?: 0 > 0) {
                timeString = SpannableStringBuilder(timeString)
                    .append("   |  ")
                    .append(FeedHelper.makeContentFlag(feed.contentOption!!))
            }
            // Skipped only when the posted time is empty and no flag was added, because the flag
            // branch always appends a non-empty separator.
            if (timeString.isNotEmpty()) {
                add(FeedContentTimeItem(timeString, false, false))
            }
            if (feed.docType == DocType.BLOG_POST && StringUtils.notEmpty(feed.blogTitle)) {
                var blogTitle: CharSequence = StringEscapeUtils.unescapeHtml4(feed.blogTitle)
                // A blog id of 0 or an empty blog name gives a plain title. Otherwise the whole
                // title carries a TouchableSpan, which is passed to the item along with the blog
                // id and name.
                val blogTitleItem = if (feed.blogId != 0L && StringUtils.notEmpty(feed.blogName)) {
                    val span = TouchableSpan(ContextCompat.getColor(ctx, R.color.text_link), ContextCompat.getColor(ctx, R.color.text_link_press))
                    blogTitle = SpannableString(blogTitle)
                    blogTitle.setSpan(span, 0, blogTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    FeedContentBlogTitleItem(feed.blogId, feed.blogName, blogTitle, span)
                } else {
                    FeedContentBlogTitleItem(blogTitle)
                }
                add(blogTitleItem)
            }
            add(FeedContentTitleItem(StringEscapeUtils.unescapeHtml4(feed.title)))
            if (feed.structuredBody.isEmpty()) {
                add(FeedContentWebViewItem(feed.content))
            } else {
                addAll(structuredBodyBuilder.build(feed.structuredBody))
            }
            // Only positive poll ids add a poll item.
            if (feed.pollId > 0) {
                add(PollRequestItem(feed.pollId, true))
            }
            addAll(buildCopyrightItems(feed))
        }
    }

    private fun buildCopyrightItems(feed: Feed): List<Item> {
        val list = mutableListOf<Item>()
        if (feed.docType == DocType.NEWS) {
            // Records whether a publisher line was added; the source item's last argument is its
            // negation.
            var published = false
            if (StringUtils.notEmpty(feed.nick)) {
                list.add(FeedContentPublishedByItem(ctx.getString(R.string.published_by, feed.nick)))
                published = true
            }
            val linkHref = feed.sourceLinkHref
            val linkTitle = StringEscapeUtils.unescapeHtml4(feed.sourceLinkTitle)
            // With both href and title, the title becomes a UrlSpan link after the source prefix.
            // With only a title, plain text is used, and with neither, no source item is added.
            if (StringUtils.notEmpty(linkHref) && StringUtils.notEmpty(linkTitle)) {
                val linkSpan = UrlSpan(feed.sourceLinkHref, normalLinkColor, pressedLinkColor)
                val linkTitleString = SpannableString(linkTitle)
                linkTitleString.setSpan(linkSpan, 0, linkTitleString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val authorsString = TextUtils.concat(ctx.getString(R.string.source_for_link), linkTitleString)
                list.add(FeedContentSourceItem(authorsString, linkSpan, !published))
            } else {
                if (StringUtils.notEmpty(linkTitle)) {
                    list.add(FeedContentSourceItem(ctx.getString(R.string.source, linkTitle), null, !published))
                }
            }
        } else if (feed.docType == DocType.BLOG_POST) {
            if (StringUtils.notEmpty(feed.userName)) {
                list.add(FeedContentPublishedByItem(ctx.getString(R.string.published_by, feed.userName)))
            }
        } else if (CollectionUtils.notEmpty(feed.authors)) {
            // Authors are joined with a comma divider for doc types other than news and blog
            // posts.
            list.add(FeedContentAuthorsItem(StringUtils.concatThroughDivider(",", feed.authors)))
        }
        return list
    }
}
