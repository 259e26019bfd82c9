/*
 * Shows an endless, category-filtered list of feed articles with native ads and an optional
 * bookmaker-bonus widget mixed in. onCreate reads the arguments, resolves the category and data
 * source, and builds the ad positioning and adapter. It hands these to an EndlessListDelegate and
 * starts the first load. The delegate then calls back into reload, loadMore and handleClick. All
 * three load paths share one contentSubscription and the mutable params, and each cancels any
 * request still running before it starts a new one.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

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
import ru.pelrorex.modules.feed.cache.params.FeedParams
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.list.ArticlesAdapter
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import rx.Subscription

import timber.log.Timber

class ArticlesListFragment : BaseFragment() {

    /**
     * Computed on every read, so a lambda that captures it sees the current arguments. For
     * example, "personal_articles_source" with fromSidebar true gives "article/my_sidebar", and
     * any unknown key falls back to "article".
     */
    private val screenName: String
        get() {
            val baseName = when (dataSourceKey) {
                "all_articles_source" -> "article/all"
                "personal_articles_source" -> "article/my"
                else -> "article"
            }

            return if (fromSidebar) "${baseName}_sidebar" else baseName
        }

    @Inject internal lateinit var contentUrlHelper: ContentUrlHelper

    @Inject lateinit var bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory
    @Inject lateinit var bookmakerViewModel: BookmakerBonusViewModel

    @Inject lateinit var dataSourceProvider: DataSourceProvider
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appLinkHandler: IAppLinkHandler
    @Inject lateinit var runnerFactory: IContentRunnerFactory
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject lateinit var categoriesManager: CategoriesManager
    @Inject lateinit var router: MainRouter

    @Inject internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory

    /**
     * Holds every target returned by the image-load callback so onDestroyView can clear them all
     * at once. It is not trimmed per item while the view lives.
     */
    private val glideTargets = mutableListOf<Target<GlideDrawable>>()
    private var list: RecyclerView? = null
    private lateinit var adapter: ArticlesAdapter
    private lateinit var delegate: EndlessListDelegate<Item>
    private lateinit var dataSource: IDataSource<FeedItem, FeedParams>
    private lateinit var params: FeedParams
    private var category: Category? = null
    private var contentSubscription: Subscription? = null
    /**
     * These three values live in the fragment arguments through BundleDelegate, so they survive
     * recreation. newInstance must set them before onCreate reads them.
     */
    private var categoryId: Long by BundleDelegate(null, null, Fragment::ensureArgs)
    private var dataSourceKey: String by BundleDelegate(null, null, Fragment::ensureArgs)
    private var fromSidebar: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    /**
     * One-shot guard so the widget view event is tracked at most once per fragment instance.
     */
    private var bookmakerViewAnalyticsSent = false

    override fun getTitleRes(): Int = R.string.sidebar_articles

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs synchronously inside onCreate. The category stays nullable, and when it is null,
        // contentUrl is null too.
        category = categoriesManager.getBlocking(categoryId)
        // An unchecked cast: if the provider returns another IDataSource implementation, this
        // throws ClassCastException.
        dataSource = dataSourceProvider.getDataSource(dataSourceKey) as DataSource<FeedItem, FeedParams>
        params = FeedParams().setCategoryId(categoryId)

        val adRequestItem = UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig)
        // With the widget shown, the first positioned ad moves from 2 to 18, and slot 2 still gets
        // an ad through the fixed position added below.
        val firstAdPosition = if (bookmakerViewModel.needToShowWidget) 18 else 2
        val positioning = UniteAdPositioning(firstAdPosition, 7, 6, adRequestItem)

        if (bookmakerViewModel.needToShowWidget) {
            positioning.addFixedPosition(2, adRequestItem)
        }

        // Passes a lambda rather than a string so the callback reads screenName lazily.
        val bookmakerWidgetCallback = bookmakerWidgetCallbackFactory.create { screenName }
        adapter = ArticlesAdapter(uiPrefs, bookmakerWidgetCallback)
                .setLoadImageCallback { url, image ->
                    glideTargets.add(imageLoader.load(url, R.drawable.img_placeholder, image))
                }

        // The three lambdas are the delegate's hooks for a full reload, for loading more from an
        // offset, and for item clicks.
        delegate = EndlessListDelegate<Item>(adapter, { reload() }, { it, offset -> loadMore(it, offset) }, { handleClick(it) })
                .setShowAd(showAd)
                .refreshProgressIndicator(categoryId)
                .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
                .setClientPositioning(positioning)
                .setSpecialTargetingMap(buildMap())
                .setContentUrl(contentUrl)

        // Only BookmakerWidgetItem emissions are tracked. The returned subscription is not kept,
        // which is why CheckResult is suppressed.
        delegate.shownItems?.subscribe {
            if (it is BookmakerWidgetItem) {
                trackBookmakerWidgetAnalytics(it)
            }
        }

        // The delegate must be set up before load() starts, because the load callbacks report into
        // it.
        delegate.onCreate(compatActivity)
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        delegate.onCreateView(view)
        // params.categoryId equals categoryId, set in onCreate. The indicator is refreshed again
        // here because the view now exists.
        delegate.refreshProgressIndicator(params.categoryId)
        list = view.findViewById(R.id.list)
        // Caps the recycled pool for article rows at 4 views.
        list?.recycledViewPool?.setMaxRecycledViews(FeedItem.VIEW_TYPE_ARTICLE, 4)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The widget is inserted at index 9, so it needs more than 9 items. With 5 items the view
        // model is asked to delay; with 20 items the widget becomes the tenth entry.
        bookmakerViewModel.widgetState.observe(viewLifecycleOwner) {
            if (adapter.items.size <= 9) {
                bookmakerViewModel.delay()
            } else {
                adapter.addItem(it, 9)
            }
        }

        // Collection is bound to the view lifecycle scope, so it stops when the view is destroyed.
        uiPrefs.textSizeChangesFlow
            .onEach { delegate.onTextSizeChanged() }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Only instances opened from the sidebar report a screen start, and they do so on every
        // resume.
        if (fromSidebar) {
            analytics.trackScreenStart(screenName)
        }
    }

    private fun trackBookmakerWidgetAnalytics(item: BookmakerWidgetItem) {
        if (!bookmakerViewAnalyticsSent) {
            bookmakerViewAnalyticsSent = true

            // Skips line types other than BookmakerLineItem and joins names with "/". Two lines
            // named A and B give "A/B".
            val bonusesWithUids = item.lines
                    .filterIsInstance<BookmakerLineItem>()
                    .joinToString("/") { it.bonusItem.name }

            analytics.track(Events.BOOKMAKER_BONUSES_VIEW, bonusesWithUids, screenName)
        }
    }

    /**
     * Identical to reload except for the boolean passed to getList. Both cancel the running
     * request and reset offsets first.
     */
    private fun load() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params.resetOffsets()
        contentSubscription = dataSource.getList(params, false)
                .compose(waitSidebarClose())
                .subscribe({ finishLoading(it) }, { delegate.handleError(it) })
    }

    private fun reload() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params.resetOffsets()
        contentSubscription = dataSource.getList(params, true)
                .compose(waitSidebarClose())
                .subscribe({ finishLoading(it) }, { delegate.handleError(it) })
    }

    /**
     * Bonuses are requested after each full load (initial or reload) when the widget is needed.
     * loadMore does not go through here.
     */
    private fun finishLoading(list: List<Item>) {
        if (bookmakerViewModel.needToShowWidget) {
            bookmakerViewModel.onEvent(BookmakerBonusViewModel.LoadBookmakerBonusesEvent())
        }
        delegate.finishLoading(list)
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun loadMore(position: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)
        params.offset = offset
        contentSubscription = dataSource.getList(params, false)
                .compose(waitSidebarClose())
                .subscribe({ delegate.finishLoadingMore(it) }, { delegate.handleError(it, true) })
    }

    /**
     * Clicks on non-FeedItem entries, such as ads or the widget, are ignored.
     */
    internal fun handleClick(item: Item) {
        if (item is FeedItem) {
            // Works on a clone so the list's own params and offsets stay untouched. The clone has
            // its offsets reset and carries the clicked item's id and postId.
            val itemParams = params.createClone()
                    .resetOffsets()
                    .setId(item.id)
                    .setPostId(item.feed.postId)

            val runner = runnerFactory.build(item, dataSourceKey, itemParams, true)
            if (runner != null) {
                runner.run(router)
            } else {
                Timber.e("can not open content: null runner is built by %s", runnerFactory::class.java.simpleName)
            }
        }
    }

    override fun onDestroyView() {
        // delegate is lateinit, so this check avoids UninitializedPropertyAccessException if it
        // was never assigned.
        if (::delegate.isInitialized) {
            delegate.onDestroyView()
        }

        imageLoader.clear(glideTargets)
        // Drops the RecyclerView reference so the fragment does not hold a destroyed view.
        list = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The request is cancelled here rather than in onDestroyView, so a load can finish across
        // view recreation.
        RxUtils.safeUnsubscribe(contentSubscription)

        if (::delegate.isInitialized) {
            delegate.onDestroy()
        }

        super.onDestroy()
    }

    fun buildMap(): HashMap<String, Any> {
        val sportName = SpecialTargetingHelper.getSportName(category)
        // A categoryId above 0 targets the section list; 0 or a negative value targets the main
        // page.
        val section = if (categoryId > 0) "mainsectionmaterialslist" else "mainpagematerialslist"

        return adRequestMapBuilderFactory.createWithStandardFields()
                .withSectionType(section)
                .withSportName(sportName)
                .build()
    }

    /**
     * Null when no category was resolved; otherwise the helper builds the feed URL for that
     * category.
     */
    private val contentUrl: String?
        get() = category?.run { contentUrlHelper.getArticlesFeedUrl(this) }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Long, dataSourceKey: String, fromSidebar: Boolean) = ArticlesListFragment().apply {
            this.categoryId = categoryId
            this.dataSourceKey = dataSourceKey
            this.fromSidebar = fromSidebar
        }
    }
}
