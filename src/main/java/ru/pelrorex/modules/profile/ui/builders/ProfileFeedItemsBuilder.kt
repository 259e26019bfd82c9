/*
 * Turns a UserFeed into a flat list of adapter items: a comments section, then a posts section.
 * Each section is a title labelled with the formatted total count, then its items, then a show-all
 * row when more pages exist. A section whose built items are empty is dropped, title included.
 * Comments map one-to-one to ProfileFeedCommentItem, while posts go through the shared
 * FeedItemBuilder.
 */
package ru.pelrorex.modules.profile.ui.builders

import javax.inject.Inject

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.api.model.recommender.toFeed
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.profile.data.model.UserFeed
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.utils.text.TextUtils

class ProfileFeedItemsBuilder @Inject constructor(
    private val feedItemsBuilder: FeedItemBuilder,
    private val resourceManager: ResourceManager
) {

    /**
     * The call order fixes the on-screen order, with comments always above posts.
     */
    fun build(feed: UserFeed): List<Item> =
        buildList {
            addCommentsSection(feed)
            addPostsSection(feed)
        }

    private fun MutableList<Item>.addCommentsSection(feed: UserFeed) {
        val result = feed.comments
        val section = ProfileFeedSection.COMMENTS
        // An empty list becomes null here, so a section with no items returns before anything is
        // added.
        val data = buildComments(result).ifEmpty { null } ?: return

        // The label uses totalCount from the paging result, not the number of items shown, so it
        // can exceed the rows listed below it.
        add(SectionTitle2Item(
            title = resourceManager.getString(section.titleResId),
            extra = SectionTitle2Item.Extra.Label(TextUtils.separateThousands(result.totalCount)),
            type = section)
        )

        addAll(data)

        // The show-all row is added only when the paging result reports more data beyond this
        // page.
        if (result.hasMore) {
            add(SectionShowAllItem(resourceManager.getString(section.showAllTextResId), section))
        }
    }

    private fun MutableList<Item>.addPostsSection(feed: UserFeed) {
        val result = feed.posts
        val section = ProfileFeedSection.POSTS
        val data = buildPosts(result).ifEmpty { null } ?: return

        add(SectionTitle2Item(
            title = resourceManager.getString(section.titleResId),
            extra = SectionTitle2Item.Extra.Label(TextUtils.separateThousands(result.totalCount)),
            type = section)
        )

        addAll(data)

        if (result.hasMore) {
            add(SectionShowAllItem(resourceManager.getString(section.showAllTextResId), section))
        }
    }

    fun buildComments(result: PagingResult<String, CommentWithDocument>): List<Item> =
        result.data.map(::ProfileFeedCommentItem)

    /**
     * Documents for which FeedItemBuilder returns null are dropped, so the post list can be
     * shorter than result.data.
     */
    fun buildPosts(result: PagingResult<String, Document>): List<Item> =
        result.data.mapNotNull { document -> feedItemsBuilder.build(document.toFeed()) }
}
