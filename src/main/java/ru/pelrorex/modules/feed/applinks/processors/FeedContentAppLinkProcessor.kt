/*
 * Opens a news item, article or blog post from a link whose host matches one of those DocTypes.
 * Segment 0 is the numeric id and segment 1 an optional action. Extras and the comment_id query
 * parameter feed ItemParams and ContentFlowFragment, which loads through the single-item source
 * class chosen for the doc type. A "comments" or "add_comment" action starts a two-screen stack
 * itself and returns EMPTY_INTENT. Any other action returns the content intent for the caller to
 * start.
 */
package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import javax.inject.Inject
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.feed.cache.articles.ArticleSingleSource
import ru.pelrorex.modules.feed.cache.news.NewsSingleSource
import ru.pelrorex.modules.feed.cache.posts.PostSingleSource
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment

class FeedContentAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        val host = appLink.uri.host
        // Only these three doc types are accepted, which keeps the host lookup and the source
        // choice below within their handled cases.
        return host == DocType.NEWS.appLinkHost || host == DocType.MATERIAL.appLinkHost || host == DocType.BLOG_POST.appLinkHost
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A host that DocType cannot resolve throws instead of returning null.
        val docType = DocType.byAppLinkHost(appLink.uri.host!!) ?: error("")

        // A missing or non-numeric id gives null and no screen.
        val id = appLink.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        // The post id defaults to 0 when the extra is absent, and a negative value is clamped to
        // 0, so -5 becomes 0.
        val postId = appLink.extra.getLong("extra_post_id", 0L).coerceAtLeast(0L)
        // This is the comment_id that the comment overload of FeedContent adds; it is null when
        // that overload ran with openComments false.
        val commentId = appLink.uri.getQueryParameter("comment_id")

        val action = appLink.uri.pathSegments.getOrNull(1)

        val itemParams = ItemParams(
            id,
            postId,
            docType,
            appLink.extra.getBoolean("extra_is_recommendation")
        )

        // Each doc type maps to the data source class the fragment loads the item through.
        val flow = when (docType) {
            DocType.NEWS -> NewsSingleSource::class
            DocType.BLOG_POST -> PostSingleSource::class
            DocType.MATERIAL -> ArticleSingleSource::class
            else -> error("")
        }

        val fragment = ContentFlowFragment.newInstance(flow.java, itemParams, commentId)
        val contentActivityIntent = ContentActivity.createIntent(context, fragment, appLink.isFromPush)

        // For either comments action, content and comments screens are started here, and
        // EMPTY_INTENT is returned instead of an intent for the caller to start.
        return if (action == "comments" || action == "add_comment") {

            // The comments order is only taken from the third segment of a "comments" link
            val feedType = if (action == "comments") {
                appLink.uri.pathSegments.getOrNull(2)?.let { CommentsOrder.byPath(it) }
            } else {
                null
            }

            // Only "add_comment" opens the comments screen ready for a new comment.
            val commentsIntent = FeedCommentsActivity.createIntent(
                context,
                params = FeedCommentsParams(
                    id,
                    id,
                    -1L,
                    docType,
                    null,
                    null,
                    emptyList(),
                ),
                commentExtra = if (action == "add_comment") FeedCommentsActivity.CommentExtra.AddNew else null,
                initialOrder = feedType,
            )

            // The content activity goes first in the stack, so going back from comments lands on
            // the item.
            TaskStackBuilder
                .create(context)
                .addNextIntent(contentActivityIntent)
                .addNextIntent(commentsIntent)
                .startActivities()

            AppLinkProcessor.EMPTY_INTENT
        } else {
            contentActivityIntent
        }
    }
}
