/*
 * Factory for comment analytics events, each a SimpleEvent of type and value. Per-comment actions
 * go through InteractionEvent, which sets the type to comments/<id> and the value to the action
 * name, so a comment with id 15 rated down becomes comments/15 with rate_fu. View-position,
 * settings, blacklist and profile events use fixed types, and AddExtra sends a map as its value
 * instead of a string.
 */
package ru.pelrorex.modules.comments.analytics

import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.rate.RateDirection

object CommentsEvents {

    fun Add(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "write")
    }

    fun Edit(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "edit")
    }

    fun Reply(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "respond")
    }

    fun Rate(comment: CommentItem, direction: RateDirection): SimpleEvent {
        return InteractionEvent(
            comment,
            when (direction) {
                RateDirection.GOOD -> "rate_plus"
                RateDirection.BAD -> "rate_fu"
            }
        )
    }

    fun Report(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "complain")
    }

    fun Copy(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "copy")
    }

    fun ToggleBlacklist(comment: CommentItem, add: Boolean): SimpleEvent {
        return InteractionEvent(comment, if (add) "blacklist_add" else "blacklist_remove")
    }

    /** ToggleBlacklist sent from a screen. */
    fun Blacklist(comment: CommentItem, add: Boolean, screen: String?): ru.pelrorex.modules.core.analytics.SimpleEvent {
        // Converts to the SimpleEvent from the core.analytics package, keeping the event type,
        // turning the value into a string and adding the screen.
        return ToggleBlacklist(comment, add).let { ru.pelrorex.modules.core.analytics.SimpleEvent(it.event, it.value?.toString(), screen) }
    }

    fun Delete(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "delete")
    }

    fun View(comment: CommentItem): SimpleEvent {
        return InteractionEvent(comment, "view")
    }

    fun ViewTop() = SimpleEvent("comments", "scroll")
    fun ViewTop1(tierMode: CommentTier) = ViewTop(tierMode, "1st")
    fun ViewTop3(tierMode: CommentTier) = ViewTop(tierMode, "3rd")

    /**
     * The tier picks the event type and the position becomes the value, so ViewTop3 with tier TWO
     * gives comments_threads_view with 3rd.
     */
    private fun ViewTop(tier: CommentTier, position: String): SimpleEvent {
        val type = when (tier) {
            CommentTier.ONE -> "comments_flat_view"
            CommentTier.TWO -> "comments_threads_view"
        }
        return SimpleEvent(type, position)
    }

    /**
     * These take a thread id directly, so the type is comments/<threadId> with more or all as the
     * value.
     */
    fun ShowMoreChildren(threadId: String) = InteractionEvent(threadId, "more")
    fun ShowAllChildren(threadId: String) = InteractionEvent(threadId, "all")

    fun OpenProfile(userId: Long) = SimpleEvent("visit_profile/comment", userId.toString())

    fun OpenSettings() = SimpleEvent("settings", "click")

    // Reported as "<previous tier>/<new tier>"
    fun SwitchTierMode(newTierMode: CommentTier): SimpleEvent {
        return SimpleEvent(
            "settings",
            when (newTierMode) {
                // The previous tier is taken to be the other of the two tiers, since only the new
                // one is passed in.
                CommentTier.TWO -> CommentTier.ONE.value + "/" + newTierMode.value
                CommentTier.ONE -> CommentTier.TWO.value + "/" + newTierMode.value
            }
        )
    }

    fun ShowAllComments() = SimpleEvent("comments", "to_comments_screen")

    /**
     * Keys the event by strId, the same id CommentsTracker uses to avoid sending duplicate views.
     */
    private fun InteractionEvent(item: CommentItem, action: String): SimpleEvent {
        return InteractionEvent(item.strId, action)
    }

    private fun InteractionEvent(id: String, action: String): SimpleEvent {
        return SimpleEvent("comments/$id", action)
    }

    fun ViewBlacklistedComment() = SimpleEvent("comments_blacklist", "view")
    fun ClickBlacklistedComment() = SimpleEvent("comments_blacklist", "click")

    fun AddExtra(comment: CommentItem, parentId: String?, appLink: AppLink): SimpleEvent {
        // A reply starts as respond_<parentId>, for example respond_7, while a top-level comment
        // with a null parentId starts as add_comment.
        val start = parentId?.let { "respond_$it" }
            ?: "add_comment"
        return SimpleEvent(
            "comment_json",
            mapOf(
                "screen_name" to appLink.uri.toString().replace("/add_comment", ""),
                "comment_start" to start,
                "value" to comment.strId
            )
        )
    }
}
