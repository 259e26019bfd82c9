/*
 * Opens the post editor for a new or existing post, either from an activity or from a fragment
 * with a request code for a result. The three render flags default to true in every method.
 * categoryId defaults to null for new posts. An existing post is identified by a post type id
 * string together with a numeric post id.
 */
package ru.pelrorex.modules.core.navigator

import ru.pelrorex.modules.core.config.IRouter
import android.app.Activity
import androidx.fragment.app.Fragment

interface PostEditorNavigator {
    fun openNewPost(
        activity: Activity,
        categoryId: String? = null,
        renderAuthor: Boolean = true,
        renderCategory: Boolean = true,
        renderSport: Boolean = true,
    )

    fun openNewPostForResult(
        fragment: Fragment,
        requestCode: Int,
        categoryId: String? = null,
        renderAuthor: Boolean = true,
        renderCategory: Boolean = true,
        renderSport: Boolean = true,
    )

    fun openEditPost(
        activity: Activity,
        postTypeId: String,
        postId: Long,
        renderAuthor: Boolean = true,
        renderCategory: Boolean = true,
        renderSport: Boolean = true,
    )

    fun openEditPostForResult(
        fragment: Fragment,
        requestCode: Int,
        postTypeId: String,
        postId: Long,
        renderAuthor: Boolean = true,
        renderCategory: Boolean = true,
        renderSport: Boolean = true,
    )

    /**
     * Opens the choice among the blog editor's drafts through the router.
     */
    fun openBlogEditorDraftSelection(router: IRouter)
}
