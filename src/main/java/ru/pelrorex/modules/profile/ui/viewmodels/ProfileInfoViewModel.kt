/*
 * Drives the profile info tab: it loads one user's profile, turns it into list items and publishes
 * them as a `Ready` state, with an `Error` or `Loading` state around that. The author-blogs and
 * blog-subscriptions sections grow through "show more" buttons, and the next offset of each comes
 * from the last page received. Tags are paged separately by an inner `TagListState`, which is
 * rebuilt after every successful load and is kept in step with favorite-tag changes. Blog
 * subscription changes come back as blog events and patch every matching blog item. `tagListState`
 * may only be read after the first load has succeeded.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.repositories.UserRepository
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.BlogEventManager
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.analytics.BlogEvents
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowMoreItem
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.ProfileInfoTracker
import ru.pelrorex.modules.profile.applinks.ProfileApplinks
import ru.pelrorex.modules.profile.data.model.UserProfile
import ru.pelrorex.modules.profile.data.repositories.ProfileInfoRepository
import ru.pelrorex.modules.profile.data.repositories.ProfileTagsPagingSource
import ru.pelrorex.modules.profile.ui.builders.ProfileInfoItemsBuilder
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagItem
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection
import ru.pelrorex.modules.profile.util.ProfileTabId
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.match.toFavoriteType
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

/**
 * Created through the assisted `Factory`. The user id is read from saved state under
 * `EXTRA_USER_ID`, and the `!!` makes construction throw when the key is missing.
 */
class ProfileInfoViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileInfoRepository,
    private val userRepository: UserRepository,
    blogEventManager: BlogEventManager,
    authManager: AuthManager,
    private val profileInfoItemsBuilder: ProfileInfoItemsBuilder,
    private val tagsPagingSourceFactory: ProfileTagsPagingSource.Factory,
    resourceManager: ResourceManager,
    private val favTagManager: FavoriteTagsManager,
    private val profileInfoTracker: ProfileInfoTracker,
    private val analytics: Analytics
) : BaseProfileViewModel<ProfileInfoViewModel.UiState>(
    ProfileInfoViewModel.UiState.Loading,
    savedStateHandle[EXTRA_USER_ID]!!,
    resourceManager,
    authManager
) {

    /**
     * Stays null until the first successful load. Reading `tagListState` before then throws a
     * `NullPointerException` from the `!!`.
     */
    private var _tagListState: TagListState? = null
    val tagListState: TagListState
        get() = _tagListState!!

    /**
     * Built once at construction and passed to every tracking call, so all events of this screen
     * share one link.
     */
    val appLink: AppLink = ProfileApplinks.Profile(userId, isOwnProfile, ProfileTabId.INFO)

    /**
     * Null until a profile is loaded; `filterNotNull` keeps collectors from seeing anything before
     * that.
     */
    private val _title = MutableStateFlow<String?>(null)
    val title: Flow<String> = _title.filterNotNull()

    /**
     * Offset of the next page per section. A missing key or a null value means the section has no
     * more pages, and `loadMoreItems` then yields nothing.
     */
    private val nextOffsets = ArrayMap<ProfileInfoSection, Int?>()

    /**
     * Lives as long as the view model. Each event rewrites the matching blog items, and this is
     * also how a successful subscribe click reaches the list, since `inProgress` defaults to false
     * here.
     */
    init {
        blogEventManager.events
            .onEach { updateBlogItemsSubscribedState(blogId = it.blogId, subscribed = it.subscribed) }
            .launchIn(viewModelScope)
    }

    /**
     * Null unless the state is `Ready`; every caller stops in that case.
     */
    private fun getCurrentItems() = (_stateFlow.value as? UiState.Ready)?.items

    fun onViewReady() {
        load(refresh = false)
    }

    /**
     * A refresh keeps the current items on screen and only raises the refresh flag, while a plain
     * load replaces them with `Loading`. On failure a refresh shows a toast over the old items,
     * and a plain load shows the `Error` state. The `finally` block lowers the refresh flag on
     * both paths.
     */
    override fun load(refresh: Boolean) {
        if (refresh) {
            _refreshState.value = true
        } else {
            _stateFlow.value = UiState.Loading
        }
        viewModelScope.launch {
            try {
                // The first load asks for 5 blogs per section, while later "show more" pages ask
                // for 15.
                val userProfile = profileRepository.getProfile(
                    userId = userId, isOwnProfile = isOwnProfile,
                    tagsCount = TAGS_PAGE_COUNT, blogsCount = BLOGS_INITIAL_COUNT
                )
                updateTitle(userProfile)
                val items = profileInfoItemsBuilder.build(
                    userProfile, isOwnProfile = isOwnProfile,
                    blogsPageSize = BLOGS_PAGE_COUNT
                )
                // The old tag list is cancelled before it is replaced, so its paging and favorites
                // listener stop. The new one pages tags of the freshly loaded profile.
                _tagListState?.cancel()
                _tagListState = TagListState(userProfile)
                // Offsets are reset so that only those returned with this profile remain.
                nextOffsets.clear()
                savePagingState(ProfileInfoSection.AUTHOR_BLOGS, userProfile.authorBlogs)
                savePagingState(ProfileInfoSection.BLOGS_SUBSCRIPTIONS, userProfile.blogsSubscriptions)
                _stateFlow.value = UiState.Ready(items)
            } catch (ex: Exception) {
                Timber.e(ex)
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

    override fun retry() {
        load(refresh = false)
    }

    private fun updateTitle(userProfile: UserProfile) {
        _title.value = if (isOwnProfile) {
            resourceManager.getString(R.string.sidebar_my_profile)
        } else {
            resourceManager.getString(R.string.profile_title_template, userProfile.info.nickname)
        }
    }

    /**
     * The click is tracked before the auth check, so it is counted even when the user is sent to
     * authorize instead.
     */
    fun onBlogSubscribeClick(blogItem: ProfileInfoBlogItem) {
        profileInfoTracker.trackBlogSubscribeClick(blogItem.section, !blogItem.subscribed, appLink)
        if (authManager.motivateToAuthorize(AuthOrigin.SubscribeBlogFromProfile())) {
            return
        }
        // The item is marked in progress at once; on success it is updated again when the blog
        // event comes back through the blog event manager, on failure it is reset here.
        updateBlogItemsSubscribedState(blogItem, inProgress = true)
        viewModelScope.launch {
            // The try expression yields the repository's result, so a call that returns false
            // without throwing is handled as a failure, only without the toast.
            val isOperationSuccess = try {
                if (blogItem.subscribed) {
                    userRepository.unsubscribeFromBlog(blogItem.blogId)
                } else {
                    userRepository.subscribeToBlog(blogItem.blogId)
                }
            } catch (ex: Exception) {
                sendErrorToast()
                false
            }
            // On success the flag flips, for example subscribed true becomes false after an
            // unsubscribe; on failure the item is reset with its old flag and `inProgress`
            // cleared.
            val subscribed = if (isOperationSuccess) !blogItem.subscribed else blogItem.subscribed
            if (isOperationSuccess) {
                analytics.track(BlogEvents.ToggleSubscription(subscribed, blogItem.blogId), appLink)
            } else {
                updateBlogItemsSubscribedState(blogItem, inProgress = false)
            }
        }
    }

    /**
     * Fills any flag not passed from the item itself, then delegates by blog id.
     */
    private fun updateBlogItemsSubscribedState(
        item: ProfileInfoBlogItem,
        subscribed: Boolean = item.subscribed,
        inProgress: Boolean = item.inProgress,
    ) {
        updateBlogItemsSubscribedState(item.blogId, subscribed = subscribed, inProgress = inProgress)
    }

    /**
     * The same blog can appear in several sections, so every match is updated. The loop runs from
     * the end so that `removeAt` does not shift indices still to be visited: with matches at 2 and
     * 5, removing 5 first leaves 2 in place. A `Ready` state is emitted even when nothing matched.
     */
    private fun updateBlogItemsSubscribedState(blogId: Long, subscribed: Boolean, inProgress: Boolean = false) {
        val items = getCurrentItems()?.toMutableList() ?: return
        for (i in items.indices.reversed()) {
            val listItem = items[i]
            if (listItem is ProfileInfoBlogItem && listItem.blogId == blogId) {
                // On the own profile an unsubscribed blog leaves every section except the author's blogs
                if (isOwnProfile && !subscribed && listItem.section != ProfileInfoSection.AUTHOR_BLOGS) {
                    items.removeAt(i)
                } else {
                    items[i] = listItem.copy(subscribed = subscribed, inProgress = inProgress)
                }
            }
        }
        _stateFlow.value = UiState.Ready(items)
    }

    /**
     * `position` is taken as an index into the current items and must still point at this button.
     * The cast throws when the section is not a `ProfileInfoSection`.
     */
    fun onShowMoreClick(position: Int, item: SectionShowMoreItem<*>) {
        profileInfoTracker.trackShowMoreClick(item.section as ProfileInfoSection, appLink = appLink)
        val items = getCurrentItems()?.toMutableList() ?: return
        items[position] = item.copy(inProgress = true)
        _stateFlow.value = UiState.Ready(items)
        loadAndShowMore(item)
    }

    /**
     * After loading, the button is looked up again by section rather than by position, because the
     * list may have changed in between, for example through a blog removal. If the button is gone,
     * such as after a reload, the loaded items are dropped. The button is replaced by the new
     * items, or by a copy of itself that is no longer in progress after a failure, so the user can
     * tap again.
     */
    private fun loadAndShowMore(item: SectionShowMoreItem<*>) {
        viewModelScope.launch {
            val additionalItems: List<Item> = try {
                loadMoreItems(item)
            } catch (ex: Exception) {
                Timber.e(ex)
                sendErrorToast()
                listOf(item.copy(inProgress = false))
            }
            val items = getCurrentItems()?.toMutableList() ?: return@launch
            val index = items.indexOfFirst { it is SectionShowMoreItem<*> && it.section == item.section }
            if (index < 0) {
                return@launch
            }
            items.removeAt(index)
            items.addAll(index, additionalItems)
            _stateFlow.value = UiState.Ready(items)
        }
    }

    /**
     * Without an offset an empty list comes back, so the button is simply removed. The offset is
     * saved before the items are built, so the next tap continues from the new page. The `else`
     * branch throws, and `loadAndShowMore` handles that like any other failure.
     */
    private suspend fun loadMoreItems(item: SectionShowMoreItem<*>): List<Item> {
        val offset = nextOffsets[item.section] ?: return emptyList()
        when (item.section) {
            ProfileInfoSection.AUTHOR_BLOGS -> {
                val data =
                    profileRepository.getUserAuthorBlogs(userId, offset = offset, count = BLOGS_PAGE_COUNT)
                savePagingState(ProfileInfoSection.AUTHOR_BLOGS, data)
                return profileInfoItemsBuilder.buildAuthorBlogsItems(data, blogsPageSize = BLOGS_PAGE_COUNT)
            }
            ProfileInfoSection.BLOGS_SUBSCRIPTIONS -> {
                val pagingResult = profileRepository.getUserBlogsSubscriptions(
                    userId, offset = offset, count = BLOGS_PAGE_COUNT
                )
                savePagingState(ProfileInfoSection.BLOGS_SUBSCRIPTIONS, pagingResult)
                return profileInfoItemsBuilder.buildBlogsSubscriptionsItems(
                    pagingResult, blogsPageSize = BLOGS_PAGE_COUNT
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A null `nextKey` marks the section as exhausted.
     */
    private fun savePagingState(section: ProfileInfoSection, pagingResult: PagingResult<Int, *>) {
        nextOffsets[section] = pagingResult.nextKey
    }

    /**
     * The range is clamped to valid indices: for -1..20 with 8 items it becomes 0..7. With no
     * items the upper bound is -1, so nothing is tracked.
     */
    fun onVisibleRangeChange(range: IntRange) {
        val currentState = stateFlow.value as? UiState.Ready ?: return
        val items = currentState.items
        for (i in max(0, range.first)..min(items.size - 1, range.last)) {
            val item = items.getOrNull(i)
            if (item != null) {
                profileInfoTracker.trackScroll(item, appLink)
            }
        }
    }


    fun onBlogClick(item: ProfileInfoBlogItem) {
        profileInfoTracker.trackItemClick(item.section, item.blogId.toString(), appLink)
    }

    fun onBestPostClick(item: ProfileInfoBestPostItem) {
        profileInfoTracker.trackItemClick(ProfileInfoSection.BEST_POSTS, item.postId.toString(), appLink)
    }

    /**
     * `Loading` is the initial state; only `Ready` carries items, and every list change emits a
     * new `Ready`.
     */
    sealed class UiState {
        object Loading : UiState()
        class Ready(val items: List<Item>) : UiState()
        class Error(@DrawableRes val iconResId: Int, val message: String) : UiState()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ProfileInfoViewModel
    }


    /**
     * Inner class, so it reads `userId` and `isOwnProfile` of the view model. Its scope is a child
     * of `viewModelScope` and is also the paginator's parent scope, so `cancel()` stops paging and
     * the favorites listener together. The paging source is built from the profile given at
     * creation.
     */
    inner class TagListState(profile: UserProfile) {

        private val tagListScope = viewModelScope.childSupervisorScope()

        private val paginator = SimplePaginator<String, Item>(
            pageSize = TAGS_PAGE_COUNT,
            parentScope = tagListScope,
            sourceFactory = { tagsPagingSourceFactory.create(userId, profile) }
        )

        val data: StateFlow<List<Item>> = paginator.data

        val list: List<Item>
            get() = paginator.currentList

        val pagingState: StateFlow<Paginator.State> = paginator.loadStateFlow

        val isFinished: Boolean
            get() = paginator.isFinished()

        /**
         * Batches with no changes are skipped.
         */
        init {
            favTagManager.changes
                .filter { it.changes.isNotEmpty() }
                .onEach { updateTags(it.changes, isOwnProfile) }
                .launchIn(tagListScope)
        }

        /**
         * Runs `body` once this tag list's scope job completes, for example after `cancel()`
         * during a reload.
         */
        fun invokeOnCompletion(body: () -> Unit) {
            tagListScope.coroutineContext[Job]!!.invokeOnCompletion { body() }
        }

        /**
         * Only the item with the same tag id receives the new favorite flag returned by the
         * manager. Errors are only logged, with no toast and no change to the list.
         */
        fun toggleTag(tagItem: ProfileInfoTagItem) {
            tagListScope.launch {
                try {
                    val newIsFavorite = favTagManager.toggle(tagItem.createFavorite())
                    paginator.updateList { list ->
                        val index = list.indexOfFirst { it is ProfileInfoTagItem && it.tagId == tagItem.tagId }
                        if (index >= 0) {
                            list[index] = tagItem.copy(subscribed = newIsFavorite)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }

        fun onScroll(lastVisibleItem: Int) {
            paginator.onScroll(lastVisibleItem)
        }

        fun retry() {
            paginator.retry()
        }

        fun cancel() {
            tagListScope.cancel()
        }

        /**
         * Added tags are resolved to favorites before the list is touched, and tags the manager
         * cannot return are dropped. Removals are applied before additions. On the own profile the
         * list mirrors the favorites: removed tags disappear and unknown added tags go to the top.
         * On another user's profile only the `subscribed` flag of tags already listed flips, so an
         * added tag 7 that is not listed is ignored there.
         */
        internal fun updateTags(changes: List<FavoriteTagChange>, ownProfile: Boolean) {
            tagListScope.launch {
                val addedTags = changes.filter { it.isAdded }
                    .mapNotNullTo(mutableListOf<Favorite>()) { change ->
                        favTagManager.getTag(change.tagId)
                    }
                paginator.updateList { list -> with(list) {
                    val removedTags = changes.filter { !it.isAdded }
                    removedTags.forEach { tagRemoveEvent ->
                        this.indexOfFirst { it is ProfileInfoTagItem && it.tagId == tagRemoveEvent.tagId }.let { index ->
                            if (index < 0) {
                                return@let
                            }
                            if (ownProfile) {
                                this.removeAt(index)
                            } else {
                                this[index] = (this[index] as ProfileInfoTagItem).copy(subscribed = false)
                            }
                        }
                    }
                    addedTags.forEach { tagAddEvent ->
                        this.indexOfFirst { it is ProfileInfoTagItem && it.tagId == tagAddEvent.tagId }.let { index ->
                            if (index < 0 && ownProfile) {
                                // Index 0 puts a newly followed tag first; it is built without a
                                // subscriber count and marked subscribed.
                                this.add(0, tagAddEvent.createFromFavorite())
                            } else if (index >= 0 && !ownProfile) {
                                this[index] = (this[index] as ProfileInfoTagItem).copy(subscribed = true)
                            }
                        }
                    }
                } }
            }
        }

        /**
         * Copies the item's fields into a new `Favorite` for the manager; the item's type is
         * converted with `toFavoriteType`.
         */
        private fun ProfileInfoTagItem.createFavorite(): Favorite = Favorite().apply {
            type = this@createFavorite.type.toFavoriteType()
            categoryId = this@createFavorite.sportId
            name = this@createFavorite.name
            id = this@createFavorite.objectId
            tagId = this@createFavorite.tagId
            imageUrl = this@createFavorite.image
        }

        /**
         * Reverse mapping used for prepended tags. A null name becomes an empty string.
         */
        private fun Favorite.createFromFavorite() = ProfileInfoTagItem(
            objectId = objectId,
            tagId = tagId,
            type = TagType.byId(type),
            sportId = categoryId,
            name = name ?: "",
            image = imageUrl,
            subscribers = "",
            subscribed = true
        )
    }

    companion object {

        /**
         * Key under which the user id must be put into the saved state before creation.
         */
        const val EXTRA_USER_ID = "EXTRA_USER_ID"

        /**
         * Used only for the first profile request; pages after that use `BLOGS_PAGE_COUNT`.
         */
        private const val BLOGS_INITIAL_COUNT = 5
        private const val BLOGS_PAGE_COUNT = 15
        /**
         * Serves both as the tag count of the first profile request and as the paginator's page
         * size.
         */
        private const val TAGS_PAGE_COUNT = 10
    }

}
