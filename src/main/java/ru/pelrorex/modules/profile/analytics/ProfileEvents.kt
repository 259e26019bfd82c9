/*
 * Builds the SimpleEvent values that the profile screens send to Analytics, grouped into feed,
 * info and settings events. Feed events use fixed first arguments and carry the section path in
 * the second. Info events put the section's analyticsName first and the action second.
 * ProfileFeedTracker and ProfileInfoTracker call these factories and hand the result to
 * Analytics.track together with an AppLink.
 */
package ru.pelrorex.modules.profile.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection

object ProfileEvents {

    object Feed {

        fun ViewSection(section: ProfileFeedSection): SimpleEvent =
                SimpleEvent("profile/view", section.path)

        /**
         * Plain concatenation of section.path, "/" and itemId, so id "42" yields the section path
         * followed by "/42".
         */
        fun ClickItem(section: ProfileFeedSection, itemId: String): SimpleEvent =
                SimpleEvent("profile/click", section.path + "/" + itemId)

        fun OpenAll(section: ProfileFeedSection): SimpleEvent =
                SimpleEvent("profile/more", section.path)

        /**
         * Unlike the other feed events, the new-post button events take no section and share one
         * fixed first argument.
         */
        fun ViewNewPostButton(): SimpleEvent =
                SimpleEvent("editor/post", "view")

        fun ClickNewPostButton(): SimpleEvent =
                SimpleEvent("editor/post", "click")
    }

    object Info {

        fun ViewSection(section: ProfileInfoSection): SimpleEvent =
                SimpleEvent(section.analyticsName, "view")

        /**
         * The id is appended to "click_", so id "7" gives "click_7".
         */
        fun ClickItem(section: ProfileInfoSection, id: String): SimpleEvent =
                SimpleEvent(section.analyticsName, "click_$id")

        fun SubscribeBlog(section: ProfileInfoSection): SimpleEvent =
                SimpleEvent(section.analyticsName, "subscribe")

        fun UnsubscribeBlog(section: ProfileInfoSection): SimpleEvent =
                SimpleEvent(section.analyticsName, "unsubscribe")

        fun ShowMore(section: ProfileInfoSection): SimpleEvent =
                SimpleEvent(section.analyticsName, "show_more")
    }

    object Settings {

        fun Open(): SimpleEvent =
                SimpleEvent("settings", "click")

        fun Cancel(): SimpleEvent =
                SimpleEvent("settings", "cancel")

        fun Logout(): SimpleEvent =
                SimpleEvent("settings", "logout")
    }

    /**
     * This is the only event here whose second argument is null.
     */
    fun MenuNotifications(): SimpleEvent =
            SimpleEvent("to_notifications", null)
}
