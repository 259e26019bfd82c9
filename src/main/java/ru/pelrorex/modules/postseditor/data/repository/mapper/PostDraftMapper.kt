/*
 * Turns one post from the user's drafts query result into the flat draft item the post editor
 * lists, filling blog fields from the post's blog or section.
 */
package ru.pelrorex.modules.postseditor.data.repository.mapper

import javax.inject.Inject

import ru.pelrorex.graphql.postseditor.GetUserPostDraftsQuery
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem

class PostDraftMapper @Inject constructor() {

    fun map(post: GetUserPostDraftsQuery.Post): PostDraftItem {
        val blog = post.blog

        // Blog name and web name fall back to the section, then to an empty string; the epoch is
        // multiplied by 1000, so 5 becomes 5000 milliseconds.
        return PostDraftItem(
            postId = post.id.toLong(),
            blogName = blog?.name ?: post.section?.name ?: "",
            blogWebName = blog?.webname ?: post.section?.webname ?: "",
            title = post.title,
            topImage = post.topPicture?.url,
            time = post.published.epoch * 1000L
        )
    }
}
