/*
 * Shows a paginated feed for one tag in a list run by EndlessListDelegate, with native ads placed
 * at client-side positions. onCreate resolves the data source, builds TagFeedParams from the tag's
 * category or its bare id, wires the adapter and delegate, and starts the first load. The delegate
 * then calls back into reload, loadMore and handleClick. All three loaders share one
 * contentSubscription and one mutable params object. Because retainInstance keeps the instance,
 * the delegate and params outlive view recreation, so views are attached in
 * onCreateView/onViewCreated and detached in onDestroyView.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.params.TagFeedParams
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.list.TagFeedAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.trackTeaserViews
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import rx.Subscription

class TagFeedFragment : BaseFragment(), CanBeSection {
    @Inject internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory
    @Inject lateinit var categoriesManager: CategoriesManager
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var router: MainRouter
    @Inject lateinit var uiPrefs: UIPreferences

    /**
     * Targets returned by each image load are collected here and handed to imageLoader.clear in
     * onDestroyView.
     */
    private val glideTargets = ArrayList<Target<GlideDrawable>>()
    /**
     * The single in-flight request; load, reload and loadMore each unsubscribe it before replacing
     * it, so only the latest request can deliver to the delegate.
     */
    private var contentSubscription: Subscription? = null

    @Inject lateinit var dataSourceProvider: DataSourceProvider
    private var dataSource: IDataSource<Item, TagFeedParams>? = null
    private var delegate: EndlessListDelegate<Item>? = null
    private lateinit var params: TagFeedParams

    @Inject lateinit var runnerFactory: IContentRunnerFactory
    @Inject internal lateinit var teaserViewTracker: TeaserViewTracker

    /**
     * These values live in the fragment's argument Bundle, are written only by newInstance, and
     * are restored by the framework when the fragment is recreated.
     */
    private var tagId: Long by BundleDelegate(null, null, Fragment::ensureArgs)
    private var isSectionArg: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    private var feedTypes: Array<String> by BundleDelegate(null, null, Fragment::ensureArgs)
    private var titleResArg: Int by BundleDelegate(null, null, Fragment::ensureArgs)
    private var titleArg: String? by BundleDelegate(null, null, Fragment::ensureArgs)
    var screenName: String? by BundleDelegate(null, null, Fragment::ensureArgs)
        private set
    private var isStandalone: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)

    private val loadImageCallback = { url: String, imageView: ImageView ->
        glideTargets += imageLoader.load(
                url,
                R.drawable.img_placeholder,
                imageView
        )
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // The retained instance skips onCreate on configuration changes, so the data source,
        // params and delegate are built once and the initial load is not repeated.
        retainInstance = true

        // The same source key is passed to the content runner in handleClick, so opened content is
        // served from this source.
        dataSource = dataSourceProvider.getDataSource("tag_feed_source_key") as IDataSource<Item, TagFeedParams>
        // If the category for tagId is found, params are built from it, which fills the category
        // fields that buildMap reads; otherwise only the raw id is used. Both paths apply
        // setMainOnly(0).
        params = categoriesManager.getBlocking(tagId)?.let { TagFeedParams(it).setMainOnly(0) }
                ?: TagFeedParams(tagId).setMainOnly(0)
        params.setFeedTypes(feedTypes)
        // An explicit title string takes precedence over the resource id, which defaults to
        // R.string.sidebar_feed.
        if (!ApplicationConfig.isFlagmanOrTribuna(appConfig)) {
            when(titleArg != null) {
                true -> setTitle(titleArg)
                false -> setTitle(titleResArg)
            }
        }

        val bigNativeRequestItem = UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig)
        val positioning = UniteAdPositioning(2, 7, 6, bigNativeRequestItem)
        val adapter = TagFeedAdapter(uiPrefs).setLoadImageCallback(loadImageCallback)
        // buildMap reads params, so it must run after params are assigned above.
        delegate = EndlessListDelegate(adapter, ::reload, ::loadMore, ::handleClick)
                .setShowAd(showAd)
                .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
                .setClientPositioning(positioning)
                .setSpecialTargetingMap(buildMap())
        // The delegate must be initialised with the activity before teaser tracking is attached
        // and before load can call finishLoading on it.
        delegate!!.onCreate(compatActivity)
        delegate?.let { trackTeaserViews(it, teaserViewTracker, null, lifecycle) }

        load()
    }

    override fun onResume() {
        super.onResume()
        // Screen-start analytics fire on every resume, but only for standalone instances.
        if (isStandalone) analytics.trackScreenStart(screenName)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        // The delegate outlives the view, so each newly inflated layout is re-attached to it here.
        delegate?.onCreateView(view)

        // As a section, the toolbar scrolls away and has no elevation; otherwise it stays fixed
        // and shows elevation.
        if (requireActivity() is ToolbarActivity)
            when (isSection) {
                true -> {
                    toolbarActivity.restrictElevation()
                    toolbarActivity.allowToolbarScroll()
                }

                else -> {
                    toolbarActivity.allowElevation()
                    toolbarActivity.restrictToolbarScroll()
                }
            }
        return view
    }

    override fun onViewCreated(view: View,
                               savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Collection is bound to the view lifecycle, so it stops with the view and restarts for
        // each new one.
        uiPrefs.textSizeChangesFlow.onEach {
            delegate!!.onTextSizeChanged()
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Starts from the first page by resetting offsets. It differs from reload only in the false
     * flag passed to getList. Sections hold the result back through waitSidebarClose.
     */
    private fun load() {
        RxUtils.safeUnsubscribe(contentSubscription)

        params.resetOffsets()
        contentSubscription = dataSource!!
                .getList(params, false)
                .compose(if (isSection) waitSidebarClose<List<Item>>() else RxUtils.doNotTouch())
                .subscribe(
                        { delegate!!.finishLoading(it) },
                        { delegate?.handleError(it) }
                )
    }

    private fun reload() {
        RxUtils.safeUnsubscribe(contentSubscription)

        params.resetOffsets()
        contentSubscription = dataSource!!
                .getList(params, true)
                .compose(if (isSection) waitSidebarClose<List<Item>>() else RxUtils.doNotTouch())
                .subscribe(
                        { delegate!!.finishLoading(it) },
                        { delegate?.handleError(it) }
                )
    }

    /**
     * Pages by cursor. For example, a call with offset 20 and the last shown item sends offset 20
     * along with that item's id and timestamp. Results are appended with finishLoadingMore, and
     * errors are reported with the more-loading flag set.
     */
    private fun loadMore(item: Item,
                         offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)

        params.offset = offset
        params.lastItemId = item.id
        params.lastItemTimestamp = item.timestamp
        contentSubscription = dataSource!!
                .getList(params, false)
                .compose(if (isSection) waitSidebarClose<List<Item>>() else RxUtils.doNotTouch())
                .subscribe(
                        { delegate!!.finishLoadingMore(it) },
                        { delegate!!.handleError(it, true) }
                )
    }

    /**
     * Only FeedItem clicks open content. A clone is used so this feed's own offsets stay intact,
     * while the opened screen gets reset offsets, the item id and its post id.
     */
    private fun handleClick(item: Item) {
        if (item is FeedItem) {
            val clone = params.createClone()
                    .resetOffsets()
                    .setId(item.id)
                    .setPostId(item.feed.postId)
            val runner = runnerFactory.build(item, "tag_feed_source_key", clone, true)
            runner.run(router)
        }
    }

    override fun inject(injector: Injector) = (injector.component() as FeedComponent).inject(this)

    /**
     * The delegate releases its view references first, then the image targets tied to the
     * destroyed views are cleared.
     */
    override fun onDestroyView() {
        delegate!!.onViewDestroyed()
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The request is cancelled before the delegate is destroyed, so no late result or error
        // reaches it.
        RxUtils.safeUnsubscribe(contentSubscription)
        delegate!!.onDestroy()
        super.onDestroy()
    }

    override fun isSection() = isSectionArg

    override fun isContentScreen() = true

    /**
     * Builds the ad targeting map. The section type is "mainsection" for sections and "tags"
     * otherwise. The sport name is derived from the category fields in params, and the tag id is
     * sent as text, for example 42 becomes "42".
     */
    fun buildMap(): HashMap<String, Any> {
        val sportName = SpecialTargetingHelper.getSportName(params.categoryId, params.categoryLink)
        return adRequestMapBuilderFactory
                .createWithStandardFields()
                .withSectionType(if (isSection) "mainsection" else "tags")
                .withSportName(sportName)
                .withTagId(tagId.toString())
                .build()
    }

    companion object {
        /**
         * screenName and isStandalone have no defaults and must always be given. The feed defaults
         * to FeedApi.typesAll.
         */
        fun newInstance(id: Long,
                        isSection: Boolean = false,
                        feedTypes: Array<String> = FeedApi.typesAll,
                        titleRes: Int = R.string.sidebar_feed,
                        title: String? = null,
                        screenName: String?,
                        isStandalone: Boolean): TagFeedFragment =
                TagFeedFragment().apply {
                    tagId = id
                    this.screenName = screenName
                    isSectionArg = isSection
                    this.feedTypes = feedTypes
                    titleResArg = titleRes
                    titleArg = title
                    this.isStandalone = isStandalone
                }

        /**
         * Java callers cannot use Kotlin default arguments, so this overload delegates with
         * non-section defaults.
         */
        @JvmStatic
        fun newInstance(id: Long,
                        screen: String?,
                        standalone: Boolean): TagFeedFragment =
                newInstance(id, screenName = screen, isStandalone = standalone)

        /**
         * This is the Java-facing variant that also sets the section flag, keeping the remaining
         * defaults.
         */
        @JvmStatic
        fun newInstance(id: Long,
                        isSection: Boolean,
                        screen: String?,
                        standalone: Boolean): TagFeedFragment =
                newInstance(id, isSection, screenName = screen, isStandalone = standalone)
    }
}
