/*
 * Maps comments from two sources, the GraphQL CommentData fragment and the REST Comment model,
 * onto the one CommentItem shape the comment lists use. Both paths share the private helpers.
 * buildBody makes links clickable when they are allowed, buildParentTitle builds the coloured
 * reply header, and absoluteUrl resolves avatar paths against the locale's base URL. The GraphQL
 * path carries the full state (blacklist, deletion, blocking, donation, tier and rating), while
 * the REST path fills those with defaults.
 */
package ru.pelrorex.modules.comments.ui.builders

import android.content.Context
import android.text.SpannableString
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.graphql.comments.fragment.CommentData
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.donations.data.mappers.DonationsMapper
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.span.SafeUrlSpan

/**
 * Builds the comment items that the comment lists show, from the GraphQL comment (CommentData)
 * or from a comment the REST API returned after posting.
 */
class CommentItemBuilder @Inject constructor(
    private val context: Context,
    private val localeHolder: ILocaleHolder,
    private val donationsMapper: DonationsMapper
) : ICommentsItemBuilder {

    /**
     * The tier comes from the caller, not from the comment data. Ids that don't parse as Long
     * become 0, for the author and the parent alike.
     */
    fun buildCommentItem(commentData: CommentData, tier: CommentTier): CommentItem {
        val author = commentData.author
        val parent = commentData.parentComment
        // The same epoch value feeds both time and the relative date text, so the two always
        // agree.
        val time = commentData.published.epoch.toLong()
        // A donation is shown only when its mapped status is paid; its amount is formatted through
        // Float. rateAfter is plus minus minus: 12 plus and 5 minus give 7.
        return CommentItem(
            strId = commentData.id,
            body = buildBody(commentData.text, commentData.linksEnabled),
            time = time,
            date = DateTimeUtils.createRelativeDateTime(context, time),
            userBalls = author.balls,
            userId = author.id.toLongOrNull() ?: 0L,
            userName = author.nick.trim(),
            userAvatar = author.picture?.url?.let(::absoluteUrl),
            userRating = author.rate.points,
            linksEnabled = commentData.linksEnabled,
            isInBlacklist = commentData.isInBlacklist,
            isReported = false,
            isDeleted = commentData.isDeleted,
            isBlocked = author.blocked,
            parentStrId = parent?.id,
            parentTitle = parent?.let { buildParentTitle(it.author.nick) },
            parentBody = parent?.text,
            parentUserId = parent?.author?.id?.toLongOrNull() ?: 0L,
            parentIsInBlacklist = parent?.isInBlacklist ?: false,
            parentIsDeleted = parent?.isDeleted ?: false,
            parentIsBlocked = parent?.author?.blocked ?: false,
            donation = commentData.donation
                ?.takeIf { isPaid(donationsMapper.mapDonationStatus(it.status)) }
                ?.let { DonationsUtils.formatBalance(it.amount.toFloat(), true) },
            tier = tier,
            rate = Rate(
                rateAfter = commentData.rating.plus - commentData.rating.minus,
                ratePlus = commentData.rating.plus,
                rateMinus = commentData.rating.minus
            )
        )
    }

    /**
     * Each REST comment goes through the Comment overload below.
     */
    override fun buildCommentsList(comments: List<Comment>): List<CommentItem> = comments.map(::buildCommentItem)

    /** A comment as the REST API returns it after posting or editing (first tier, not rated yet). */
    fun buildCommentItem(comment: Comment): CommentItem {
        // The REST model has no deletion, blocking, donation or parent-state data, so those are
        // false or null and userRating is 0. An empty avatar string becomes null instead of the
        // bare base URL.
        val parent = comment.parentComment
        return CommentItem(
            strId = comment.id,
            body = buildBody(comment.content, comment.isLinksEnabled),
            time = comment.postedTime,
            date = DateTimeUtils.createRelativeDateTime(context, comment.postedTime),
            userBalls = comment.userBalls,
            userId = comment.userId,
            userName = comment.userName.trim(),
            userAvatar = comment.userAvatar.takeIf { it.isNotEmpty() }?.let(::absoluteUrl),
            userRating = 0,
            linksEnabled = comment.isLinksEnabled,
            isInBlacklist = comment.isInBlacklist,
            isReported = false,
            isDeleted = false,
            isBlocked = false,
            parentStrId = parent?.id,
            parentTitle = parent?.let { buildParentTitle(it.userName) },
            parentBody = parent?.content,
            parentUserId = parent?.userId ?: 0L,
            parentIsInBlacklist = false,
            parentIsDeleted = false,
            parentIsBlocked = false,
            donation = null,
            tier = CommentTier.ONE,
            rate = Rate(
                rateAfter = comment.rateTotal,
                ratePlus = comment.ratePlus,
                rateMinus = comment.rateMinus
            )
        )
    }

    /** Links are made clickable only where the server allows links in the comment. */
    private fun buildBody(text: String, linksEnabled: Boolean): CharSequence {
        if (!linksEnabled) return text
        val spannable = SpannableString(text)
        // Linkify marks matches of TextUtils.URL_PATTERN as URL spans; SafeUrlSpan.replaceURLSpans
        // then swaps those for its own spans in the two URL colours.
        Linkify.addLinks(spannable, TextUtils.URL_PATTERN, "")
        return SafeUrlSpan.replaceURLSpans(
            spannable,
            ContextCompat.getColor(context, R.color.ut_url_1),
            ContextCompat.getColor(context, R.color.ut_url_2)
        )
    }

    /**
     * The header is the comments_parent string, a space and the trimmed nick; the part matching
     * comments_parent_comment is coloured ut_url_1.
     */
    private fun buildParentTitle(parentUserName: String): CharSequence {
        return TextUtils.getSpannableWithColoredSubstring(
            context,
            context.getString(R.string.comments_parent) + " " + parentUserName.trim(),
            context.getString(R.string.comments_parent_comment),
            R.color.ut_url_1
        )
    }

    /** Avatar paths without a scheme are paths on the site. */
    private fun absoluteUrl(url: String): String {
        // Only http: and https: prefixes count as absolute. For example "/img/a.png" becomes the
        // base URL followed by "/img/a.png", and "//host/x" is prefixed too.
        return if (url.startsWith("http:") || url.startsWith("https:")) url else localeHolder.baseUrl + url
    }

    private fun isPaid(status: DonationStatus): Boolean {
        // Any other status leaves donation null, so unconfirmed payments show no amount.
        return status == DonationStatus.CONFIRMED || status == DonationStatus.COMPLETED
    }
}
