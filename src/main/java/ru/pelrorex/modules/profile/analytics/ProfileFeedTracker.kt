/*
 * Reports profile feed analytics through the injected Analytics. Each call builds its event with
 * ProfileEvents.Feed and forwards the caller's AppLink. trackScroll maps a scrolled item to a
 * section and reports that section's view at most once per tracker instance, using the
 * trackedSections set as shared state. The click methods report on every call.
 */
package ru.pelrorex.modules.profile.analytics

import androidx.collection.ArraySet
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import javax.inject.Inject

class ProfileFeedTracker @Inject constructor(
        private val analytics: Analytics
) {

    // Each section's view is tracked only once
    private val trackedSections = ArraySet<ProfileFeedSection>()

    /**
     * A FeedItem counts as POSTS and a ProfileFeedCommentItem as COMMENTS; any other item type is
     * ignored.
     */
    fun trackScroll(item: Item, appLink: AppLink) {
        when (item) {
            is FeedItem            -> trackSectionView(ProfileFeedSection.POSTS, appLink)
            is ProfileFeedCommentItem -> trackSectionView(ProfileFeedSection.COMMENTS, appLink)
        }
    }

    private fun trackSectionView(section: ProfileFeedSection, link: AppLink) {
        // The link from the first call for a section is the one recorded. The set is only ever
        // added to, so views are reported again only by a new tracker instance.
        if (!trackedSections.contains(section)) {
            analytics.track(ProfileEvents.Feed.ViewSection(section), link)
            trackedSections.add(section)
        }
    }

    fun trackCommentClick(comment: CommentWithDocument, appLink: AppLink) {
        // Comments are identified by the nested comment's strId, while posts use feedId converted
        // to a string.
        analytics.track(ProfileEvents.Feed.ClickItem(ProfileFeedSection.COMMENTS, comment.comment.strId), appLink)
    }

    fun trackPostClick(item: FeedItem, appLink: AppLink) {
        analytics.track(ProfileEvents.Feed.ClickItem(ProfileFeedSection.POSTS, item.feedId.toString()), appLink)
    }

    fun trackShowAllClick(section: ProfileFeedSection, appLink: AppLink) {
        analytics.track(ProfileEvents.Feed.OpenAll(section), appLink)
    }
}
