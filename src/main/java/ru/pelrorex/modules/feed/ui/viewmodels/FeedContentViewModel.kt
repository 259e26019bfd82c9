/*
 * Loads one feed publication and turns it into the list of UI items the screen shows, along with
 * menu flags, related feeds and the parameters for its comments. loadContent fetches the content
 * and its details in parallel. It merges them into one list, inserts ad placeholders, and
 * publishes that list as UiState.Ready through setCurrentItems. Later updates all go through
 * setCurrentItems and rewrite the same currentItems list. These come from the ad loader, which
 * swaps placeholders for loaded ads, and from the poll, match-snippet and text-online controllers,
 * which are created lazily and read and write the list through function references. Each new
 * feedItem value rebuilds the app link and menu state, and each auth state change reloads the
 * content.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.analytics.WebAnalytics
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.PageDataProvider
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.toBrandingPageType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ads.postscript.PostscriptAdItem
import ru.pelrorex.modules.feed.ads.whowin.WhoWinDelegate
import ru.pelrorex.modules.feed.ads.whowin.adapter.WhoWinAdPartialItem
import ru.pelrorex.modules.feed.analytics.FeedContentEvents
import ru.pelrorex.modules.feed.analytics.helper.FeedContentScrollPercentageTracker
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.FeedDetails
import ru.pelrorex.modules.feed.applinks.FeedContent
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.repositories.BookmarksRepository
import ru.pelrorex.modules.feed.repositories.FeedDetailsRepository
import ru.pelrorex.modules.feed.snippet.MatchSnippetController
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetRequestItem
import ru.pelrorex.modules.feed.ui.builders.FeedContentItemsBuilder
import ru.pelrorex.modules.feed.ui.builders.FeedDetailsItemsBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.content.CopyrightItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTimeItem
import ru.pelrorex.modules.feed.ui.items.content.FeedContentWebViewItem
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.PollRequestItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TextOnlineRequestItem
import ru.pelrorex.modules.feed.usecase.PrepareCookiesForFeedUseCase
import ru.pelrorex.modules.feed.util.FeedReportManager
import ru.pelrorex.modules.postseditor.data.repository.PostsEditorRepository
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

/**
 * Properties are initialised in declaration order before the init block runs. So appLink and
 * pageData must stay above adLoader and scrollPercentageTracker, which capture their early values
 * or references; loadContent later pushes the real values into the ad loader.
 */
