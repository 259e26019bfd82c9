/*
 * Shows an endless news feed for one category and data source key, with ad slots and an optional
 * bookmaker bonus widget mixed into the list. onCreate resolves the category, data source and
 * params, builds the ad positioning, and configures the list delegate with the reload, loadMore
 * and handleClick callbacks before starting the first load. Each list request is held in one
 * CompositeSubscription that is cleared before every new request, so only the latest request can
 * deliver results. Later lifecycle callbacks forward to the delegate and pause, resume or destroy
 * the banner views held by adapter items.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerLineItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.core.ads.ContentUrlHelper
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.unitead.AdaptiveBannerType
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.api.sources.DataSource
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.Events
import ru.pelrorex.modules.feed.cache.params.FeedParams
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.list.NewsAdapter
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class NewsListFragment : BaseFragment() {

    @Inject lateinit var dataSourceProvider: DataSourceProvider
    @Inject lateinit var categoriesManager: CategoriesManager
    @Inject lateinit var runnerFactory: IContentRunnerFactory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var router: MainRouter
    @Inject lateinit var bookmakerViewModel: BookmakerBonusViewModel
    @Inject lateinit var appLinkHandler: IAppLinkHandler
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory
    @Inject lateinit var bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory
    @Inject internal lateinit var contentUrlHelper: ContentUrlHelper

    /**
     * Holds at most the single in-flight list request, because load, reload and loadMore each
     * clear it before adding their own.
     */
    private var subscriptions = CompositeSubscription()

    private lateinit var dataSource: IDataSource<Item, FeedParams>
    private lateinit var listDelegate: EndlessListDelegate<Item>
    private lateinit var adapter: NewsAdapter
    private lateinit var params: FeedParams
    private var category: Category? = null
    /**
     * Makes the widget view event go out once per fragment instance, however often the widget
     * scrolls into view.
     */
    private var bookmakerViewAnalyticsSent: Boolean = false

    /**
     * Both values are kept in the fragment arguments through BundleDelegate, so they survive
     * recreation; newInstance sets them.
     */
    private var dataSourceKey by BundleDelegate<String>(null, null, ::ensureArgs)
    private var categoryId by BundleDelegate<Long>(null, null, ::ensureArgs)

    /**
     * Read on every access, so the widget callback and the analytics always see the name for the
     * current key; unknown keys give "news".
     */
    private val screenName: String
        get() = when (dataSourceKey) {
            "main_news_source" -> "news/top"
            "all_news_source" -> "news/all"
            "personal_news_source" -> "news/my"
            else -> "news"
        }

    override fun getTitleRes(): Int {
        return R.string.sidebar_news
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null, in which case contentUrl is null and the sport targeting gets a null
        // category.
        category = categoriesManager.getBlocking(categoryId)
        // Unchecked cast: the provider must return a DataSource with these type arguments for this
        // key.
        dataSource = dataSourceProvider.getDataSource(dataSourceKey) as DataSource<Item, FeedParams>
        params = FeedParams().setCategoryId(categoryId)

        val smallAdPosition = UniteAdRequestItem.getSmallNativeRequestItem(appConfig.nativeAdSmall)
        val needShowWidget = bookmakerViewModel.needToShowWidget
        // When the widget is shown, the first repeating small ad moves from 6 to 26, and a fixed
        // small ad is placed at 6 instead. Position 0 always holds the anchored adaptive banner.
        val firstSmallOffset = if (needShowWidget) 26 else 6
        val positioning = UniteAdPositioning(firstSmallOffset, 9, 5, smallAdPosition)
        positioning.addFixedPosition(0, UniteAdRequestItem.getAdaptiveBannerRequestItem(appConfig.bannerAd, AdaptiveBannerType.ANCHORED))
        if (needShowWidget) {
            positioning.addFixedPosition(6, smallAdPosition)
        }

        // Passed as a lambda so the callback reads screenName at use time.
        val bookmakerWidgetCallback = bookmakerWidgetCallbackFactory.create { screenName }

        adapter = NewsAdapter(bookmakerWidgetCallback)
        listDelegate = EndlessListDelegate<Item>(adapter, ::reload, ::loadMore, ::handleClick)
                .setShowAd(showAd)
                .refreshProgressIndicator(categoryId)
                .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
                .setClientPositioning(positioning)
                .setSpecialTargetingMap(buildMap())
                .setContentUrl(contentUrl)

        // Every item the delegate reports as shown passes through here, but only
        // BookmakerWidgetItem triggers tracking.
        listDelegate.shownItems?.subscribe { item ->
            if (item is BookmakerWidgetItem) {
                trackBookmakerWidgetAnalytics(item)
            }
        }

        listDelegate.onCreate(compatActivity)
        // Runs after the delegate is fully configured and created, because finishLoading hands the
        // results to it.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        listDelegate.onCreateView(view)
        // Repeated here now that the delegate has a view to update.
        listDelegate.refreshProgressIndicator(params.categoryId)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: with a banner at index 0, the slot is 15. A list of 15 items calls delay(), and
        // a list of 16 items gets the widget inserted at 15.
        bookmakerViewModel.widgetState.observe(viewLifecycleOwner, { item ->
            // A leading banner shifts the widget one position down
            val secondPosition = if (adapter.items.getOrNull(0) is DfpBannerItem) 15 else 14
            if (adapter.items.size <= secondPosition) {
                bookmakerViewModel.delay()
            } else {
                adapter.addItem(item, secondPosition)
            }
        })

        // Collected in the view lifecycle scope, so collection stops with the view.
        uiPrefs.textSizeChangesFlow
                .onEach { listDelegate.onTextSizeChanged() }
                .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The viewType check guards the cast. Banner items whose adView is null are skipped.
        for (item in adapter.items) {
            if (item.viewType != DfpBannerItem.VIEW_TYPE) {
                continue
            }

            val adView = (item as DfpBannerItem).adView ?: continue
            adView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        for (item in adapter.items) {
            if (item.viewType != DfpBannerItem.VIEW_TYPE) {
                continue
            }

            val adView = (item as DfpBannerItem).adView ?: continue
            adView.pause()
        }
    }

    override fun onDestroyView() {
        // The delegate's view is torn down first. The banner ad views are destroyed afterwards,
        // through the adapter, which outlives the view.
        listDelegate.onDestroyView()
        super.onDestroyView()
        for (item in adapter.items) {
            if (item.viewType != DfpBannerItem.VIEW_TYPE) {
                continue
            }

            val adView = (item as DfpBannerItem).adView ?: continue
            adView.destroy()
        }
    }

    override fun onDestroy() {
        // Drops any pending request so that no result reaches the delegate after its onDestroy.
        subscriptions.clear()
        listDelegate.onDestroy()
        super.onDestroy()
    }

    override fun isContentScreen(): Boolean {
        return true
    }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    private fun trackBookmakerWidgetAnalytics(item: BookmakerWidgetItem) {
        if (!bookmakerViewAnalyticsSent) {
            bookmakerViewAnalyticsSent = true
            // Example: two BookmakerLineItem lines named A and B give "A/B". Other line types are
            // left out.
            val bonusesNames = item.lines.filterIsInstance<BookmakerLineItem>().joinToString("/") {
                it.bonusItem.name
            }
            analytics.track(Events.BOOKMAKER_BONUSES_VIEW, bonusesNames, screenName)
        }
    }

    /**
     * Differs from reload only in passing false to getList and in sending success through
     * finishLoading. Offsets are reset so the list starts from the beginning.
     */
    private fun load() {
        subscriptions.clear()
        params.resetOffsets()
        subscriptions.add(dataSource.getList(params, false)
                .compose(waitSidebarClose())
                .subscribe(::finishLoading, { listDelegate.handleError(it) }))
    }

    private fun finishLoading(list: List<Item>) {
        if (bookmakerViewModel.needToShowWidget) {
            // Bonus loading starts only after a successful feed load, so the widget's position
            // check in onViewCreated sees loaded items.
            bookmakerViewModel.onEvent(BookmakerBonusViewModel.LoadBookmakerBonusesEvent())
        }

        listDelegate.finishLoading(list)
    }

    internal fun reload() {
        subscriptions.clear()
        params.resetOffsets()
        subscriptions.add(dataSource.getList(params, true)
                .compose(waitSidebarClose())
                .subscribe({ listDelegate.finishLoading(it) }, { listDelegate.handleError(it) }))
    }

    /**
     * The item argument is unused. The offset is written into the shared params, and clearing
     * first cancels any other pending request, including a first load.
     */
    internal fun loadMore(item: Item, offset: Int) {
        subscriptions.clear()
        params.setOffset(offset)
        subscriptions.add(dataSource.getList(params, false)
                .compose(waitSidebarClose())
                .subscribe({ listDelegate.finishLoadingMore(it) }, { listDelegate.handleError(it, true) }))
    }

    internal fun handleClick(item: Item) {
        if (item is FeedItem) {
            // A clone is used so that resetting offsets and setting id and docType leave the
            // feed's own paging params untouched.
            val runner = runnerFactory.build(item, dataSourceKey,
                    params.createClone()
                            .resetOffsets()
                            .setId(item.id)
                            .setDocType(item.docType), true)
            if (runner != null) {
                runner.run(router)
            } else {
                // Clicks on items that are not FeedItem are ignored; a failed runner build is only
                // logged.
                Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
            }
        }
    }

    /**
     * A categoryId above 0 gives "mainsectionnewslist"; 0 or below gives "mainpagenewslist".
     */
    fun buildMap(): HashMap<String, Any?> {
        return adRequestMapBuilderFactory.createWithStandardFields()
                .withSectionType(if (categoryId > 0) "mainsectionnewslist" else "mainpagenewslist")
                .withSportName(SpecialTargetingHelper.getSportName(category))
                .build()
    }

    private val contentUrl: String?
        get() = category?.let { contentUrlHelper.getNewsFeedUrl(it) }

    companion object {
        /**
         * Arguments are written through the BundleDelegate properties, so a fragment the system
         * recreates keeps the same category and source.
         */
        @JvmStatic
        fun newInstance(categoryId: Long, dataSourceKey: String): NewsListFragment {
            return NewsListFragment()
                    .also { it.categoryId = categoryId }
                    .also { it.dataSourceKey = dataSourceKey }
        }
    }
}
