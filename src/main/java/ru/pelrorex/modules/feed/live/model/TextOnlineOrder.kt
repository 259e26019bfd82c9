/*
 * Sort orders whose analyticsName is sent as the live_post_sort value.
 */
package ru.pelrorex.modules.feed.live.model

enum class TextOnlineOrder(val analyticsName: String) {
    NEW("new"),
    OLD("old")
}
