/*
 * Shows a paginated feed of posts for either a blog name or a category, loading pages from a data
 * source chosen by key and handing them to an endless-list delegate that runs the list, ads and
 * paging. onCreate must run first: it resolves the category, data source and params, builds the
 * adapter and ad positioning, wires shown-item analytics, then starts the first load. Later
 * lifecycle methods dereference delegate and params with !!. load, reload and loadMore share one
 * contentSubscription and the mutable params, cancelling the previous request before starting the
 * next. When the view model asks for it, bonus data is requested after each first-page load, and
 * the resulting widget is inserted into the adapter at index 9.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerLineItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.core.ads.ContentUrlHelper
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.api.sources.DataSource
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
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
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.cache.params.PostsParams
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.list.PostsAdapter
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.trackTeaserViews
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import rx.Subscription
import timber.log.Timber

class PostsListFragment : BaseFragment() {

    @Inject internal lateinit var uiPrefs: UIPreferences
    @Inject internal lateinit var dataSourceProvider: DataSourceProvider
    @Inject lateinit var categoriesManager: CategoriesManager
    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var router: MainRouter
    @Inject lateinit var appLinkHandler: IAppLinkHandler
    @Inject internal lateinit var runnerFactory: IContentRunnerFactory
    @Inject internal lateinit var teaserViewTracker: TeaserViewTracker
    @Inject internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory
    @Inject internal lateinit var contentUrlHelper: ContentUrlHelper

    /**
     * Cast to DataSource in onCreate; each emitted item is later cast to FeedItem before it
     * reaches the delegate.
     */
    private var dataSource: IDataSource<Item, PostsParams>? = null
    /**
     * Filled by loadImageCallback, one target per image load, and emptied in onDestroyView.
     */
    private val glideTargets = ArrayList<Target<GlideDrawable>>()
    private var contentSubscription: Subscription? = null
    private var delegate: EndlessListDelegate<Item>? = null
    /**
     * Shared paging query: load and reload reset its offsets and loadMore sets them, while
     * handleClick works on a clone so paging is left untouched.
     */
    private var params: PostsParams? = null
    private var category: Category? = null
    /**
     * These four values live in the fragment arguments through BundleDelegate and are set by
     * newInstance. A blog-name instance keeps categoryId at 0, and a category instance keeps
     * blogName empty.
     */
    private var blogName: String by BundleDelegate(null, "", Fragment::ensureArgs)
    private var categoryId: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    private var screenNameArg: String? by BundleDelegate(null, null, Fragment::ensureArgs)
    private var dataSourceKey: String by BundleDelegate(null, null, Fragment::ensureArgs)

    /**
     * An explicit screen name always wins. Otherwise blogName is checked before the key, so blog
     * "podcasts" with key "all_posts_source" gives "podcasts/feed". Unknown keys fall back to
     * "blog_post/top". The value is recomputed on every read.
     */
    private val screenName: String get() {
        return screenNameArg ?: when {
            blogName == "podcasts" -> "podcasts/feed"
            dataSourceKey == "main_posts_source" -> "blog_post/top"
            dataSourceKey == "all_posts_source" -> "blog_post/all"
            dataSourceKey == "personal_posts_source" -> "blog_post/my"
            else -> "blog_post/top"
        }
    }

    private lateinit var adapter: PostsAdapter
    @Inject lateinit var bookmakerViewModel: BookmakerBonusViewModel
    @Inject lateinit var bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory
    /**
     * Ids of podcast feed items already reported, so each item sends its view event at most once
     * per fragment instance.
     */
    private val shownPosition = mutableSetOf<Long>()

    override fun inject(injector: Injector) = injector.component<FeedComponent>().inject(this)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May yield null, and getContentUrl then returns null.
        category = categoriesManager.getBlocking(categoryId)
        dataSource = dataSourceProvider.getDataSource(dataSourceKey) as DataSource<Item, PostsParams>
        params = PostsParams(blogName).setCategoryId(categoryId)

        // A lambda, so the screen name is read when the callback fires, not captured now.
        val bookmakerWidgetCallback = bookmakerWidgetCallbackFactory.create { screenName }
        adapter = PostsAdapter(loadImageCallback, bookmakerWidgetCallback, true)

        val requestItem = UniteAdRequestItem.getSmallNativeRequestItem(appConfig.nativeAdSmall)
        // With the bookmaker widget the first regular ad slot moves further down, a fixed one takes its place
        val positioning = UniteAdPositioning(if (bookmakerViewModel.needToShowWidget) 18 else 2, 7, 5, requestItem)
        // With the widget shown, regular ad slots start at 18 and a fixed ad takes index 2.
        // Without it, regular slots start at 2.
        if (bookmakerViewModel.needToShowWidget) {
            positioning.addFixedPosition(2, requestItem)
        }

        // The delegate calls back into reload, loadMore and handleClick. The targeting map and
        // content URL are computed once here from category and blogName.
        delegate = EndlessListDelegate<Item>(adapter, this::reload, this::loadMore, this::handleClick)
            .setShowAd(showAd)
            .refreshProgressIndicator(categoryId)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
            .setClientPositioning(positioning)
            .setSpecialTargetingMap(buildMap())
            .setContentUrl(getContentUrl())
        // Widget analytics are sent once per instance through bookmakerViewAnalyticsSent. Podcast
        // feed views are deduplicated by item id.
        delegate?.shownItems?.subscribe { item ->
            if (item is BookmakerWidgetItem) {
                trackBookmakerWidgetAnalytics(item)
            }

            if (screenName == "podcasts/feed" && item is FeedItem) {
                if (!shownPosition.contains(item.id)) {
                    shownPosition.add(item.id)
                    analytics.track("view", "blog_post/${item.id}", screenName)
                }
            }
        }
        // Must run before onCreateView, which uses the delegate created above.
        delegate!!.onCreate(compatActivity)

        delegate?.trackTeaserViews(teaserViewTracker, screenName, lifecycle)

        // The first page is requested before any view exists; the result passes through
        // waitSidebarClose before reaching finishLoading.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list_custom, container, false)
        delegate!!.onCreateView(view)
        // The progress indicator is refreshed again now that the delegate has a view.
        delegate!!.refreshProgressIndicator(params!!.categoryId)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The widget goes in at index 9 only when the adapter holds more than 9 items. With 10
        // items it becomes the tenth entry; with 9 or fewer the view model's delay is called
        // instead.
        bookmakerViewModel.widgetState.observe(viewLifecycleOwner) { widgetItem ->
            if (adapter.items.size > 9) {
                adapter.addItem(widgetItem, 9)
            } else {
                bookmakerViewModel.delay()
            }
        }

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        uiPrefs.textSizeChangesFlow
            .onEach { delegate!!.onTextSizeChanged() }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Per instance only; it is not stored in the arguments.
     */
    private var bookmakerViewAnalyticsSent: Boolean = false

    private fun trackBookmakerWidgetAnalytics(item: BookmakerWidgetItem) {
        if (bookmakerViewAnalyticsSent) return
        bookmakerViewAnalyticsSent = true

        // Non-line entries are skipped and bonus names are joined with "/", so lines named A and B
        // give "A/B".
        val bookmakers = item.lines.filterIsInstance<BookmakerLineItem>().joinToString(separator = "/") { it.bonusItem.name }
        analytics.track(Events.BOOKMAKER_BONUSES_VIEW, bookmakers, screenName)
    }

    /**
     * Clearing first stops an earlier request on a reused ImageView from landing after the new
     * one.
     */
    private val loadImageCallback: (String, ImageView) -> Unit = { url, imageView ->
        Glide.clear(imageView)
        glideTargets.add(imageLoader.loadAndScaleFullWidth(url, imageView, requireContext()))
    }

    /**
     * Cancelling the old subscription and resetting offsets keeps a late response from an earlier
     * request out of finishLoading. The only difference from reload is the false flag passed to
     * getList.
     */
    private fun load() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource!!.getList(params, false)
            .compose(waitSidebarClose())
            .map<List<FeedItem>> { items -> items.map { it as FeedItem } }
            .subscribe(this::finishLoading) { delegate!!.handleError(it) }
    }

    private fun reload() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource!!.getList(params, true)
            .compose(waitSidebarClose())
            .map<List<FeedItem>> { items -> items.map { it as FeedItem } }
            .subscribe(this::finishLoading) { delegate!!.handleError(it) }
    }

    /**
     * Bonuses are requested after every first-page load or reload while the widget is needed. The
     * answer comes back through the widgetState observer in onViewCreated.
     */
    private fun finishLoading(items: List<FeedItem>) {
        if (bookmakerViewModel.needToShowWidget) {
            bookmakerViewModel.onEvent(BookmakerBonusViewModel.LoadBookmakerBonusesEvent())
        }

        delegate!!.finishLoading(items)
    }

    /**
     * The offset comes from the delegate. Errors go to handleError with true, unlike first-page
     * errors. Cancelling here also drops any first-page request still in flight.
     */
    private fun loadMore(item: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)

        params!!.setOffset(offset)
        contentSubscription = dataSource!!.getList(params, false)
            .compose(waitSidebarClose())
            .map<List<FeedItem>> { items -> items.map { it as FeedItem } }
            .subscribe({ delegate!!.finishLoadingMore(it) }, { delegate!!.handleError(it, true) })
    }

    /**
     * The clone gets reset offsets and the clicked item's id, so the opened content uses its own
     * query. If the factory returns no runner, the click is only logged.
     */
    private fun handleClick(item: Item) {
        val co = params!!.createClone()
            .resetOffsets()
            .setId(item.id)

        val runner = runnerFactory.build(item, dataSourceKey, co, true)
        if (runner != null) {
            runner.run(router)
        } else {
            Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
        }
    }

    /**
     * A non-empty blogName wins over categoryId, so blog "x" with category 5 gives "content".
     * Category 5 with no blog gives "tribunamainsection", and neither gives "tribunamainpage".
     */
    fun buildMap(): HashMap<String, Any> {
        val sportName = SpecialTargetingHelper.getSportName(category)

        val sectionType: String = when {
            blogName.isNotEmpty() -> "content"
            categoryId > 0 -> "tribunamainsection"
            else -> "tribunamainpage"
        }

        return adRequestMapBuilderFactory.createWithStandardFields()
            .withSectionType(sectionType)
            .withSportName(sportName)
            .withBlogWebname(blogName)
            .build()
    }

    /**
     * A URL exists only for category feeds; it is null when no category was resolved or a blog
     * name is set.
     */
    private fun getContentUrl(): String? {
        val category = category ?: return null
        if (blogName.isNotEmpty()) return null
        return contentUrlHelper.getBlogsFeedUrl(category)
    }

    /**
     * Tears down the delegate's view before super. The targets are only removed from the list, not
     * cleared in Glide.
     */
    override fun onDestroyView() {
        delegate!!.onDestroyView()
        glideTargets.clear()
        super.onDestroyView()
    }

    /**
     * Cancels any page request still running so no result reaches the destroyed delegate.
     */
    override fun onDestroy() {
        RxUtils.safeUnsubscribe(contentSubscription)
        delegate!!.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Both factories always write screenNameArg, even when it is null.
         */
        fun newInstance(blogName: String, dataSourceKey: String, customScreenName: String? = null): PostsListFragment {
            val fragment = PostsListFragment()
            fragment.blogName = blogName
            fragment.dataSourceKey = dataSourceKey
            fragment.screenNameArg = customScreenName
            return fragment
        }

        /**
         * JvmOverloads gives Java callers a variant without customScreenName.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(categoryId: Long, dataSourceKey: String, customScreenName: String? = null): PostsListFragment {
            val fragment = PostsListFragment()
            fragment.categoryId = categoryId
            fragment.dataSourceKey = dataSourceKey
            fragment.screenNameArg = customScreenName
            return fragment
        }
    }
}
