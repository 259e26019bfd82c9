/*
 * Opens the post editor screen inside fragment_container. The companion factory methods pack an
 * optional blog web name, an optional post id and three auto-open flags into an Intent. onCreate
 * reads those extras back through createFragment, which builds either an edit-mode or a new-post
 * PostEditorFragment. The fragment is created only on first launch, so the factories and
 * createFragment must use the same extra keys and defaults.
 */
package ru.pelrorex.modules.postseditor.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.postseditor.ui.fragments.PostEditorFragment

class PostEditorActivity : ToolbarActivity(R.layout.activity_toolbar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager re-attaches the saved fragment, so replacing it here
        // would throw away that restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createFragment())
                .commit()
        }
    }

    private fun createFragment(): PostEditorFragment {
        val blogWebName = intent.getStringExtra(EXTRA_BLOG_WEBNAME)
        // A missing post id reads as 0. For example, getNewPostIntent with blog "x" stores no id,
        // so postId is 0 and the new-post branch runs with "x".
        val postId = intent.getLongExtra(EXTRA_POST_ID, 0)
        // Absent flags default to true, the same defaults the factory methods use, so an Intent
        // built elsewhere without these extras behaves like the defaults.
        val autoOpenPost = intent.getBooleanExtra(EXTRA_AUTO_OPEN_POST, true)
        val autoOpenBlog = intent.getBooleanExtra(EXTRA_AUTO_OPEN_BLOG, true)
        val autoOpenDrafts = intent.getBooleanExtra(EXTRA_AUTO_OPEN_DRAFTS, true)
        // An existing post is edited only when both the blog and a valid post id are given
        return if (blogWebName != null && postId > 0) {
            PostEditorFragment.newInstanceForEdit(blogWebName, postId, autoOpenPost, autoOpenBlog, autoOpenDrafts)
        } else {
            PostEditorFragment.newInstanceForNewPost(blogWebName, autoOpenPost, autoOpenBlog, autoOpenDrafts)
        }
    }

    companion object {
        private const val EXTRA_BLOG_WEBNAME = "EXTRA_BLOG_WEBNAME"
        private const val EXTRA_POST_ID = "EXTRA_POST_ID"
        private const val EXTRA_AUTO_OPEN_POST = "EXTRA_AUTO_OPEN_POST"
        private const val EXTRA_AUTO_OPEN_BLOG = "EXTRA_AUTO_OPEN_BLOG"
        private const val EXTRA_AUTO_OPEN_DRAFTS = "EXTRA_AUTO_OPEN_DRAFTS"

        @JvmStatic
        @JvmOverloads
        fun getNewPostIntent(
            context: Context,
            blogWebName: String? = null,
            autoOpenPost: Boolean = true,
            autoOpenBlog: Boolean = true,
            autoOpenDrafts: Boolean = true
        ): Intent = Intent(context, PostEditorActivity::class.java).apply {
            // A null or empty name is left out of the Intent, so createFragment reads null and the
            // new-post editor gets no blog.
            if (!blogWebName.isNullOrEmpty()) {
                putExtra(EXTRA_BLOG_WEBNAME, blogWebName)
            }
            putExtra(EXTRA_AUTO_OPEN_BLOG, autoOpenBlog)
            putExtra(EXTRA_AUTO_OPEN_POST, autoOpenPost)
            putExtra(EXTRA_AUTO_OPEN_DRAFTS, autoOpenDrafts)
        }

        @JvmStatic
        @JvmOverloads
        fun getEditPostIntent(
            context: Context,
            blogWebName: String,
            postId: Long,
            autoOpenPost: Boolean = true,
            autoOpenBlog: Boolean = true,
            autoOpenDrafts: Boolean = true
        ): Intent = Intent(context, PostEditorActivity::class.java).apply {
            putExtra(EXTRA_BLOG_WEBNAME, blogWebName)
            // A postId of 0 or less makes createFragment open the new-post editor for this blog
            // instead of editing a post.
            putExtra(EXTRA_POST_ID, postId)
            putExtra(EXTRA_AUTO_OPEN_BLOG, autoOpenBlog)
            putExtra(EXTRA_AUTO_OPEN_POST, autoOpenPost)
            putExtra(EXTRA_AUTO_OPEN_DRAFTS, autoOpenDrafts)
        }
    }
}
