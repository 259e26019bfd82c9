/*
 * Drives a paged feed list screen from arguments stored in the SavedStateHandle: a data source
 * class, its params, a doc type, an app link and a view-tracking flag. A paginator pulls pages
 * through that data source, and each of its state changes rebuilds one UiState that the UI
 * observes. Scroll, retry and refresh calls go straight to the paginator, and visible-range
 * callbacks report items to the tracker. A catfish sticker ad is loaded once at construction when
 * ads are allowed and enabled for the doc type; it is destroyed on close, and the ad loader is
 * destroyed in onCleared.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.CatfishStickerPageType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.FeedTabType
import ru.pelrorex.modules.core.util.extensions.getListWithFooter
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.analytics.FeedListTracker
import ru.pelrorex.modules.feed.repositories.paging.FeedListPagingSource
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

class FeedListViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    dataSourceProvider: DataSourceProvider,
    categoriesManager: CategoriesManager,
    adLoaderFactory: UniteAdLoader.Factory,
    private val feedListTracker: FeedListTracker,
    private val showAd: ShowAdHolder,
    private val adsRemoteConfig: AdsRemoteConfig,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FeedListViewModel
    }

    /**
     * Each `!!` read throws during construction if the screen was opened without that key, so
     * every caller must supply these extras. Only the tab type may be absent.
     */
    val dataSourceClass = savedStateHandle.get<Class<out DataSource<SourceParams, OffsetListParams>>?>(EXTRA_DATA_SOURCE)!!
    val sourceParams: SourceParams = savedStateHandle.get<SourceParams>(EXTRA_SOURCE_PARAMS)!!
    val docType = savedStateHandle.get<DocType>(EXTRA_DOCTYPE)!!
    val appLink = savedStateHandle.get<AppLink>(EXTRA_APPLINK)!!
    val tabType = savedStateHandle.get<FeedTabType>(EXTRA_TAB_TYPE)
    private val trackPostItemViews = savedStateHandle.get<Boolean>(EXTRA_TRACK_POST_VIEWS)!!

    /**
     * Reads categoryId, a getter over sourceParams, so sourceParams must already be set above. An
     * unknown id, or id 0, falls back to the generated "all" category.
     */
    val category: Category =
        categoriesManager.getBlocking(categoryId) ?: Categories.create(context, Categories.ALL)
    /**
     * Non-category source params give 0.
     */
    val categoryId: Long
        get() = (sourceParams as? CategorySourceParams)?.categoryId ?: 0L

    private val _stateFlow = MutableStateFlow(UiState())
    val stateFlow = _stateFlow.asStateFlow()
    private val dataSource = dataSourceProvider.getDataSource(dataSourceClass)
    /**
     * The source factory receives the page key as `it` and builds a fresh paging source for it.
     * All sources share the same data source and params.
     */
    private val paginator = SimplePaginator<Int, Item>(
        pageSize = PAGE_SIZE,
        parentScope = viewModelScope,
        sourceFactory = { FeedListPagingSource(dataSource, sourceParams, it) },
    )
    private val adLoader = adLoaderFactory.create(context, appLink)

    /**
     * The tracker's flag is set before anything else runs, so it is in place before any view is
     * reported.
     */
    init {
        feedListTracker.trackPostItemViews = trackPostItemViews

        // Paging state updates
        paginator.loadStateFlow
            .onEach { updatePagingState(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = UiState(loading = true),
            )

        loadCatfishStickerAd()
    }

    fun retry() {
        paginator.retry()
    }

    fun refresh() {
        paginator.refresh()
    }

    fun onScroll(targetPosition: Int) {
        paginator.onScroll(targetPosition)
    }

    /**
     * Reads items from the current state. Positions past the end, such as a stale range after a
     * refresh shrank the list, are skipped by getOrNull.
     */
    fun onVisibleRangeChanged(visibleRange: IntRange) {
        val items = stateFlow.value.items
        for (position in visibleRange) {
            val item = items.getOrNull(position) ?: continue
            feedListTracker.trackView(item, appLink)
        }
    }

    /**
     * The ad is destroyed before its reference is dropped from state, so the UI stops showing an
     * object that has already been released.
     */
    fun onCloseCatfishStickerClick() {
        stateFlow.value.catfishStickerAdItem?.destroy()
        _stateFlow.update { it.copy(catfishStickerAdItem = null) }
    }

    override fun onCleared() {
        super.onCleared()

        adLoader.destroy()
    }

    private fun loadCatfishStickerAd() {
        if (!showAd.get()) return
        // Ads must be allowed globally and enabled for this page type. Any doc type other than
        // MATERIAL maps to Unknown.
        if (!adsRemoteConfig.isCatfishStickerEnabled(listOf(docType.toCatfishStickerPageType()))) return

        // Exceptions from loading go to logExceptionHandler instead of propagating.
        viewModelScope.launch(logExceptionHandler) {
            // A result that is not a CatfishStickerAdModel is stored as null, so no sticker is
            // shown.
            val catfishStickerAdItem = adLoader
                .loadAd(UniteAdRequestItem.CatfishSticker()) as? CatfishStickerAdModel
            _stateFlow.update { it.copy(catfishStickerAdItem = catfishStickerAdItem) }
        }
    }

    private fun updatePagingState(state: Paginator.State) {
        _stateFlow.update {
            // The items are rebuilt from the paginator on every update, with a footer, and
            // showEmpty is true. For example, initial=NotLoading with refresh=Loading gives
            // loading=true, refreshing=true and error=false.
            it.copy(
                items = paginator.getListWithFooter(showEmpty = true),
                loading = state.initial is Paginator.LoadState.Loading || state.initial is Paginator.LoadState.NotLoading,
                refreshing = state.refresh is Paginator.LoadState.Loading,
                error = state.initial is Paginator.LoadState.Error,
            )
        }
    }

    private fun DocType.toCatfishStickerPageType(): CatfishStickerPageType {
        return when (this) {
            DocType.MATERIAL -> CatfishStickerPageType.MaterialList
            else -> CatfishStickerPageType.Unknown
        }
    }

    /**
     * Defaults describe an empty, idle list with no ad.
     */
    data class UiState(
        val items: List<Item> = emptyList(),
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val error: Boolean = false,
        val catfishStickerAdItem: CatfishStickerAdModel? = null,
    )

    /**
     * These keys must match the ones used when the screen's arguments are written to its saved
     * state.
     */
    companion object {
        const val EXTRA_DATA_SOURCE = "EXTRA_DATA_SOURCE_CLASS"
        const val EXTRA_SOURCE_PARAMS = "EXTRA_DATA_SOURCE_PARAMS"
        const val EXTRA_DOCTYPE = "EXTRA_DOCTYPE"
        const val EXTRA_APPLINK = "EXTRA_APPLINK"
        const val EXTRA_TAB_TYPE = "EXTRA_TAB_TYPE"
        const val EXTRA_TRACK_POST_VIEWS = "EXTRA_TRACK_POST_ITEM_VIEWS"

        private const val PAGE_SIZE = 30
    }
}
