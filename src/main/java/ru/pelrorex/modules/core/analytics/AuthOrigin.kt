/*
 * Parcelable tag naming where an auth flow began; its value feeds the from property of
 * AuthEvents.StartAuth. The private constructor leaves the companion factories as the only source,
 * so every tag string is fixed here; authFlowValue is set only by Rate and WriteComment.
 */
package ru.pelrorex.modules.core.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.rate.RateTarget

@Parcelize
class AuthOrigin private constructor(
    val value: String,
    val authFlowValue: String? = null,
) : Parcelable {

    companion object {
        fun AddToBlacklist() = AuthOrigin("black_list")

        fun ReportUser() = AuthOrigin("black_list")

        fun PostEditor() = AuthOrigin("write_post")

        fun PostEditorBanner() = AuthOrigin("banner_tribuna")

        fun Fantasy() = AuthOrigin("fantasy_auth")

        fun VotePoll() = AuthOrigin("vote")

        fun OnlineChat() = AuthOrigin("online_chat")

        fun SubscribeBlogFromProfile() = AuthOrigin("blog_subscribe_profile")

        fun AddFriendFromSearch() = AuthOrigin("add_friend_search")

        fun SubscribeBlogFromSearch() = AuthOrigin("blog_subscribe_search")

        fun WriteStatus() = AuthOrigin("write_status")

        fun RepostStatus() = AuthOrigin("repost_status")

        fun Onboarding() = AuthOrigin("onboarding")

        fun Notifications() = AuthOrigin("notifications")

        fun PersonalFeed() = AuthOrigin("my_feed")

        /**
         * The value appends _rate to the target's value, so a target value X gives X_rate; the
         * auth-flow name comes from RateEvents for that target and direction.
         */
        fun Rate(target: RateTarget, direction: RateDirection) = AuthOrigin("${target.value}_rate", RateEvents.getAuthFlowEventNameForRate(target, direction))

        /**
         * Replies and new comments share the value write_comment and differ only in authFlowValue.
         */
        fun WriteComment(reply: Boolean) = AuthOrigin("write_comment", if (reply) "comment_respond" else "comment_add")

        fun Applink() = AuthOrigin("applink")

        fun WebPage() = AuthOrigin("web_page")
    }
}
