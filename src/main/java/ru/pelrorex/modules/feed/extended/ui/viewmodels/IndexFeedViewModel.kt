/*
 * Backs a category feed screen: it reads a category id from saved state, pages feed items through
 * a SimplePaginator, and mirrors the paginator's list and load states into one UiState flow. The
 * paging source leaves ad request placeholders in the list. The ad loader later emits filled ads
 * with their positions, and these replace the placeholders if they are still there. After the
 * first page has loaded, a catfish sticker ad may be requested once. A change to the birthday
 * special toggle copies the source params and reloads the feed, and tracking calls pass the
 * current items and the screen's app link to the tracker.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.custom.freecasts.FreeCastsConfig
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.ContentUrlHelper
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.IndexFeedApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams
import ru.pelrorex.modules.feed.extended.analytics.IndexFeedTracker
import ru.pelrorex.modules.feed.extended.repository.IndexFeedPagingSource
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.viewmodels.PollController
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

class IndexFeedViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    categoriesManager: CategoriesManager,
    private val pagingSourceFactory: IndexFeedPagingSource.Factory,
    private val pollControllerFactory: PollController.Factory,
    private val freeCastsConfig: FreeCastsConfig,
    private val indexFeedTracker: IndexFeedTracker,
    adLoaderFactory: UniteAdLoader.Factory,
    private val specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory,
    contentUrlHelper: ContentUrlHelper,
    birthdaySpecial: BirthdaySpecial,
    private val showAd: ShowAdHolder,
    private val adsRemoteConfig: AdsRemoteConfig,
) : BaseViewModel() {

    /**
     * Keeps loadCatfishStickerAd to one request per ViewModel, even though updateState runs on
     * every paginator change.
     */
    private var stickerLoadingLaunched = false

    /**
     * Fails with a null-pointer exception if the saved state lacks the key; reading a Number
     * accepts an id stored as Int or Long.
     */
    val categoryId: Long = savedStateHandle.get<Number>(EXTRA_CATEGORY_ID)!!.toLong()

    /**
     * Null when the manager has no category for this id; init logs that case, and the feed still
     * loads with a null category link.
     */
    val category: Category? = categoriesManager.getBlocking(categoryId)

    /**
     * A var because the birthday observer replaces it with a copy; the paginator's sourceFactory
     * reads it each time it builds a source, so a new value takes effect on the next reload.
     */
    var sourceParams = IndexFeedSourceParams(
        categoryId = categoryId,
        categoryLink = category?.link,
        happyBirthday = birthdaySpecial.specialFeedActivatedFlow.value,
    )

    val appLink = IndexFeedApplinks.IndexFeed(category)
    /**
     * buildSpecialTargeting reads sourceParams, so sourceParams must be declared above this line;
     * the content URL is set only when the category is known.
     */
    val adLoader = adLoaderFactory.create(context, appLink).apply {
        setSpecialTargeting(buildSpecialTargeting())
        if (category != null) {
            setContentUrl(contentUrlHelper.getIndexFeedUrl(category))
        }
    }

    /**
     * Starts as loading so the screen shows progress before the paginator emits anything.
     */
    private val _stateFlow = MutableStateFlow(UiState(loading = true))
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Lazy, so the poll controller is created only on the first vote.
     */
    private val pollController by lazy { pollControllerFactory.create(viewModelScope) }

    /**
     * Each created source receives getItemForFirstAd as a callback, so the first ad slot's type is
     * decided when that source is built.
     */
    private val paginator = SimplePaginator<Int, Item>(
        pageSize = 30,
        parentScope = viewModelScope,
        threshold = 4,
        sourceFactory = { isRefresh ->
            pagingSourceFactory.create(sourceParams, isRefresh, ::getItemForFirstAd)
        }
    )

    init {
        if (category == null) {
            CrashlyticsLogger.logCustomKey(
                key = "UNKNOWN_CATEGORY_ID",
                value = categoryId.toString()
            )
            CrashlyticsLogger.logException(
                IllegalStateException("IndexFeedFragment could not get category for provided categoryId")
            )
        }

        // Both collectors rebuild UiState from paginator.currentList; the second covers edits such
        // as insertAd, which change the list without a load-state change.
        paginator.loadStateFlow.onEach { updateState(state = it) }.launchIn(viewModelScope)
        paginator.manualListUpdatesFlow.onEach { updateState() }.launchIn(viewModelScope)
        adLoader.adsFlow
            .onEach { (position, uniteAdItem) -> insertAd(position, uniteAdItem) }
            .launchIn(viewModelScope)

        // The toggle is observed only when the birthday is today or ahead; otherwise happyBirthday
        // keeps the value read at construction.
        if (birthdaySpecial.isBirthdayTodayOrAhead()) {
            birthdaySpecial.specialFeedActivatedFlow
                .drop(1) // Initial value is already in sourceParams
                .onEach {
                    sourceParams = sourceParams.copy(happyBirthday = it)
                    // Reloads as a refresh, so the whole feed is fetched again with the new flag.
                    paginator.reload(isRefresh = true)
                }
                .launchIn(viewModelScope)
        }
    }

    val birthdaySwitchVisibility: Flow<Boolean> = birthdaySpecial.isHappyBirthdayFlow

    fun retry() = paginator.retry()

    fun refresh() = paginator.refresh()

    fun onScroll(scrolledIndex: Int) = paginator.onScroll(scrolledIndex)

    fun vote(pollId: Long, optionId: Long) {
        pollController.vote(pollId, optionId)
    }

    /**
     * Positions beyond the current list are skipped, so a range from an older list makes no
     * tracking call for them.
     */
    fun onVisibleRangeChanged(visibleRange: IntRange) {
        val list = stateFlow.value.items
        visibleRange.forEach { position ->
            val item = list.getOrNull(position) ?: return@forEach
            indexFeedTracker.trackView(list, position, item, appLink)
        }
    }

    fun trackFeedItemClick(item: FeedItem) {
        indexFeedTracker.trackFeedItemClick(stateFlow.value.items, item, appLink)
    }

    fun trackPostEditorCtaClick() {
        indexFeedTracker.trackPostEditorCtaClick(appLink)
    }

    fun trackWorldCupBannerClick() {
        indexFeedTracker.trackWorldCupItemClick(appLink)
    }

    /**
     * Destroys the ad before clearing it from state.
     */
    fun onCloseCatfishStickerClick() {
        stateFlow.value.catfishStickerAdItem?.destroy()
        _stateFlow.update { it.copy(catfishStickerAdItem = null) }
    }

    /**
     * Frees the ad loader together with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        adLoader.destroy()
    }

    /**
     * Loading stays true while the initial state is Loading or NotLoading, so the screen counts as
     * loading until the first page ends as Loaded or Error. For example, initial NotLoading with
     * refresh Loading gives loading=true and refreshing=true.
     */
    private fun updateState(list: List<Item> = paginator.currentList, state: Paginator.State = paginator.loadStateFlow.value) {
        _stateFlow.update {
            it.copy(
                items = list,
                loading = state.initial is Paginator.LoadState.Loading || state.initial is Paginator.LoadState.NotLoading,
                refreshing = state.refresh is Paginator.LoadState.Loading,
                error = state.initial is Paginator.LoadState.Error,
                pagingState = state.append,
            )
        }

        // Runs on every update whose initial state is Loaded; the stickerLoadingLaunched flag
        // keeps this to one request.
        if (state.initial is Paginator.LoadState.Loaded) {
            loadCatfishStickerAd()
        }
    }

    /**
     * Uses the free-casts custom template only in the ALL category feed with free casts enabled;
     * every other feed gets a big native ad request.
     */
    private fun getItemForFirstAd(): Item = if (shouldShowFreeBroadcasts()) {
        UniteAdRequestItem.Custom(CustomAdTemplate.FREE_CASTS)
    } else {
        UniteAdRequestItem.BigNative()
    }

    private fun shouldShowFreeBroadcasts() = categoryId == Categories.ALL.id && freeCastsConfig.isEnabled()

    /**
     * The write happens inside paginator.updateList in a coroutine. The size and type check skips
     * it when a refresh shrank the list or another item now sits at that position, so a late ad
     * never overwrites content.
     */
    private fun insertAd(position: Int, uniteAdItem: UniteAdItem) {
        viewModelScope.launch {
            paginator.updateList {
                // Replace the request placeholder only if it is still in place
                if (position < it.size && it[position] is UniteAdRequestItem) {
                    it[position] = uniteAdItem as Item
                }
            }
        }
    }

    /**
     * The flag is set only after all three checks pass, so a call that was rejected because ads
     * were off can try again later. A result that is not a CatfishStickerAdModel becomes null
     * through as?, and thrown exceptions go to logExceptionHandler.
     */
    private fun loadCatfishStickerAd() {
        if (stickerLoadingLaunched) return
        if (!showAd.get()) return
        if (!adsRemoteConfig.catfishEnabledForFeed(categoryId)) return
        stickerLoadingLaunched = true

        viewModelScope.launch(logExceptionHandler) {
            val adItem = adLoader.loadAd(UniteAdRequestItem.CatfishSticker()) as? CatfishStickerAdModel
            _stateFlow.update { it.copy(catfishStickerAdItem = adItem) }
        }
    }

    /**
     * Section type is "mainsection" for a positive category id and "mainpage" otherwise, so an id
     * of 0 gives mainpage.
     */
    private fun buildSpecialTargeting(): SpecialTargeting {
        val sportName = SpecialTargetingHelper.getSportName(sourceParams.categoryId, sourceParams.categoryLink)
        val pageType = if (categoryId > 0) "mainsection" else "mainpage"

        return specialTargetingBuilderFactory.createWithStandardFields()
            .withSectionType(pageType)
            .withSportName(sportName)
            .build()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): IndexFeedViewModel
    }

    /**
     * Built only by updateState and the catfish paths; pagingState carries the paginator's append
     * state for the list footer.
     */
    data class UiState(
        val items: List<Item> = emptyList(),
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val error: Boolean = false,
        val pagingState: Paginator.LoadState = Paginator.LoadState.NotLoading,
        val catfishStickerAdItem: CatfishStickerAdModel? = null,
    )

    /**
     * Key under which the saved-state handle must hold the category id.
     */
    companion object {
        const val EXTRA_CATEGORY_ID = "category_id"
    }
}