class FeedContentViewModel @AssistedInject constructor(
	@Assisted private val dataSourceClass: Class<DataSource<SourceParams, ListParams>>,
	@Assisted private val sourceParams: SourceParams,
	@Assisted private val itemParams: ItemParams,
	@Assisted private val commentId: String?,
	private val context: Context,
	// Core dependencies
	dataSourceProvider: DataSourceProvider,
	private val feedDetailsRepository: FeedDetailsRepository,
	private val contentItemsBuilder: FeedContentItemsBuilder,
	private val detailsItemsBuilder: FeedDetailsItemsBuilder,
	private val pollControllerFactory: PollController.Factory,
	private val matchSnippetControllerFactory: MatchSnippetController.Factory,
	private val textOnlineControllerFactory: TextOnlineController.Factory,
	whoWinDelegateFactory: WhoWinDelegate.Factory,
	analytics: Analytics,
	private val webAnalytics: WebAnalytics,
	private val authManager: AuthManager,
	private val postsEditorRepository: Lazy<PostsEditorRepository>,
	private val checkDonationAvailable: Lazy<CheckDonationAvailableUseCase>,
	private val reportManager: Lazy<FeedReportManager>,
	private val bookmarksRepository: BookmarksRepository,

	// Ads dependencies
	private val categoriesManager: CategoriesManager,
	adLoaderFactory: UniteAdLoader.Factory,
	private val specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory,
	private val toastManager: ToastManager,
	private val localeHolder: ILocaleHolder,
	private val adsRemoteConfig: AdsRemoteConfig,
	private val prepareCookiesForFeed: PrepareCookiesForFeedUseCase
) : BaseViewModel(), PageDataProvider {

	// Core data
	private val _feedItem = MutableStateFlow<FeedItem?>(null)
	val feedItem = _feedItem.asStateFlow()

	// Starts as Loading. After that, only setCurrentItems publishes Ready, only the loadContent
	// and deletePost handlers publish Error, and only a successful delete publishes Deleted.
	private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
	val stateFlow = _stateFlow.asStateFlow()

	private val _menuState = MutableStateFlow(MenuState())
	val menuState = _menuState.asStateFlow()

	private val _relatedFeeds = MutableStateFlow<List<Item>>(emptyList())
	val relatedFeeds = _relatedFeeds.asStateFlow()

	// Built from itemParams alone. The title, link, tags and donation flag are filled in later
	// with copy updates once the feed, its details and the donation check arrive.
	private val _commentsParams = MutableStateFlow(createCommentsParams())
	val commentsParams = _commentsParams.asStateFlow()

	private val _pollController = MutableStateFlow<PollController?>(null)
	val pollController = _pollController.asStateFlow()

	private val _textOnlineController = MutableStateFlow<TextOnlineController?>(null)
	val textOnlineController = _textOnlineController.asStateFlow()

	private val _matchSnippetController = MutableStateFlow<MatchSnippetController?>(null)
	val matchSnippetController = _matchSnippetController.asStateFlow()

	// Resolved once from the assisted data source class and reused by every load, including reload
	// and refresh.
	private val contentSource: DataSource<SourceParams, ListParams> =
		dataSourceProvider.getDataSource(dataSourceClass)

	// Properties
	var appLink: AppLink = createAppLink()
		private set
	// Starts with no feed or details. It is replaced after both parallel loads finish, and the ad
	// loader and scroll tracker then see the new map.
	override var pageData: Map<String, Any?>? = FeedContentEvents.createPageData(itemParams, null, null)
		private set

	// The list of items on screen. It is shared with the controllers and the scroll tracker
	// through property and function references, so every change must go through setCurrentItems to
	// reach the UI.
	private var currentItems: List<Item> = emptyList()
	val feed: Feed?
		get() = feedItem.value?.feed
	// Falls back to the item id when postId is 0; for example, postId 0 and id 42 give 42, and
	// postId 7 gives 7.
	private val finalObjectId: Long
		get() = if (itemParams.postId == 0L) itemParams.id else itemParams.postId

	// Holds the running full WhoWin ad fetch so that placeAds can cancel it when the list is
	// rebuilt.
	private var whoWinGetFullItemJob: Job? = null

	// Ads
	val adLoader: UniteAdLoader = adLoaderFactory.create(context, appLink, pageData)
	private val whoWinDelegate = whoWinDelegateFactory.create(itemParams.id)
	val scrollPercentageTracker =
		FeedContentScrollPercentageTracker(analytics, ::currentItems, ::appLink, ::pageData)

	// The collectors are registered before the first load, so the first feedItem emission already
	// updates the app link and menu.
	init {
		feedItem
			.onEach {
				appLink = createAppLink()
				updateMenuState(it?.feed)
			}
			.launchIn(viewModelScope)
		// Items of type WhoWinAdPartialItem need a second fetch before they can be shown; every
		// other ad replaces its placeholder directly.
		adLoader.adsFlow
			.onEach { (position, item) ->
				if (item is WhoWinAdPartialItem) {
					onWhoWinPartialItemLoaded(position, item)
				} else {
					onAdLoaded(position, item)
				}
			}
			.launchIn(viewModelScope)
		// A change of auth state can change the edit and bookmark menu flags and the content
		// itself, so the whole item is fetched again without forcing a refresh.
		authManager.stateChanges
			.onEach {
				reload()
			}
			.launchIn(viewModelScope)
		loadContent(false)
	}

	// The refresh flag is passed to the data source's getItem. The handler catches failures from
	// either async block, because await rethrows them into the launching coroutine, and turns them
	// into UiState.Error.
	private fun loadContent(refresh: Boolean) {
		val handler = CoroutineExceptionHandler { _, error ->
			Timber.e(error)
			_stateFlow.value = UiState.Error
		}
		viewModelScope.launch(handler) {
			val contentJob = async {
				// Setting _feedItem here, before the details arrive, lets the menu and app link
				// update as early as possible.
				val feedItem = contentSource.getItem(sourceParams, itemParams, refresh) as FeedItem
				prepareCookiesForFeed(feedItem.feed)
				val feed = feedItem.feed
				_commentsParams.update {
					it.copy(contentTitle = feed.title, url = feed.link)
				}
				_feedItem.value = feedItem
				adLoader.setAppLink(appLink)
				feed.link?.let {
					adLoader.setContentUrl(it)
				}
				contentItemsBuilder.buildContentItems(feedItem)
			}
			val detailsJob = async {
				feedDetailsRepository.getDetails(itemParams)
			}
			val contentItems = contentJob.await()
			// The details request runs alongside the content request, so the total wait is about
			// the longer of the two rather than their sum.
			val details: FeedDetails = detailsJob.await()
			val detailsItems = detailsItemsBuilder.build(details)
			val tagIds = details.tags.map { it.id.toString() }

			// Here feed is the class property, which reads the feedItem value just set inside
			// contentJob.
			pageData = FeedContentEvents.createPageData(itemParams, feed, details)
			adLoader.setPageData(pageData)

			// merge appends the tag items after the content and then places the ad placeholders,
			// so the ads can be positioned relative to those tags.
			val items = merge(contentItems, detailsItems.tagItems)
			setCurrentItems(items)
			_relatedFeeds.value = detailsItems.relatedFeedItems
			// Any running text-online controller is finished before the new items are scanned;
			// loadTextOnline then starts it again for the same online id.
			textOnlineController.value?.finish()
			loadRequestItems(items, false)

			adLoader.setSpecialTargeting(buildSpecialTargeting(tagIds))
			_commentsParams.update { 
				it.copy(tags = tagIds)
			}
		}

		// The WhoWin data is preloaded alongside the content load and does not wait for it. A
		// failure here is only logged and does not change the UI state.
		if (whoWinDelegate.shouldLoad(itemParams)) {
			viewModelScope.launch(logExceptionHandler) {
				whoWinDelegate.preloadApiData()
			}
		}

		checkDonationAvailable()
	}

	// If fetching the full ad fails, the handler fills the same position with a plain big native
	// request built without WhoWin, so the fallback cannot ask for WhoWin again.
	private fun onWhoWinPartialItemLoaded(position: Int, partialItem: WhoWinAdPartialItem) {
		val handler = CoroutineExceptionHandler { _, error ->
			Timber.w("Failed to load Who win ad with exception: $error. Request fallback ad")
			// Show fallback ad, if failed to load whowin
			onAdLoaded(position, getNativeAdRequestItem(false))
		}

		whoWinGetFullItemJob = viewModelScope.launch(handler) {
			whoWinDelegate.getFullAdItem(partialItem).also {
				onAdLoaded(position, it)
			}
		}
	}

	// The repository is reached through Lazy and is created on first use. The success toast is
	// shown before the state moves to Deleted, and any failure ends in Error instead.
	fun deletePost() {
		val handler = CoroutineExceptionHandler { _, error ->
			Timber.e(error)
			_stateFlow.value = UiState.Error
		}

		viewModelScope.launch(handler) {
			postsEditorRepository.get().deletePost(itemParams.id)
			toastManager.show(R.string.msg_delete_post_success)
			_stateFlow.value = UiState.Deleted
		}
	}

	fun reload() {
		loadContent(false)
	}

	fun refresh() {
		loadContent(true)
	}

	fun addViewToHistory() {
		feed?.let {
			viewModelScope.launch(logExceptionHandler) {
				bookmarksRepository.addToHistory(it)
			}
		}
	}

	/**
	 * @param fromTextOnline - true when the items come from a text online update
	 */
	private fun loadRequestItems(items: List<Item>, fromTextOnline: Boolean) {
		items.forEach { item ->
			when (item) {
				is PollRequestItem -> loadPoll(item)
				is MatchSnippetRequestItem -> loadMatchSnippet(item, !fromTextOnline)
				is TextOnlineRequestItem -> loadTextOnline(item.onlineId)
			}
		}
	}

	private fun loadPoll(requestItem: PollRequestItem) {
		// Creates the controller on first use and keeps it in its flow, so later polls reuse the
		// same instance and the UI can observe it.
		val controller = _pollController.value ?: run {
			pollControllerFactory.create(
				viewModelScope,
				::currentItems,
				::setCurrentItems
			).also { _pollController.value = it }
		}

		controller.loadPoll(requestItem)
	}

	private fun loadMatchSnippet(item: MatchSnippetRequestItem, standalone: Boolean) {
		val controller = _matchSnippetController.value ?: run {
			matchSnippetControllerFactory.create(
				viewModelScope,
				::currentItems,
				::setCurrentItems
			).also { _matchSnippetController.value = it }
		}

		controller.loadMatchSnippet(item, standalone)
	}

	// The first online id wins. A request with a different id while a controller exists returns
	// early, while the same id finishes the current run and starts it again.
	private fun loadTextOnline(onlineId: String) {
		// Only one text online is handled; another online id is ignored
		val current = textOnlineController.value
		if (current != null && current.onlineId != onlineId) return
		textOnlineController.value?.finish()
		var controller = _textOnlineController.value
		if (controller == null) {
			// The 20-item initial size and 5-item page size come from the companion constants. New
			// items that arrive live are fed back through loadRequestItems with fromTextOnline set
			// to true.
			controller = textOnlineControllerFactory.create(
				viewModelScope,
				onlineId,
				TEXT_ONLINE_INITIAL_SIZE,
				TEXT_ONLINE_PAGE_SIZE,
				{ currentItems },
				{ setCurrentItems(it) },
				{ items -> loadRequestItems(items, true) },
				::setLiveIsActive,
				{ appLink }
			)
			_textOnlineController.value = controller
		}
		controller.start()
	}

	private fun createCommentsParams(): FeedCommentsParams {
		// A positive postId marks a game post, which always uses the BLOG_POST doc type and postId
		// as its object id; otherwise the item's own id and doc type are used.
		val isGamePost = itemParams.postId > 0
		val objectId = if (isGamePost) {
			itemParams.postId
		} else {
			itemParams.id
		}

		val docType = if (isGamePost) {
			DocType.BLOG_POST
		} else {
			itemParams.docType
		}

		return FeedCommentsParams(objectId, objectId, -1L, docType, null, null, emptyList())
	}

	// Finds the request placeholder whose original_position extra equals the given position. It
	// searches from that position to the end first and then the part before it, because earlier
	// insertions can move items. For example, with position 5 and 10 items, a match at index 2 of
	// the tail resolves to index 7. A position at or past the end, or no match at all, leaves the
	// list unchanged.
	internal fun onAdLoaded(position: Int, partialItem: UniteAdItem) {
		if (position >= currentItems.size) return

		val listToSearch = currentItems.subList(position, currentItems.size)
		val index = findAdRequestItemWithOriginalPosition(listToSearch, position).let {
			if (it >= 0) {
				it + position
			} else {
				-1
			}
		}.takeIf { it >= 0 }
			?: findAdRequestItemWithOriginalPosition(currentItems.subList(0, position), position)

		if (index >= 0) {
			val mutableList = currentItems.toMutableList()
			mutableList[index] = partialItem as Item
			setCurrentItems(mutableList)
		}
	}

	private fun findAdRequestItemWithOriginalPosition(items: List<Item>, position: Int): Int =
		items.indexOfFirst {
			it is UniteAdRequestItem && it.getExtra("original_position") == position
		}

	private fun placeAds(list: MutableList<Item>): List<Item> {
		// A pending full-ad fetch refers to positions in the old list, so it is cancelled before
		// the list is rebuilt.
		whoWinGetFullItemJob?.cancel()
		getPostscriptAdRequestItem()?.let { postscriptItem ->
			list.indexOfFirst {
				it is CopyrightItem
			}.takeIf { it > 0 }?.let {
				list.add(it, postscriptItem)
			}
		}

		val itemIdx = list.indexOfFirst { it is FeedDetailsTagsItem }.takeIf { it > 0 }
			?: list.indexOfLast { it is CopyrightItem }.takeIf { it > 0 }
			?: list.indexOfLast { it is FeedContentWebViewItem }
		if (itemIdx >= 0) {
			list.add(itemIdx + 1, getNativeAdRequestItem(whoWinDelegate.shouldLoad(itemParams)))
		}
		list.add(0, getTopAdRequestItem())
		return list
	}

	// The list is republished even when it contains no FeedContentTimeItem.
	internal fun setLiveIsActive(isLive: Boolean) {
		val list = currentItems.toMutableList()
		list.indexOfFirst { it is FeedContentTimeItem }.takeIf { it >= 0 }?.let {
			val feedContentTimeItem = list[it] as FeedContentTimeItem
			list[it] = feedContentTimeItem.copy(
				isLive = true,
				isActive = isLive
			)
		}
		setCurrentItems(list)
	}

	// Without a feed, every flag is false. A personal digest hides share, comments and bookmarks
	// but keeps uiPreferences, and report is offered only for BLOG_POST items.
	internal fun updateMenuState(feed: Feed?) {
		val feedExists = feed != null
		val isPersonalDigest = itemParams.docType == DocType.PERSONAL_DIGEST
		val containsBookmark = bookmarksRepository.containsBookmark(itemParams.docType, itemParams.id)
		val canEditPost = feed != null && checkCanEditPost(feed)
		_menuState.value = MenuState(
			share = feedExists && !isPersonalDigest,
			addComment = feedExists && !isPersonalDigest && feed?.areCommentsDisabled() == false,
			uiPreferences = feedExists,
			report = feedExists && itemParams.docType == DocType.BLOG_POST,
			addBookmark = feedExists && !containsBookmark && !isPersonalDigest,
			removeBookmark = feedExists && containsBookmark && !isPersonalDigest,
			editPost = canEditPost
		)
	}

	// Requires a signed-in id above 0, the user being the feed's owner or one of its authors, and
	// a non-empty blog name.
	private fun checkCanEditPost(feed: Feed): Boolean =
		authManager.id > 0 &&
				(feed.userId == authManager.id || feed.allAuthors.any { it.id == authManager.id }) &&
				!feed.blogName.isNullOrEmpty()

	private fun merge(
		contentItems: List<Item>,
		tags: List<Item>
	): List<Item> {
		val list = ArrayList<Item>()
		list.addAll(contentItems)
		list.addAll(tags)
		placeAds(list)
		return list
	}

	// Only NEWS items get a postscript ad request.
	private fun getPostscriptAdRequestItem(): UniteAdRequestItem? {
		if (itemParams.docType != DocType.NEWS) return null
		return UniteAdRequestItem.Postscript(
			UniteAdRequestItem.CustomNativeAdRequest(CustomNativeAdTemplate.POSTSCRIPT, ::PostscriptAdItem)
		)
	}

	// Chooses a branding slot when remote config enables branding for this doc type's branding
	// page type, and a plain banner otherwise.
	private fun getTopAdRequestItem(): UniteAdRequestItem =
		if (adsRemoteConfig.isBrandingEnabled(itemParams.docType.toBrandingPageType())) {
			UniteAdRequestItem.Branding()
		} else {
			UniteAdRequestItem.Banner()
		}

	private fun getNativeAdRequestItem(withWhoWin: Boolean): UniteAdRequestItem {
		val customRequests = if (withWhoWin) {
			listOf(UniteAdRequestItem.CustomNativeAdRequest(CustomNativeAdTemplate.WHO_WIN, ::WhoWinAdPartialItem))
		} else {
			emptyList()
		}
		return UniteAdRequestItem.BigNative(customRequests = customRequests)
	}

	fun sendReport(reason: String) {
		feed?.let {
			reportManager.get().sendReport(it, reason)
		}
	}

	// Menu state is recomputed after the repository call, so containsBookmark reflects the added
	// or removed bookmark.
	fun toggleBookmark(isAdded: Boolean) {
		val feed = feedItem.value ?: return

		viewModelScope.launch(logExceptionHandler) {
			if (isAdded) {
				bookmarksRepository.addBookmark(feed.feed)
			} else {
				bookmarksRepository.removeBookmark(itemParams)
			}
			updateMenuState(feed.feed)
		}
	}

	fun trackWebPageView() {
		val feed = feed ?: return
		val link = feed.link ?: return
		webAnalytics.trackPage(link, feed.title)
	}

	// Reads the comments params when the coroutine runs, so it uses the doc type and id set by
	// createCommentsParams. The result is written back into the same params.
	private fun checkDonationAvailable() {
		viewModelScope.launch(logExceptionHandler) {
			val donationAvailabilityParameters = commentsParams.value
			val isAvailable = checkDonationAvailable.get().invoke(
				donationAvailabilityParameters.docType,
				donationAvailabilityParameters.feedId
			)
			_commentsParams.update { it.copy(donationsAvailable = isAvailable) }
		}
	}

	// Releases the ad loader with the view model, since the loader was created with this model's
	// context.
	override fun onCleared() {
		super.onCleared()
		adLoader.destroy()
	}

	// Uses -1 as the category id when no feed is loaded, and blocks while the categories manager
	// resolves it. The page id comes from finalObjectId, so game posts are targeted by their
	// postId.
	private fun buildSpecialTargeting(tagsIds: List<String>): SpecialTargeting {
		val feedId = feed?.categoryId ?: -1L
		val category = categoriesManager.getBlocking(feedId)
		val sportName = SpecialTargetingHelper.getSportName(category)
		val pageType = SpecialTargetingHelper.getPageType(itemParams.docType)

		return specialTargetingBuilderFactory.createWithStandardFields()
			.withSectionType("content")
			.withPageType(pageType)
			.withPageId(finalObjectId.toString())
			.withSportName(sportName)
			.withTagsItems(tagsIds)
			.build()
	}

	// The single place where the UI state becomes Ready. Comments count as enabled unless a loaded
	// feed says they are disabled. The scroll tracker recomputes its boundaries after each change
	// to the list.
	private fun setCurrentItems(items: List<Item>) {
		currentItems = items
		val commentsEnabled = feed?.areCommentsDisabled() != true
		val hasStructuredBody = feed?.structuredBody?.isNotEmpty() == true
		_stateFlow.value = UiState.Ready(items, commentsEnabled, hasStructuredBody)
		scrollPercentageTracker.updateContentBoundaries()
	}

	@Suppress("detekt.UseDataClass")
	sealed class UiState {
		object Loading : UiState()
		class Ready(
			val items: List<Item>,
			val commentsEnabled: Boolean,
			val withStructuredBody: Boolean
		) : UiState()
		object Error : UiState()
		object Deleted : UiState()
	}

	// All flags default to false, which is the menu shown before any feed has loaded.
	data class MenuState(
		val share: Boolean = false,
		val addComment: Boolean = false,
		val uiPreferences: Boolean = false,
		val report: Boolean = false,
		val addBookmark: Boolean = false,
		val removeBookmark: Boolean = false,
		val editPost: Boolean = false
	)

	// Reads the current feedItem value, so calls made before the first load produce a link without
	// a feed.
	private fun createAppLink(): AppLink =
		FeedContentApplinks.FeedContent(sourceParams, itemParams, feedItem.value, commentId)

	@AssistedFactory
	interface Factory {
		fun create(
			dataSourceClass: Class<DataSource<SourceParams, ListParams>>,
			sourceParams: SourceParams,
			itemParams: ItemParams,
			commentId: String?
		): FeedContentViewModel
	}

	companion object {
		private const val TEXT_ONLINE_INITIAL_SIZE = 20
		private const val TEXT_ONLINE_PAGE_SIZE = 5
	}
}
