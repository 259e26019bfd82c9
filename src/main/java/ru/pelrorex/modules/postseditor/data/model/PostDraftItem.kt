/*
 * Holds one post draft as a list item with two notions of sameness. List diffing uses the post id
 * for identity and compares a subset of fields for content. The equals and hashCode methods
 * compare all six fields.
 */
package ru.pelrorex.modules.postseditor.data.model

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class PostDraftItem(
    val postId: Long,
    val blogName: String,
    val blogWebName: String,
    val title: String,
    val topImage: String?,
    val time: Long
) : Item(), DiffItem<PostDraftItem> {

    /**
     * Identity for diffing is the post id alone, so an edited draft keeps its row and only its
     * content is rebound.
     */
    override fun areItemsTheSame(newItem: PostDraftItem): Boolean = postId == newItem.postId
    /**
     * blogWebName is left out here, so a change to it alone counts as unchanged content for
     * diffing, even though equals treats the items as different.
     */
    override fun areContentsTheSame(newItem: PostDraftItem): Boolean {
        return title == newItem.title &&
            topImage == newItem.topImage &&
            blogName == newItem.blogName &&
            time == newItem.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostDraftItem) return false

        if (postId != other.postId) return false
        if (blogName != other.blogName) return false
        if (blogWebName != other.blogWebName) return false
        if (title != other.title) return false
        if (topImage != other.topImage) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Hashes the same six fields that equals checks, so equal items hash alike. A null topImage
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = 31 * result + blogName.hashCode()
        result = 31 * result + blogWebName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostDraftItem(postId=$postId, blogName=$blogName, blogWebName=$blogWebName, " +
            "title=$title, topImage=$topImage, time=$time)"
    }
}
