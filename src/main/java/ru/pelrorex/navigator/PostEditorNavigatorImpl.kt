/*
 * Opens blog and post screens for the post editor by building intents and starting them on the
 * given context. A blog opens as BlogFragment inside ContainerActivity. A single post opens in
 * ContentActivity with FeedParams carrying the blog name, the post id and the BLOG_POST doc type.
 */
package ru.pelrorex.navigator

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.feed.cache.params.FeedParams
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment
import ru.pelrorex.modules.postseditor.other.PostEditorNavigator

class PostEditorNavigatorImpl @Inject constructor(
    urlOpenResolver: UrlOpenResolver,
) : PostEditorNavigator {

    override fun openBlog(context: Context, blogWebName: String) {
        context.startActivity(ContainerActivity.createIntent(context, BlogFragment.newInstance(blogWebName)))
    }

    override fun openPost(context: Context, blogWebName: String, id: Long) {
        // The source key and the trailing false are handed to ContentActivity.createIntent exactly
        // as written here.
        context.startActivity(ContentActivity.createIntent(context, "post_single_source", FeedParams()
                .setBlogName(blogWebName)
                .setId(id)
                .setDocType(DocType.BLOG_POST),
            false
        ))
    }

}
