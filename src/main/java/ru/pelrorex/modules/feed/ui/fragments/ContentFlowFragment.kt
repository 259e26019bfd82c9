/*
 * Hosts a swipeable pager of content pages, built either from one item or from every cached item
 * of a data source, and keeps the toolbar, title, comments footer, analytics and ad tracking in
 * step with the selected page. newInstance stores the data source class, source params, starting
 * item and optional comment id as arguments. onViewCreated resolves the data source, then
 * setupContent loads the page params in a coroutine, builds the adapter and selects the start
 * page. Every page switch goes through onPageChanged, while setCurrentFragment and
 * onFeedContentReady receive the page fragment being shown; page content can also register app bar
 * offset listeners, toggle fullscreen or delete the current page.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.items.MutableRateableItem
import ru.pelrorex.modules.core.ui.view.RateViewSimpleCallback
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.FeedOptionsEvents
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.RecommenderInteraction
import ru.pelrorex.modules.feed.api.helper.RecommenderHelper
import ru.pelrorex.modules.feed.config.remoteconfig.NewsSwipeOnboardingABRemoteConfig
import ru.pelrorex.modules.feed.databinding.ActivityContent2Binding
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.adapter.pager.ContentPagerAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class ContentFlowFragment : AbstractContentFlowFragment(R.layout.activity_content2) {

    private val binding by viewBinding(ActivityContent2Binding::bind)

    private lateinit var dataSource: DataSource<SourceParams, ListParams>

    /**
     * These four values go through BundleDelegate with Fragment::ensureArgs; pagesParams, by
     * contrast, is a plain field that setupContent fills again each time the view is created.
     */
    private var dataSourceClass: Class<out DataSource<SourceParams, ListParams>> by BundleDelegate(null, null, Fragment::ensureArgs)
    private var sourceParams: SourceParams by BundleDelegate(null, null, Fragment::ensureArgs)
    private var currentItemParams: ItemParams by BundleDelegate(null, null, Fragment::ensureArgs)
    /**
     * Stays null until the setupContent coroutine assigns it, and onPageChanged and
     * deleteCurrentPage dereference it with !!, so they depend on that coroutine having run; it
     * must stay index-aligned with the adapter's pages.
     */
    private var pagesParams: MutableList<ItemParams>? = null
    private var commentId: String? by BundleDelegate(null, null, Fragment::ensureArgs)

    @Inject lateinit var recommenderHelper: RecommenderHelper
    @Inject lateinit var contentFragmentFactory: IContentFragmentFactory
    @Inject lateinit var sourceProvider: DataSourceProvider
    @Inject lateinit var localeHolder: ILocaleHolder
    @Inject lateinit var feedApi: FeedApi
    @Inject lateinit var rateManager: RateManager
    @Inject lateinit var appScope: CoroutineScope
    @Inject lateinit var newsSwipeOnboardingRemoteConfig: NewsSwipeOnboardingABRemoteConfig
    @Inject lateinit var appPrefs: AppPreferences

    /**
     * The list is created on first use, without synchronization.
     */
    private val appBarOffsetListeners: MutableList<AppBarOffsetListener> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }

    private var adapter: ContentPagerAdapter? = null
    private var currentFragment: AbstractContentFragment? = null
    private var currentPagePosition = 0
    /**
     * Set in onOptionsItemSelected and cleared on every change of action bar menu visibility.
     */
    private var menuItemWasSelected = false
    /**
     * Stays false until the first trackScreen call, so onResume never tracks a screen before a
     * page fragment has been reported.
     */
    private var allowTrackScreenOnResume = false
    /**
     * Decided once, on first creation, and consumed by onFeedContentReady.
     */
    private var needToShowSwipeOnboarding = false

    val commentsFooter: View
        get() = binding.commentsFooter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive menu item clicks.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses a nullable cast, so toolbar setup and the menu listener are skipped under any other
        // host activity.
        val activity = (requireActivity() as? ContentActivity)

        activity?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.appbar.allowElevation()

        // Must come before setupContent, which reads dataSource.isMultiPage.
        dataSource = sourceProvider.getDataSource(dataSourceClass)
        setupContent()

        // Option toggles are tracked only for blog posts, and only once a page fragment has been
        // set.
        activity?.supportActionBar?.addOnMenuVisibilityListener { isVisible ->
            currentFragment?.let {
                if (currentItemParams.docType == DocType.BLOG_POST) {
                    analytics.track(FeedOptionsEvents.TogglePostOptions(isVisible), it.appLink)
                }
            }
            menuItemWasSelected = false
        }

        // Checked only when there is no saved state, so recreation never arms the onboarding
        // again. Every condition must hold: multi-page source, news item, AB group ENABLED, and
        // fewer than MAX_ONBOARDING_SWIPE_COUNT earlier plays.
        if (savedInstanceState == null) {
            if (dataSource.isMultiPage
                && currentItemParams.docType == DocType.NEWS
                && newsSwipeOnboardingRemoteConfig.option == NewsSwipeOnboardingABRemoteConfig.Group.ENABLED
                && appPrefs.feedSwipeOnboardingCount < MAX_ONBOARDING_SWIPE_COUNT) {
                needToShowSwipeOnboarding = true
            }
        }

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarOffsetListeners.forEach {
                // Passes the app bar's full scroll range with each offset, so listeners can work
                // out how far it has collapsed.
                it.onAppBarOffsetChanged(binding.appbar.totalScrollRange, verticalOffset)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Nothing can be tracked until a page fragment has been reported.
        val fragment = currentFragment ?: return
        if (allowTrackScreenOnResume) {
            trackScreen(fragment.appLink, fragment.pageData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentFragment = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        menuItemWasSelected = true
        return super.onOptionsItemSelected(item)
    }

    private fun setupContent() = with(binding) {
        ViewUtils.show(pager)

        lifecycleScope.launch(logExceptionHandler) {
            // A single-page source shows only the starting item; a multi-page source shows every
            // cached item for sourceParams.
            val pagesParams = if (!dataSource.isMultiPage) {
                mutableListOf(currentItemParams)
            } else {
                dataSource.getAllCachedItemParams(sourceParams).toMutableList()
            }
            this@ContentFlowFragment.pagesParams = pagesParams

            // The start page is the cached entry with the same id. For example, ids [a, b, c] with
            // current b give 1; an id not in the list gives -1, which is coerced to 0.
            currentPagePosition = pagesParams.indexOfFirst {
                it.id == currentItemParams.id
            }.coerceAtLeast(0)

            adapter = ContentPagerAdapter(
                childFragmentManager,
                contentFragmentFactory,
                dataSourceClass,
                sourceParams,
                pagesParams,
                commentId
            )

            pager.adapter = adapter
            pager.currentItem = currentPagePosition
            // Called directly so the title, footer and pageSelectionFlow are set for the start
            // page.
            onPageChanged(currentPagePosition)
        }

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onPageChanged(position)
        })
    }

    private fun onPageChanged(position: Int) {
        currentPagePosition = position
        // The position indexes pagesParams, which must mirror the adapter's pages;
        // currentItemParams is rewritten here on every switch.
        currentItemParams = pagesParams!![position]

        val type = pagesParams!![position].docType
        updateTitle(type)
        updateCommentsFooterVisibility(type)

        // Publishes the newly selected item to pageSelectionFlow.
        pageSelectionFlow.value = currentItemParams
    }

    override fun setCurrentFragment(item: Item, frg: AbstractContentFragment) {
        currentFragment = frg
        updateCommentsFooterData(frg, item)
        // Every reported page is tracked as a screen, which also enables tracking again on resume,
        // and is checked for advert tracking.
        trackScreen(frg.appLink, frg.pageData)
        checkAds(item)
    }

    fun deleteCurrentPage(): Unit = with(binding) {
        adapter?.let {
            // With more than one page, the current page is removed from both the adapter and
            // pagesParams to keep them aligned, and onPageChanged then re-syncs from whatever
            // pager.currentItem is after the deletion. If only one page is left, or there is no
            // adapter yet, the host ContentActivity is finished instead.
            if (it.count > 1) {
                val currentItem = pager.currentItem
                it.deletePage(currentItem)
                pagesParams!!.removeAt(currentItem)
                onPageChanged(pager.currentItem)
                return
            }
        }
        (requireActivity() as? ContentActivity)?.finish()
    }

    private fun updateTitle(type: DocType) {
        requireActivity().title = FeedHelper.getContentTitle(requireContext(), type)
    }

    private fun updateCommentsFooterVisibility(type: DocType) {
        binding.commentsFooter.switchVisibility(FeedHelper.isTextFeedItem(type))
    }

    private fun updateCommentsFooterData(fragment: AbstractContentFragment, item: Item) = with(binding) {
        if (!FeedHelper.isTextFeedItem(item)) {
            commentsFooter.reset()
        } else {
            val feedItem = item as FeedItem
            val feed = feedItem.feed
            // MATERIAL is opened in comments as BLOG_POST, and a postId of 0 falls back to the
            // feed id.
            val docType = if (feed.docType == DocType.MATERIAL) DocType.BLOG_POST else feed.docType
            val postId = if (feed.postId != 0L) feed.postId else feed.id

            commentsFooter.setShowCommentsCallback {
                // A FeedContentFragment supplies its own comment params. For any other fragment
                // they are built from the feed, taking tags from currentFragment, which has to be
                // non-null when the footer is clicked.
                val commentsParams = if (fragment is FeedContentFragment) {
                    fragment.commentsParams
                } else {
                    FeedCommentsParams(
                        feed.id,
                        postId,
                        feed.categoryId,
                        docType,
                        feed.title,
                        feed.link,
                        currentFragment!!.tagsItems
                    )
                }

                FeedCommentsActivity.start(requireActivity(), commentsParams)
            }

            commentsFooter.setShowCommentsEnabled(!feed.areCommentsDisabled())

            // Bookmark-style items reset the footer, even though the comments callback and enabled
            // state were set above.
            if (feedItem.displayAsBookmark) {
                commentsFooter.reset()
            } else {
                commentsFooter.setCommentsCount(feed.commentsCount, feed.isHot, feed.areCommentsDisabled())
                // Rating is shown only for blog posts and materials, and the item is cast to
                // MutableRateableItem for them.
                if (feed.docType == DocType.BLOG_POST || feed.docType == DocType.MATERIAL) {
                    commentsFooter.setRateableItem(item as MutableRateableItem)
                    commentsFooter.setRateCallback(createRateCallback())
                    commentsFooter.showRate()
                } else {
                    commentsFooter.hideRate()
                }
            }
        }
    }

    /**
     * The first lambda sends recommender data only when the rateable is a FeedItem with a NEWS or
     * POST target and the current page came from recommendations. Any rated FeedItem is also
     * written back to the data source on appScope, so the update is not tied to this fragment's
     * lifecycle. The second lambda supplies the app link, falling back to APPLINK_NOT_SPECIFIED.
     */
    private fun createRateCallback() = RateViewSimpleCallback(
        rateManager,
        { rateable, direction ->
            val rateTarget = rateable.rateTarget
            val isFeedItem = rateable is FeedItem
            if (isFeedItem && (rateTarget == RateTarget.NEWS || rateTarget == RateTarget.POST) && currentItemParams.isRecommendation) {
                recommenderHelper.sendData(RecommenderInteraction.forRating((rateable as FeedItem).feed, rateable, direction))
            }
            if (isFeedItem) {
                appScope.launch {
                    dataSource.update(sourceParams, rateable as Item)
                }
            }
        },
        { currentFragment?.appLink ?: BaseActivity.APPLINK_NOT_SPECIFIED }
    )

    private fun trackScreen(link: AppLink?, map: Map<String, Any?>?) {
        analytics.trackScreen(link, map)
        allowTrackScreenOnResume = true
    }

    private fun checkAds(item: Item) {
        if (item is FeedItem) {
            val feed = item.feed
            // Advert opens are reported only when defineAdvertType returns 1.
            if (FeedHelper.defineAdvertType(feed, localeHolder) == 1) {
                lifecycleScope.launch(logExceptionHandler) {
                    feedApi.trackAdvertOnFeedOpen(feed.link)
                }
            }
        }
    }

    /**
     * Fullscreen hides the toolbar, locks app bar scrolling, makes the footer INVISIBLE (so it
     * still takes up its layout space) and sets FLAG_FULLSCREEN. Leaving fullscreen clears only
     * that bit with and/inv, so other window flags are kept.
     */
    fun toggleFullscreen(fullscreen: Boolean) = with(binding) {
        val activity = requireActivity()
        val params: WindowManager.LayoutParams = activity.window.attributes
        if (fullscreen) {
            ViewUtils.hide(toolbar)
            ViewUtils.restrictToolbarScroll(appbar, toolbar)
            commentsFooter.visibility = View.INVISIBLE
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            ViewUtils.show(toolbar)
            ViewUtils.allowToolbarScroll(appbar, toolbar)
            commentsFooter.visibility = View.VISIBLE
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        // The attributes are assigned back so the window applies the changed flags.
        activity.window.attributes = params
    }

    fun addAppBarOffsetListener(lifecycle: Lifecycle, listener: AppBarOffsetListener) {
        // A listener is registered only when its owner is at least CREATED. The observer checks
        // the state on every lifecycle event and removes the listener once the owner reaches
        // DESTROYED.
        if (lifecycle.currentState >= Lifecycle.State.CREATED) {
            appBarOffsetListeners.add(listener)
            lifecycle.addObserver(LifecycleEventObserver { _, _ ->
                if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
                    appBarOffsetListeners.remove(listener)
                }
            })
        }
    }

    fun onFeedContentReady(fragment: AbstractContentFragment) {
        // The onboarding plays at most once per arming, and only for the fragment at the current
        // position; the flag is cleared before animating, so later calls return early.
        if (!needToShowSwipeOnboarding) return
        adapter?.let {
            val fragmentForPosition = it.getFragmentForPosition(currentPagePosition)
            if (fragmentForPosition === fragment) {
                needToShowSwipeOnboarding = false
                animateSwipeOnboarding()
            }
        }
    }

    private fun animateSwipeOnboarding() {
        // The preview swipes a third of the screen width; for example, 1080 px gives 360 px.
        val swipeDistance = (resources.displayMetrics.widthPixels / 3)
        AnimUtils.animateViewPagerSwipePreview(binding.pager, swipeDistance, 500, 4000).addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The count goes up only if the fragment is still resumed when the animation
                    // ends. Once it reaches MAX_ONBOARDING_SWIPE_COUNT, onViewCreated no longer
                    // arms the onboarding.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        appPrefs.feedSwipeOnboardingCount += 1
                    }
                }
            }
        )
    }

    override fun inject(injector: Injector) {
        (injector.component() as FeedComponent).inject(this)
    }

    fun interface AppBarOffsetListener {
        fun onAppBarOffsetChanged(totalScrollRange: Int, verticalOffset: Int)
    }

    companion object {

        /**
         * The number of counted onboarding plays after which onViewCreated stops arming it.
         */
        private const val MAX_ONBOARDING_SWIPE_COUNT = 3

        /**
         * Casts the typed data source class to the fragment's field type; SP ties the class and
         * sourceParams together at the call site.
         */
        fun <SP : SourceParams> newInstance(dataSourceClass: Class<out DataSource<SP, *>>, sourceParams: SP, itemParams: ItemParams, commentId: String?): ContentFlowFragment {
            return ContentFlowFragment().apply {
                @Suppress("UNCHECKED_CAST")
                this.dataSourceClass = dataSourceClass as Class<out DataSource<SourceParams, ListParams>>
                this.sourceParams = sourceParams
                this.currentItemParams = itemParams
                this.commentId = commentId
            }
        }

        /**
         * Covers sources that need no params by passing EmptySourceParams.
         */
        fun newInstance(dataSourceClass: Class<out DataSource<EmptySourceParams, *>>, itemParams: ItemParams, commentId: String?): ContentFlowFragment {
            return newInstance(dataSourceClass, EmptySourceParams, itemParams, commentId)
        }
    }
}
