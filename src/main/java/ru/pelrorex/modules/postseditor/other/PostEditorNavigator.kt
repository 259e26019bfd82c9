/*
 * Declares navigation hooks for opening a post by tag and ID, or a blog.
 */
package ru.pelrorex.modules.postseditor.other

import android.content.Context

interface PostEditorNavigator {

    fun openPost(context: Context, tagName: String, postId: Long)

    fun openBlog(context: Context, blogName: String)
}
