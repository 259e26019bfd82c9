/*
 * Defines the profile info sections, each with two title string resources (the second taken from
 * the "_my" variants) and an analytics name.
 */
package ru.pelrorex.modules.profile.ui.model

import androidx.annotation.StringRes

import ru.pelrorex.modules.profile.R

enum class ProfileInfoSection(
    @StringRes val titleResId: Int,
    @StringRes val ownTitleResId: Int,
    val analyticsName: String
) {
    /**
     * Declaration order fixes each section's ordinal and its place in values().
     */
    BEST_POSTS(
        R.string.profile_info_section_best_posts,
        R.string.profile_info_section_best_posts_my,
        "top_posts"
    ),
    TAGS(R.string.profile_info_section_subscriptions, R.string.profile_info_section_subscriptions_my, ""),
    AUTHOR_BLOGS(
        R.string.profile_info_section_author_of_blogs,
        R.string.profile_info_section_author_of_blogs_my,
        "blogs_involved"
    ),
    BLOGS_SUBSCRIPTIONS(
        R.string.profile_info_section_blogs_subscriptions,
        R.string.profile_info_section_blogs_subscriptions_my,
        "blogs_subscribed"
    ),
    /**
     * DONATIONS passes the same resource for both titles, so its two titles never differ.
     */
    DONATIONS(R.string.profile_info_section_donations, R.string.profile_info_section_donations, "donations");
}
