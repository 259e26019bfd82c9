/*
 * Decides whether two one-time discovery hints should appear, and in what order. The comments-list
 * hint comes first, and the comment-options hint only after the list hint is marked done. Both are
 * gated by the remote config switch, and their completion flags are kept in app preferences under
 * the keys below.
 */
package ru.pelrorex.modules.comments.ui.util.discovery

import javax.inject.Inject
import ru.pelrorex.modules.comments.config.remoteconfig.ProfileDiscoveryRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean

class ProfileDiscovery @Inject constructor(
    prefs: AppPreferences,
    private val remoteConfig: ProfileDiscoveryRemoteConfig,
) {
    private var commentsListDiscoveryCompleted by prefs.adapter.preferences.boolean(KEY_COMMENTS_LIST_DISCOVERY_COMPLETED)
    private var commentOptionsDiscoveryCompleted by prefs.adapter.preferences.boolean(KEY_COMMENT_OPTIONS_DISCOVERY_COMPLETED)

    fun isNeedToShowInComments(): Boolean = remoteConfig.isEnabled() && !commentsListDiscoveryCompleted
    /**
     * This requires the list step to be done first, so the two hints are never offered together.
     * For example, with remote config enabled, list done and options not done, the result is true.
     */
    fun isNeedToShowInCommentOptions(): Boolean = remoteConfig.isEnabled() && commentsListDiscoveryCompleted && !commentOptionsDiscoveryCompleted

    fun notifyCommentsListDiscoveryCompleted() {
        commentsListDiscoveryCompleted = true
    }

    fun notifyCommentsOptionsDiscoveryCompleted() {
        commentOptionsDiscoveryCompleted = true
    }

    private companion object {
        private const val KEY_COMMENTS_LIST_DISCOVERY_COMPLETED = "profile_discovery_comments_list_completed"
        private const val KEY_COMMENT_OPTIONS_DISCOVERY_COMPLETED = "profile_discovery_comment_options_completed"
    }
}
