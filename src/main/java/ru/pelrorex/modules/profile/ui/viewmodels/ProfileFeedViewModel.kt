/*
 * Drives the feed tab of a profile: the user id from saved state selects the feed, load fetches a
 * few entries and itemsBuilder turns them into items, and the outcome lands in stateFlow as
 * Loading, Ready, Empty or Error. The first load starts in init, and refresh() from the base keeps
 * the current content and only raises refreshState. The click and scroll handlers change no state
 * and only report to profileFeedTracker together with appLink.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.ProfileFeedTracker
import ru.pelrorex.modules.profile.applinks.ProfileApplinks
import ru.pelrorex.modules.profile.data.model.UserFeed
import ru.pelrorex.modules.profile.data.repositories.ProfileFeedRepository
import ru.pelrorex.modules.profile.ui.builders.ProfileFeedItemsBuilder
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.util.ProfileTabId

class ProfileFeedViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val feedRepository: ProfileFeedRepository,
    private val itemsBuilder: ProfileFeedItemsBuilder,
    private val profileFeedTracker: ProfileFeedTracker,
    resourceManager: ResourceManager,
    authManager: AuthManager
) : BaseProfileViewModel<ProfileFeedViewModel.UiState>(
    initialState = UiState.Loading,
    userId = savedStateHandle.get<Long>(EXTRA_USER_ID)!!,
    resourceManager = resourceManager,
    authManager = authManager
) {

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        /**
         * Passed as the count argument to getUserFeed on every load.
         */
        private const val INITIAL_ENTRY_COUNT = 3
    }

    /**
     * Built once from userId and isOwnProfile and attached to every tracker event below.
     */
    val appLink: AppLink = ProfileApplinks.Profile(userId, isOwnProfile, ProfileTabId.FEED)

    init {
        load(false)
    }

    override fun retry() {
        load(false)
    }

    /**
     * A refresh keeps the shown state and only raises refreshState, while a first load or retry
     * replaces the screen with Loading; the finally block clears refreshState whichever way the
     * coroutine ends.
     */
    override fun load(refresh: Boolean) {
        if (refresh) {
            _refreshState.value = true
        } else {
            _stateFlow.value = UiState.Loading
        }

        viewModelScope.launch {
            try {
                val feed = feedRepository.getUserFeed(userId, INITIAL_ENTRY_COUNT)
                val items = itemsBuilder.build(feed)
                // An empty built list becomes Empty rather than Ready, so Ready always carries at
                // least one item.
                _stateFlow.value = if (items.isNotEmpty()) {
                    UiState.Ready(items)
                } else {
                    createEmptyState(feed)
                }
            } catch (e: Exception) {
                // During a refresh the current content stays and the failure becomes a toast;
                // otherwise the full-screen Error state offers retry.
                if (refresh) {
                    sendErrorToast()
                } else {
                    _stateFlow.value = UiState.Error(
                        iconResId = R.drawable.ic_error,
                        message = resourceManager.getString(R.string.error_happened_try_later)
                    )
                }
            } finally {
                _refreshState.value = false
            }
        }
    }

    /**
     * The owner gets own-profile texts and the new-post button; for anyone else the title is
     * formatted with their nickname, falling back to the generic user string when nickname is
     * null.
     */
    private fun createEmptyState(feed: UserFeed): UiState.Empty {
        val title = if (isOwnProfile) {
            resourceManager.getString(R.string.profile_feed_own_empty_title)
        } else {
            resourceManager.getString(
                R.string.profile_feed_empty_title,
                feed.nickname ?: resourceManager.getString(R.string.user)
            )
        }
        val message = resourceManager.getString(
            if (isOwnProfile) R.string.profile_feed_own_empty_message else R.string.profile_feed_empty_message
        )
        return UiState.Empty(
            title = title,
            message = message,
            newPostButtonVisible = isOwnProfile
        )
    }

    /**
     * Does nothing unless the state is Ready, and clamps the range to valid indices: range 2..10
     * over 5 items tracks indices 2 to 4. An empty list gives endInclusive -1, so the loop does
     * not run.
     */
    fun onVisibleRangeChange(range: IntRange) {
        (stateFlow.value as? UiState.Ready)?.items?.let {
            val start = max(0, range.first)
            val endInclusive = min(it.size - 1, range.last)
            for (i in start..endInclusive) {
                val item = it.getOrNull(i) ?: continue
                profileFeedTracker.trackScroll(item, appLink)
            }
        }
    }

    fun onCommentDocumentClick(comment: CommentWithDocument) {
        profileFeedTracker.trackCommentClick(comment, appLink)
    }

    fun onFeedItemClick(item: FeedItem) {
        profileFeedTracker.trackPostClick(item, appLink)
    }

    fun onShowAllClick(section: ProfileFeedSection) {
        profileFeedTracker.trackShowAllClick(section, appLink)
    }

    sealed class UiState {

        /** Content is being loaded */
        object Loading : UiState()

        /** Content has been loaded and has at least one item */
        class Ready(val items: List<Item>) : UiState()

        /** Unexpected error occurred, retry available */
        class Error(@DrawableRes val iconResId: Int, val message: String) : UiState()

        /** User hasn't published anything yet */
        class Empty(
            val title: String,
            val message: String,
            val newPostButtonVisible: Boolean
        ) : UiState()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ProfileFeedViewModel
    }

}
