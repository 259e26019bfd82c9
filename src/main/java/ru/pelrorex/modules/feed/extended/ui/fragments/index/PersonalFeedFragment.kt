/*
 * Shows a personal feed of statuses and feed items with endless paging, ads and tap handling,
 * backed by a PersonalRepository. onCreate reads the state and data source class from the
 * arguments, builds the repository, adapter and EndlessListDelegate, and starts the first load.
 * load and loadMore share contentJob, so each new page request cancels the one before it, and
 * their failures go through checkException. Favorite tag changes and friend changes refresh the
 * list for the fragment's whole lifetime. The host (parent fragment or activity) must implement
 * Callback, which is told when the repository reports too few subscriptions.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.delegates.EndlessListDelegate
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.ui.util.itemdecoration.OffsetsItemDecoration
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateViewSimpleCallback
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.extended.analytics.PersonalFeedEvents
import ru.pelrorex.modules.feed.extended.applinks.PersonalFeedApplinks
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.exception.NoMorePagesException
import ru.pelrorex.modules.feed.extended.exception.NotEnoughSubscriptionException
import ru.pelrorex.modules.feed.extended.repository.PersonalRepository
import ru.pelrorex.modules.feed.extended.repository.RepositoryFactory
import ru.pelrorex.modules.feed.extended.ui.adapters.PersonalFeedAdapter
import ru.pelrorex.modules.feed.extended.ui.holders.personalfeed.PersonalArticleHolder
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.trackTeaserViews
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.statuses.R as StatusesR
import ru.pelrorex.modules.statuses.analytics.StatusEvents
import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.DevUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class PersonalFeedFragment : BaseFragment() {
    /**
     * Set in onCreateView and set back to null in onDestroyView, so it only refers to a list that
     * is on screen.
     */
    private var list: RecyclerView? = null
    /**
     * Created in onCreate and released in onDestroy; the many `!!` uses elsewhere rely on onCreate
     * having run first.
     */
    private var listDelegate: EndlessListDelegate<Item>? = null
    private lateinit var repository: PersonalRepository

    /**
     * Read from the arguments in onCreate and passed on when a FeedItem is opened, so the opened
     * content uses the same data source.
     */
    private lateinit var dataSourceClass: Class<out DataSource<SourceParams, ListParams>>

    @Inject
    lateinit var contentNavigator: ContentNavigator

    @Inject
    internal lateinit var router: MainRouter

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var repostDelegate: StatusRepostDelegate

    @Inject
    internal lateinit var friendsDelegate: StatusFriendsDelegate

    @Inject
    internal lateinit var localeHolder: ILocaleHolder

    @Inject
    internal lateinit var friendsManager: StatusFriendsManager

    @Inject
    internal lateinit var rateManager: RateManager
    @Inject
    internal lateinit var teaserViewTracker: TeaserViewTracker

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    @Inject
    internal lateinit var specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory

    @Inject
    lateinit var profileNavigator: ProfileNavigator

    @Inject
    internal lateinit var dataSourceProvider: DataSourceProvider

    @Inject
    internal lateinit var favTagManager: FavoriteTagsManager

    @Inject
    internal lateinit var appScope: CoroutineScope

    /**
     * Glide targets from adapter image loads and blog avatars; imageLoader clears them in
     * onDestroyView so no request outlives the view.
     */
    private val glideTargets: MutableList<Target<Drawable>> = ArrayList()

    /**
     * The load or loadMore coroutine now running; each new call cancels it, so an older page
     * result cannot reach the list after a newer one.
     */
    private var contentJob: Job? = null

    /**
     * Host set in onAttach and cleared in onDetach; checkException uses it to report
     * NotEnoughSubscriptionException.
     */
    private var callback: Callback? = null

    override fun isContentScreen(): Boolean = true

    @Inject
    internal lateinit var urlResolver: UrlOpenResolver

    /**
     * The reload flag goes to repository.load, and the result is handed to
     * listDelegate.finishLoading; errors reach checkException with isReload left false.
     */
    private fun load(reload: Boolean) {
        contentJob?.cancel()
        // The anonymous element is keyed as a CoroutineExceptionHandler, so launch sends uncaught
        // repository errors here instead of to the default handler; cancellation is not delivered
        // to it.
        contentJob = lifecycleScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
            checkException(e)
            Timber.d(e.localizedMessage)
            }
        }) {
             listDelegate?.finishLoading(repository.load(reload))
        }
    }

    /**
     * EndlessListDelegate calls this with the item it has reached and the number of items left;
     * failures reach checkException with isReload true.
     */
    private fun loadMore(item: Item, itemsLeftCount: Int) {
        contentJob?.cancel()
        contentJob = lifecycleScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                checkException(e, true)
                Timber.d(e.localizedMessage)
            }
        }) {
                listDelegate?.finishLoadingMore(repository.loadMore(item, itemsLeftCount))
            }
    }

    /**
     * The parent fragment is checked first, so a Callback parent wins over the activity; if
     * neither implements it, DevUtils.errorHere is called and callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is Callback -> {
                callback = parentFragment as Callback
            }
            context is Callback -> {
                callback = context
            }
            else -> DevUtils.errorHere("Activity or Fragment must implement " + Callback::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps the repository, adapter and delegates across configuration
        // changes, so onCreate and its first load run once per instance.
        retainInstance = true
        val state: Int = requireArguments().getInt(STATE)
        // Unchecked cast; the argument must be the DataSource class that newInstance stored.
        dataSourceClass = requireArguments().getSerializable(DATA_SOURCE_KEY)
                as Class<out DataSource<SourceParams, ListParams>>

        // The state from the arguments and the data source resolved for dataSourceClass decide
        // which repository the factory builds; favTagManager is shared with subscribeToFavourites.
        repository = RepositoryFactory.createRepository(
            state,
            dataSourceProvider.getDataSource(dataSourceClass),
            favTagManager
        )

        // URL and attachment taps go through openUrl, and an attachment without linkUrl is
        // ignored. Read-more and reposted-status taps open the status without comments, while
        // comment taps go through handleCommentsTap to handleClick. Loaded image targets are
        // collected in glideTargets.
        val adapter: PersonalFeedAdapter = PersonalFeedAdapter(
            appLink, uiPrefs, imageLoader, analytics
        )
            .setOnUrlTap { url: String? -> openUrl(url!!) }
            .setFriendsManager(friendsManager)
            .setStatusRateCallback(RateViewSimpleCallback(rateManager))
            .setRepostCallback(repostDelegate.getOnRepost())
            .setOnCommentsTap { item: RateInfoPanel.RateInfoItem -> handleCommentsTap(item) }
            .setOnReadMoreTap { id: Long -> openStatus(id, withComments = false) }
            .setOnRepostedStatusTap { id: Long -> openStatus(id, withComments = false) }
            .setPersonalArticleCallback(personalArticleCallback)
            .setOnImageTap { url: String? ->
                UrlImageActivity.start(
                    requireActivity(), url
                )
            }
            .setOnAttachmentTap { attachment: StatusAttachment -> openUrl(attachment.linkUrl ?: return@setOnAttachmentTap) }
            .setOnUserTap { userId: Long ->
                profileNavigator.openProfile(
                    requireActivity(), userId
                )
            }
            .setLoadImageCallback { target: Target<Drawable> ->
                glideTargets.add(target)
            }
            .setSubscribeCallback { entityId, isFriend, callback ->
                friendsDelegate.handleSubscriptionStateChange(
                    entityId,
                    isFriend,
                    callback!!
                )
            }

        // Ad positions for the list delegate, each slot requesting a small native ad.
        val positioning = UniteAdPositioning(
            2, 7, 6,
            UniteAdRequestItem.SmallNative(false)
        )

        // Pull-to-refresh calls load(true), paging calls loadMore, and item clicks go to
        // handleClick.
        listDelegate = EndlessListDelegate(
            adapter,
            appLink,
            { load(true) },
            ::loadMore,
            ::handleClick
        )
            .setShowAd(showAd)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
            .setClientPositioning(positioning)
            .setSpecialTargeting(buildSpecialTargeting())

        // The delegate is bound to the activity before teaser view tracking is attached to it.
        listDelegate!!.onCreate(compatActivity)
        listDelegate!!.setNeedToFixCoordinatorLayoutOverscrollIssue(true)

        // Teaser views are tracked under this screen's appLink and tied to the fragment lifecycle.
        listDelegate!!.trackTeaserViews(teaserViewTracker, appLink, lifecycle)

        // Each delegate follows the fragment's lifecycle: onCreate here, onCreateView,
        // onDestroyView and onDestroy below.
        repostDelegate.onCreate(compatActivity)
        repostDelegate.setRepostResultCallback(object : StatusRepostDelegate.RepostResultCallback {
            override fun onResult(statusId: Long, status: Status?) = onRepostResult(statusId, status)
        })
        friendsDelegate.onCreate(compatActivity)

        // Friend state shows in many items, so every change redraws the whole adapter. Collection
        // uses the fragment's lifecycleScope, so it keeps running while the view is recreated.
        friendsManager.friendsChangedFlow
            .onEach { adapter.notifyDataSetChanged() }
            .launchIn(lifecycleScope)
        subscribeToFavourites()

        // The first page is loaded as a reload, even before any view exists; the delegate holds
        // the result until onCreateView binds it.
        load(true)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(StatusesR.layout.fragment_list, container, false)
        this.list = view.findViewById(R.id.list)
        // Binds the delegates to the new view; listDelegate must already exist from onCreate.
        listDelegate!!.onCreateView(view)
        repostDelegate.onCreateView(view)
        friendsDelegate.onCreateView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call gets a freshly inflated RecyclerView, so the decoration is added once per
        // view.
        list?.addItemDecoration(OffsetsItemDecoration(requireContext(), 8))
        // Collected in viewLifecycleScope so it stops at onDestroyView, when the list it refreshes
        // is gone.
        uiPrefs.textSizeChangesFlow
            .onEach { listDelegate!!.onTextSizeChanged() }
            .launchIn(viewLifecycleScope)
    }

    private val personalArticleCallback = object : PersonalArticleHolder.Callback {
        // A header without a title opens nothing; otherwise the blog opens in a ContainerActivity.
        override fun onHeaderClicked(id: Long, title: String?) {
            title?.let {
                val fragment = BlogFragment.newInstance(it, id)
                val intent = ContainerActivity.createIntent(activity, fragment)
                startActivity(intent)
            }
        }

        // A null url skips loading; when a url is present, view must not be null.
        override fun loadBlogImage(view: ImageView?, url: String?) {
            url?.let {
                val target = imageLoader.loadCircleImage(
                    it, view!!, R.drawable.ic_avatar_default
                )
                // Glide targets are kept in glideTargets and are cleared in onDestroyView.
                glideTargets.add(target)
            }
        }
    }

    /**
     * collectLatest cancels an updateFeed still running for an older favorite change once a newer
     * one arrives. CancellationException is rethrown so that this cancellation, or the lifecycle
     * scope's, is not shown as a list error. Other errors are routed like load failures.
     */
    private fun subscribeToFavourites() {
        lifecycleScope.launch {
            favTagManager.changes.collectLatest { tag: FavoritesChangeEvent<FavoriteTagChange> ->
                try {
                    listDelegate?.finishLoading(repository.updateFeed(tag))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    checkException(e)
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Routes failures: NotEnoughSubscriptionException goes to the host, NoMorePagesException turns
     * on restricted load mode to stop paging, and anything else is shown by the delegate with the
     * isReload flag.
     */
    private fun checkException(e: Throwable, isReload: Boolean = false) {
        if (e is NotEnoughSubscriptionException) {
            callback!!.onNotEnoughSubscriptions()
        } else if (e is NoMorePagesException) {
            listDelegate!!.setRestrictLoadMode(true)
        } else {
            listDelegate!!.handleError(e, isReload)
        }
    }

    /**
     * A StatusItem opens its status, and a FeedItem opens through contentNavigator with the
     * current data source and repository params. Every click is tracked, including item types that
     * open nothing.
     */
    private fun handleClick(item: Item) {
        if (item is StatusItem) {
            openStatus(item.statusId, withComments = false)
        } else if (item is FeedItem) {
            contentNavigator.open(
                router,
                item as FeedItem,
                dataSourceClass,
                repository.getParams()
            )
        }
        trackOnItemClicked(item)
    }

    /**
     * Only RateInfoItems that are also list Items are handled, and they act like a normal item
     * click.
     */
    private fun handleCommentsTap(item: RateInfoPanel.RateInfoItem) {
        if (item is Item) {
            handleClick(item as Item)
        }
    }

    /**
     * withComments is forwarded to StatusParams; every current caller passes false.
     */
    private fun openStatus(statusId: Long, withComments: Boolean) {
        StatusActivity.start(
            requireActivity(), StatusParams(
                StatusType.MY, 0, 0, statusId, 0, 0, withComments
            )
        )
    }

    /**
     * The progress dialog is shown first and only dismissed in the resolver's completion callback.
     */
    private fun openUrl(url: String) {
        showProgressDialog(0, StatusesR.string.loading, true)
        urlResolver.openUrl(requireActivity(), url) {
            dismissRunningProgressDialog()
        }
    }

    private fun trackOnItemClicked(item: Item) {
        analytics.track(PersonalFeedEvents.ClickPersonalFeedItem(item), appLink)
    }

    /**
     * Identifies this screen to analytics, the list delegate, the adapter and teaser tracking.
     */
    private val appLink: AppLink = PersonalFeedApplinks.PersonalFeed()

    /**
     * Runs in appScope, so clearing goes on even after this fragment is gone; the returned Job
     * lets callers wait for it. The repository must already exist, so this is only usable after
     * onCreate.
     */
    fun clearCacheForPersonalFeed(): Job {
        return appScope.launch {
            repository.clearCache()
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Glide targets are cleared before the delegates let go of the views that hold them.
        imageLoader.clear(glideTargets)
        glideTargets.clear()
        listDelegate!!.onDestroyView()
        repostDelegate.onDestroyView()
        friendsDelegate.onDestroyView()
        list = null
        super.onDestroyView()
    }

    /**
     * Releases the repository and cancels any running page load whenever the fragment stops.
     */
    override fun onStop() {
        repository.destroy()
        contentJob?.cancel()
        super.onStop()
    }

    /**
     * Delegate teardown happens here, not in onDestroyView, because the delegates were created in
     * onCreate.
     */
    override fun onDestroy() {
        listDelegate!!.onDestroy()
        repostDelegate.onDestroy()
        friendsDelegate.onDestroy()
        super.onDestroy()
    }

    /**
     * Records a share event for the source status id.
     */
    private val onRepostResult: (Long, Status?) -> Unit = { sourceId, newStatus ->
        analytics.track(StatusEvents.Share(sourceId), appLink)
    }

    /**
     * Ad targeting uses the standard fields plus the "feed" section type.
     */
    private fun buildSpecialTargeting(): SpecialTargeting {
        return specialTargetingBuilderFactory
            .createWithStandardFields()
            .withSectionType("feed")
            .build()
    }

    override fun inject(injector: Injector) {
        injector.component<ExtendedFeedComponent>().inject(this)
    }

    /**
     * Implemented by the parent fragment or activity, as checked in onAttach.
     */
    interface Callback {
        fun onNotEnoughSubscriptions()
    }

    companion object {
        private const val STATE = "state"
        private const val DATA_SOURCE_KEY = "data_source_key"

        /**
         * Values for the state argument, passed to RepositoryFactory through onCreate.
         */
        const val STATE_PERSONAL_LOGIN: Int = 0
        const val STATE_PERSONAL_LOGOUT: Int = 1

        @JvmStatic
        fun newInstance(state: Int, dataSourceClass: Class<out DataSource<*, *>?>): PersonalFeedFragment {
            val fragment = PersonalFeedFragment()
            fragment.arguments = bundleOf(
                STATE to state,
                DATA_SOURCE_KEY to dataSourceClass
            )
            return fragment
        }
    }
}
