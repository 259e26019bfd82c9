/*
 * Shows one feed section of a user's profile as a paged list, with the user id and section read
 * from saved state at construction. A SimplePaginator creates a paging source for that section and
 * user, and its load-state flow is split three ways: the initial state becomes UiState, the
 * refresh state drives the refresh indicator and error toast, and the append state is exposed as
 * appendState. The title follows the total count of the paginator's current source, and click
 * handlers pass events to the tracker together with a lazily built app link.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.profile.analytics.ProfileFeedTracker
import ru.pelrorex.modules.profile.applinks.ProfileApplinks
import ru.pelrorex.modules.profile.data.repositories.ProfileFeedSectionPagingSource
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.util.ProfileTabId

/**
 * Both the user id and the section must be in the SavedStateHandle; the non-null assertions throw
 * when either extra is missing.
 */
class ProfileFeedSectionViewModel @AssistedInject constructor(
        @Assisted savedStateHandle: SavedStateHandle,
        resourceManager: ResourceManager,
        authManager: AuthManager,
        private val pagingSourceFactory: ProfileFeedSectionPagingSource.Factory,
        private val profileFeedTracker: ProfileFeedTracker
) : BaseProfileViewModel<ProfileFeedSectionViewModel.UiState>(
        initialState = UiState.Loading,
        userId = savedStateHandle.get<Long>(EXTRA_USER_ID)!!,
        resourceManager = resourceManager,
        authManager = authManager
) {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ProfileFeedSectionViewModel
    }

    sealed class UiState {
        object Loading : UiState()
        class Error(@DrawableRes val iconResId: Int, val message: String) : UiState()
        class Ready(val items: List<Item>) : UiState()
    }

    val section: ProfileFeedSection = savedStateHandle.get<ProfileFeedSection>(EXTRA_SECTION)!!

    /**
     * Built once on first access without synchronization, so it captures isOwnProfile and the
     * section path at that moment.
     */
    val appLink: AppLink by lazy(LazyThreadSafetyMode.NONE) {
        ProfileApplinks.Profile(userId, isOwnProfile, ProfileTabId.FEED, section = section.path)
    }

    /**
     * The paginator calls this factory whenever it needs a fresh source, and each source is tied
     * to the same section and to the user id read again from saved state.
     */
    private val paginator = SimplePaginator<String, Item>(PAGE_SIZE, viewModelScope) {
        pagingSourceFactory.create(section, savedStateHandle.get<Long>(EXTRA_USER_ID)!!)
    }

    /**
     * distinctUntilChanged keeps collectors from seeing repeated append states when only the
     * initial or refresh parts of the load state change.
     */
    val appendState: Flow<Paginator.LoadState> = paginator.loadStateFlow.map { it.append }.distinctUntilChanged()

    init {
        paginator.loadStateFlow.map { it.initial }
                .onEach {
                    // NotLoading and Loading both show the loading screen; Loaded takes the
                    // paginator's current list as it is at that emission.
                    _stateFlow.value = when (it) {
                        Paginator.LoadState.NotLoading,
                        Paginator.LoadState.Loading -> UiState.Loading
                        is Paginator.LoadState.Error -> UiState.Error(
                                R.drawable.ic_error,
                                resourceManager.getString(R.string.error_happened_try_later)
                        )
                        Paginator.LoadState.Loaded -> UiState.Ready(paginator.currentList)
                    }
                }
                .launchIn(viewModelScope)

        // Refresh indicator is on only while a refresh is running, and a failed refresh keeps the
        // list and reports it as a toast; append progress is exposed separately via appendState.
        paginator.loadStateFlow.map { it.refresh }
                .distinctUntilChanged()
                .onEach {
                    _refreshState.value = (it == Paginator.LoadState.Loading)
                    if (it is Paginator.LoadState.Error) sendErrorToast()
                }
                .launchIn(viewModelScope)
    }

    /**
     * flatMapLatest drops the count flow of the previous source once a new source appears, so the
     * title always follows the newest source; the cast throws if the paginator holds a source of
     * another type.
     */
    val title: Flow<CharSequence> = paginator.sourceFlow.flatMapLatest {
        val source = it as ProfileFeedSectionPagingSource<*>
        source.totalCount
    }.map(::createTitle)

    /**
     * A refresh goes through the refresh state, which keeps the shown list and reports failures as
     * a toast, while reload is the path taken when refresh is false.
     */
    override fun load(refresh: Boolean) {
        if (refresh) {
            paginator.refresh()
        } else {
            paginator.reload()
        }
    }

    override fun retry() {
        paginator.retry()
    }

    fun onScroll(visibleItemPosition: Int) {
        paginator.onScroll(visibleItemPosition)
    }

    /**
     * For a title of "Posts" and a count of 12 this yields "Posts 12" with "12" in gray; a count
     * of 0 or less returns the plain title. The builder is copied into an immutable SpannedString
     * before it is returned.
     */
    private fun createTitle(totalCount: Int): CharSequence {
        val title = resourceManager.getString(section.titleResId)
        if (totalCount <= 0) {
            return title
        }
        val builder = SpannableStringBuilder()
        builder.append(title)
        builder.append(" ")
        val what = ForegroundColorSpan(Color.GRAY)
        val start = builder.length
        builder.append(totalCount.toString())
        builder.setSpan(what, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * Reading appLink here builds it on the first click if nothing has read it before.
     */
    fun onCommentDocumentClick(comment: CommentWithDocument) {
        profileFeedTracker.trackCommentClick(comment, appLink)
    }

    fun onFeedItemClick(item: FeedItem) {
        profileFeedTracker.trackPostClick(item, appLink)
    }

    companion object {

        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        const val EXTRA_SECTION = "EXTRA_SECTION"

        /**
         * Passed to the paginator as its page size.
         */
        private const val PAGE_SIZE = 30
    }
}
