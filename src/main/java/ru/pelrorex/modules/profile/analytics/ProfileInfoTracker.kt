/*
 * Reports profile info-tab analytics through Analytics, building events with ProfileEvents.Info
 * and forwarding the caller's AppLink. Section views are reported once per section per tracker
 * instance through trackedSections. Item clicks, show-more and subscription changes are reported
 * on every call.
 */
package ru.pelrorex.modules.profile.analytics

import androidx.collection.ArraySet
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection
import javax.inject.Inject

class ProfileInfoTracker @Inject constructor(
        private val analytics: Analytics
) {

    // Each section's view is tracked only once
    private val trackedSections = ArraySet<ProfileInfoSection>()

    /**
     * A ProfileInfoBlogItem supplies its own section, so each distinct blog section is recorded
     * once. A ProfileInfoBestPostItem always maps to BEST_POSTS, and other items are skipped.
     */
    fun trackScroll(item: Item, appLink: AppLink) {
        when (item) {
            is ProfileInfoBlogItem     -> trackSectionView(item.section, appLink)
            is ProfileInfoBestPostItem -> trackSectionView(ProfileInfoSection.BEST_POSTS, appLink)
        }
    }

    private fun trackSectionView(section: ProfileInfoSection, link: AppLink) {
        // Check-then-add keeps repeated scrolls over the same section from sending duplicate view
        // events.
        if (!trackedSections.contains(section)) {
            analytics.track(ProfileEvents.Info.ViewSection(section), link)
            trackedSections.add(section)
        }
    }

    /**
     * The event's second argument becomes "click_" plus itemId.
     */
    fun trackItemClick(section: ProfileInfoSection, itemId: String, appLink: AppLink) {
        analytics.track(ProfileEvents.Info.ClickItem(section, itemId), appLink)
    }

    fun trackShowMoreClick(section: ProfileInfoSection, appLink: AppLink) {
        analytics.track(ProfileEvents.Info.ShowMore(section), appLink)
    }

    fun trackBlogSubscribeClick(section: ProfileInfoSection, subscribe: Boolean, appLink: AppLink) {
        // A true value selects SubscribeBlog and false selects UnsubscribeBlog; both use the same
        // section analyticsName.
        val event: SimpleEvent = if (subscribe) {
            ProfileEvents.Info.SubscribeBlog(section)
        } else {
            ProfileEvents.Info.UnsubscribeBlog(section)
        }
        analytics.track(event, appLink)
    }
}
