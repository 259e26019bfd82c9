/*
 * Shows a details screen for a tag (team, player, tournament or other type) with a collapsible
 * motion-layout header and a tabbed pager below it. onCreate first applies the optional modifier's
 * custom header and copies the layout's four original constraint sets. Only then does it run
 * setupHeader, which depends on those copies, and start collecting the view model's state and
 * favorite flows. Each state switches among error, loading and ready views. The ready state fills
 * the pager and picks the start tab from the intent extra; companion helpers build the intents
 * that open this screen.
 */
package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.KeyAttributes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isApplicationTypeWithFavorites
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isScoresAndVideo
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.ui.util.savedStateViewModels
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.TagEvents
import ru.pelrorex.modules.match.databinding.ActivityTagDetailsBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.fragments.TagCustomPageFragment
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.match.ui.util.tagdetails.SimpleTagDetailsRenderer
import ru.pelrorex.modules.match.ui.util.tagdetails.TagDetailsRenderer
import ru.pelrorex.modules.match.ui.util.tagdetails.TagDetailsRendererFactory
import ru.pelrorex.modules.match.ui.viewmodels.tagdetails.TagDetailsViewModel
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class TagDetailsActivity :
    BaseActivity(R.layout.activity_tag_details) {

    private val binding: ActivityTagDetailsBinding by viewBinding(ActivityTagDetailsBinding::bind)

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var rendererFactory: TagDetailsRendererFactory

    /**
     * Built in onCreate from the view model's tag type before the state flow is collected, so the
     * render methods can rely on it being set.
     */
    private lateinit var renderer: TagDetailsRenderer

    @Inject
    internal lateinit var modifierStore: TagDetailsModifierStore

    /**
     * Looked up once in onCreate by the view model's id and null when the store has none; every
     * use goes through a safe call.
     */
    private var modifier: TagDetailsModifier? = null

    /**
     * Reset to false on every resume.
     */
    @Inject
    internal lateinit var sidebarState: MutableStateFlow<Boolean>

    @Inject
    lateinit var viewModelFactory: TagDetailsViewModel.Factory

    val viewModel: TagDetailsViewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Starts true, matching the layout's own constraint sets; setupHeader swaps constraints only
     * when the requested visibility differs from this value.
     */
    private var tabsVisible = true

    /**
     * Copies of the layout's sets taken in onCreate; setupHeader copies them back into the live
     * sets when tabs become visible again after being hidden.
     */
    private lateinit var originalRootStartConstraintSet: ConstraintSet
    private lateinit var originalHeaderStartConstraintSet: ConstraintSet

    private lateinit var originalRootEndConstraintSet: ConstraintSet
    private lateinit var originalHeaderEndConstraintSet: ConstraintSet

    /**
     * Read from the intent on each access; null when the intent carries no tab extra.
     */
    private val startTabId: TagTabId?
        get() = intent!!.getSerializableExtra(EXTRA_TAB_ID) as TagTabId?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched before the views are set up because the custom background, custom header and
        // extra page count below all come from it.
        modifier = modifierStore.get(viewModel.id)

        with(binding) {
            setSupportActionBar(header.menuToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }
            header.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            header.toolbar.setNavigationOnClickListener {
                // Falls back to closing the screen when there is no parent to navigate up to.
                if (!onSupportNavigateUp()) {
                    finish()
                }
            }

            val extraPagesConfig = modifier?.getExtraPagesConfig()
            // Zero when there is no modifier or it gives no extra pages config.
            val extraPagesCount = extraPagesConfig?.getCount() ?: 0

            val customBackground = modifier?.getCustomBackgroundDrawable(this@TagDetailsActivity)
            if (customBackground != null) {
                header.root.background = customBackground
                // The default background image is hidden so it does not cover the custom drawable.
                header.background.isVisible = false
            }
            val customHeaderView = modifier?.getCustomHeader(header.backgroundContainer)
            if (customHeaderView != null) {
                header.backgroundContainer.addView(customHeaderView)
            }
            // Runs before the constraint sets are copied, so the zero alphas it writes into the
            // start header set are kept when setupHeader later restores the copies.
            preSetupHeader(customHeaderView != null)

            root.getConstraintSet(R.id.start).cloneTo().also { originalRootStartConstraintSet = it }
            header.root.getConstraintSet(R.id.headerStart).cloneTo().also { originalHeaderStartConstraintSet = it }
            root.getConstraintSet(R.id.end).cloneTo().also { originalRootEndConstraintSet = it }
            header.root.getConstraintSet(R.id.headerEnd).cloneTo().also { originalHeaderEndConstraintSet = it }

            // The renderer is created only after the copies are taken; setupHeader below depends
            // on both the copies and the renderer's header setup.
            renderer = rendererFactory.create(this@TagDetailsActivity, viewModel.tagType).also {
                it.setupHeader(header)
            }
            // Tabs are needed when the renderer is not the simple one or the modifier adds pages;
            // a true value on this first call matches the initial flag, so only the header heights
            // are recomputed.
            setupHeader(renderer !is SimpleTagDetailsRenderer || extraPagesCount != 0)

            if (AndroidUtils.isLandscape(this@TagDetailsActivity)) {
                // In landscape the transition runs from end to end, so the header stays collapsed.
                root.setTransition(R.id.end, R.id.end)
            }

            if (config.isApplicationTypeWithFavorites) {
                fun triggerFavorite() {
                    // The flag is true only when the modifier exists and reports its discovery
                    // view as showing in the container.
                    val needToHideDiscovery = modifier?.isDiscoveryShowing(this@TagDetailsActivity, R.id.container) == true
                    viewModel.onToggleFavoriteClick(needToHideDiscovery)
                }
                fab.setOnClickListener { triggerFavorite() }
                header.fav.setOnClickListener { triggerFavorite() }
            }

            if (config.isScoresAndVideo) {
                // This configuration drops the background image for plain black; the loading and
                // ready states also skip loading a background image when it is set.
                header.background.setImageResource(0)
                header.background.setBackgroundColor(Color.BLACK)
            }

            setupTabsTracking()

            // Both flows are collected in the activity's lifecycle scope, so rendering stops when
            // the activity is destroyed.
            viewModel.stateFlow
                .onEach { renderState(it) }
                .launchIn(lifecycleScope)

            viewModel.favoriteState
                .onEach { renderFavState(it) }
                .launchIn(lifecycleScope)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        sidebarState.value = false
    }

    private fun renderFavState(isFavorite: Boolean) {
        val favColor = if (isFavorite) ContextCompat.getColor(this, R.color.star_yellow) else Color.WHITE
        with(binding) {
            // When the layout is at start, the fab icon is tinted; at end, the header star is
            // tinted; in any other state, such as mid-transition, nothing is tinted.
            when (root.currentState) {
                R.id.start -> {
                    with(AnimUtils) {
                        minimizeMaximize(fabIcon) { fabIcon.setColorFilter(favColor) }
                    }
                }
                R.id.end -> {
                    with(AnimUtils) {
                        minimizeMaximize(header.fav) { header.fav.setColorFilter(favColor) }
                    }
                }
            }
        }
    }

    private fun renderState(state: TagDetailsViewModel.State) {
        when (state) {
            is TagDetailsViewModel.State.Loading -> renderLoadingState(state)
            is TagDetailsViewModel.State.Ready -> renderReadyState(state)
            is TagDetailsViewModel.State.Error -> renderErrorState(state)
        }
    }

    private fun renderErrorState(state: TagDetailsViewModel.State.Error) {
        with(binding) {
            zeroData.isVisible = true
            progress.isVisible = false
            content.root.isVisible = false

            with(zeroData) {
                // The error image is set only in portrait; the message, retry label and retry
                // callback are set in both orientations.
                if (AndroidUtils.isPortrait(this@TagDetailsActivity)) setImage(R.drawable.ic_error)
                setMessage(R.string.error_load_data)
                setAction(R.string.action_retry)
                setCallback { viewModel.retry() }
            }
        }
    }

    private fun renderLoadingState(state: TagDetailsViewModel.State.Loading) {
        with(binding) {
            zeroData.isVisible = false
            progress.isVisible = true
            content.root.isVisible = false

            with(header) {
                // Placeholder logo and background from the loading state stay in place until the
                // ready state loads the real images.
                headerLogo.setImageResource(state.defaultLogoResId)
                val drawableResId = state.defaultBgResId
                if (drawableResId != null && !config.isScoresAndVideo) {
                    background.setImageResource(drawableResId)
                }

                // The blink keeps running until renderReadyState clears the logo animation.
                val blinkAnimation = AnimationUtils.loadAnimation(this@TagDetailsActivity, R.anim.anim_progress_blink)
                headerLogo.startAnimation(blinkAnimation)
                // Invisible rather than gone, so the flags row keeps its space while loading.
                flagsLayout.isInvisible = true
                label.text = ""
                sublabel.text = ""
            }
            // Both favorite buttons stay hidden until details are ready.
            fab.isVisible = false
            header.fav.isVisible = false
        }
    }

    private fun renderReadyState(state: TagDetailsViewModel.State.Ready) {
        with(binding) {
            zeroData.isVisible = false
            progress.isVisible = false
            content.root.isVisible = true

            val d = state.details

            with(header) {
                label.text = d.title
                sublabel.text = d.subtitle

                headerLogo.clearAnimation()
                imageLoader.load(d.logo, headerLogo, d.defaultLogoResId)
                if (!config.isScoresAndVideo) {
                    // The tag's default background resource is shown if the image fails to load.
                    imageLoader.load(d.bgUrl, background, errorRes = d.defaultBgResId)
                }
            }

            renderer.renderHeaderExtra(d.info)

            val supportFavorites = config.isApplicationTypeWithFavorites
            header.fav.isVisible = supportFavorites
            // The fab is hidden in landscape, where the header is held at end and the header star
            // is used instead.
            fab.isVisible = supportFavorites && !AndroidUtils.isLandscape(this@TagDetailsActivity)

            // Looked up again by the loaded tag id rather than reusing the modifier cached in
            // onCreate.
            val extraPagesConfig = modifierStore.get(d.tagId)?.getExtraPagesConfig()
            val tabPaths = renderer.getPageTabs(d.info)
            // Titles and fragments are assembled in the same order (renderer pages, then extra
            // pages, then custom pages), so indices line up. For example, 3 renderer pages, 2
            // extra and 1 custom give 6 pages, with the extras at 3 and 4 and the custom page at
            // 5.
            val pagerAdapter = FragmentAdapter(
                supportFragmentManager,
                renderer.getPageTitles(d.info).toMutableList().apply {
                    addAll(extraPagesConfig?.getTitles() ?: emptyArray())
                    addAll(state.customPages.map { it.name })
                }.toTypedArray(),
                renderer.getPageFragments(d.info).toMutableList().apply {
                    addAll(extraPagesConfig?.getFragments() ?: emptyArray())
                    addAll(
                        state.customPages.map { page ->
                            TagCustomPageFragment.newInstance(
                                page, TagApplinks.Tag(
                                    viewModel.tagType,
                                    d.tagId,
                                    TagTabId.OTHER(page.hru)
                                )
                            )
                        })
                }.toTypedArray()
            )
            content.pager.adapter = pagerAdapter
            // Keeps up to this many pages on each side of the current one alive.
            content.pager.offscreenPageLimit = OFFSCREEN_PAGES_LIMIT

            header.tabs.setupWithViewPager(content.pager)
            with(renderer) {
                updateTabsMode(header, pagerAdapter.count)
            }
            // Tabs are shown only with more than one page; the header is recomputed when that
            // changes or when the renderer asks for a remeasure.
            val tabsVisible = pagerAdapter.count > 1
            if (tabsVisible != this@TagDetailsActivity.tabsVisible || renderer.needToRemeasure(d.info)) {
                setupHeader(tabsVisible)
            }
            var pos = -1

            // OTHER tabs are searched among extra pages first and then among custom pages; other
            // tab ids are matched against the renderer's tab paths.
            if (startTabId is TagTabId.OTHER) {
                if (extraPagesConfig != null) {
                    // Converts the index within the extra pages to a pager index. With 6 pages, 1
                    // custom page, 2 extra pages and an extra index of 1, the result is 6 - 1 - 2
                    // + 1 = 4.
                    pos = extraPagesConfig.getPageIndex(startTabId!!.tabPath)
                    if (pos >= 0) {
                        // new page from code
                        pos = pagerAdapter.count - state.customPages.size - extraPagesConfig.getCount() + pos
                    }
                }
                if (pos < 0) {
                    // The hru is matched against the tab path ignoring case. With 6 pages and 1
                    // custom page, custom index 0 becomes pager index 6 - 1 + 0 = 5.
                    pos = state.customPages.indexOfFirst {
                        it.hru.equals(startTabId!!.tabPath, true)
                    }
                    if (pos >= 0) {
                        // custom pages come last in the pager
                        pos = pagerAdapter.count - state.customPages.size + pos
                    }
                }
            } else {
                // With no tab extra, the path compared is null.
                pos = tabPaths.indexOfFirst {
                    it.tabPath == startTabId?.tabPath
                }
            }
            // When nothing matched, pos stays -1 and the pager keeps its current item.
            if (pos >= 0) {
                content.pager.currentItem = pos
            }

            renderFlags(d)

            // Posted to run after the fab has been laid out, because the discovery view is
            // anchored to it.
            binding.fab.post {
                modifier?.showDiscovery(this@TagDetailsActivity, R.id.container, fab)
            }
        }
    }

    /**
     * Clears old flags, then adds URL flags before resource flags, and makes the row visible again
     * after the loading state hid it.
     */
    private fun renderFlags(d: TagDetails) {
        binding.header.flagsLayout.removeAllViews()
        d.flagUrls?.forEach {
            addFlagView { view ->
                imageLoader.loadTeamLogo(it, view)
            }
        }
        d.flagIds.forEach {
            addFlagView { view ->
                view.setImageResource(it)
            }
        }
        binding.header.flagsLayout.isVisible = true
    }

    /**
     * With a custom header, the logo container and label get an alpha 0 keyframe at frame 90 of
     * the first transition's first keyframe list, so they stay transparent until near the end. In
     * the start set, these and the other header texts have alpha 0.
     */
    private fun preSetupHeader(hasCustomHeader: Boolean) {
        with(binding) {
            if (hasCustomHeader) {
                val hideAlphaKey = KeyAttributes().apply {
                    framePosition = 90
                    setValue("alpha", 0f)
                }
                // Skipped when the header has no transitions or no keyframe lists.
                header.root.definedTransitions.getOrNull(0)?.keyFrameList?.getOrNull(0)?.run {
                    getKeyFramesForView(R.id.headerLogoContainer).add(hideAlphaKey)
                    getKeyFramesForView(R.id.label).add(hideAlphaKey)
                }
                val startHeaderSet = header.root.getConstraintSet(R.id.headerStart)!!
                startHeaderSet.setAlpha(R.id.headerLogoContainer, 0.0f)
                startHeaderSet.setAlpha(R.id.label, 0.0f)
                startHeaderSet.setAlpha(R.id.sublabel, 0.0f)
                startHeaderSet.setAlpha(R.id.extraInfoContainer, 0.0f)
                startHeaderSet.setAlpha(R.id.flagsLayout, 0.0f)
            }
        }
    }

    /**
     * Recomputes header heights from a measure pass. If the header measures 600 px with 48 px of
     * tabs and 8 px of space, the background container gets 544 px. Collapsed, it is shifted up by
     * 544 minus the toolbar height, and the collapsed header is the toolbar height plus the tab
     * height.
     */
    private fun setupHeader(tabsVisible: Boolean) {
        with(binding) {
            if (tabsVisible != this@TagDetailsActivity.tabsVisible) {
                if (tabsVisible) {
                    root.getConstraintSet(R.id.start).clone(originalRootStartConstraintSet)
                    root.getConstraintSet(R.id.end).clone(originalRootEndConstraintSet)
                    header.root.getConstraintSet(R.id.headerStart).clone(originalHeaderStartConstraintSet)
                    header.root.getConstraintSet(R.id.headerEnd).clone(originalHeaderEndConstraintSet)
                } else {
                    root.getConstraintSet(R.id.start)
                        .hideTabs(header.root.getConstraintSet(R.id.headerStart)!!)
                    root.getConstraintSet(R.id.end)
                        .hideTabs(header.root.getConstraintSet(R.id.headerEnd)!!)
                }
                this@TagDetailsActivity.tabsVisible = tabsVisible
            }

            header.root.getConstraintSet(R.id.headerStart)?.apply {
                // Both header sets have the background container height reset here; the final
                // values are written below after measuring.
                constrainHeight(R.id.background_container, 0)
            }
            header.root.getConstraintSet(R.id.headerEnd)?.apply {
                setTranslationY(R.id.background_container, 0f)
                constrainHeight(R.id.background_container, 0)
            }

            with(header.extraInfoContainer) {
                requestLayout()
            }
            // Both measure specs are unspecified, so the measured height is the header's natural
            // height.
            header.root.measure(View.MeasureSpec.UNSPECIFIED, 0)
            val customViewHeight = header.root.measuredHeight -
                    header.tabs.measuredHeight -
                    header.space.measuredHeight

            root.getConstraintSet(R.id.start)?.constrainHeight(R.id.header, header.root.measuredHeight)
            root.getConstraintSet(R.id.end)?.constrainHeight(R.id.header, header.toolbar.measuredHeight + header.tabs.measuredHeight)

            header.root.getConstraintSet(R.id.headerStart)?.constrainHeight(R.id.background_container, customViewHeight)
            header.root.getConstraintSet(R.id.headerEnd)?.apply {
                setTranslationY(R.id.background_container, -(customViewHeight.toFloat() - header.toolbar.measuredHeight))
                constrainHeight(R.id.background_container, customViewHeight)
            }
        }
    }

    /**
     * Pins the fab under the header with no bottom margin in this root set, and collapses the tabs
     * and their spacer in the paired header set; it is called for the start and end pairs.
     */
    private fun ConstraintSet.hideTabs(tabsEndConstraints: ConstraintSet) {
        with(binding) {
            connect(R.id.fab, ConstraintSet.TOP, R.id.header, ConstraintSet.BOTTOM)
            setMargin(R.id.fab, ConstraintSet.BOTTOM, 0)

            tabsEndConstraints.constrainHeight(R.id.tabs, 0)
            tabsEndConstraints.constrainHeight(R.id.space, 0)
        }
    }

    /**
     * Returns a separate copy, so later edits to the layout's live set do not change the saved
     * snapshot.
     */
    private fun ConstraintSet.cloneTo(): ConstraintSet = ConstraintSet().also { it.clone(this) }

    /**
     * A relative corner size of 0.5 on the square flag view makes it a circle; init fills the
     * image before the view is added with the flag size and divider margin.
     */
    private fun addFlagView(init: (ShapeableImageView) -> Unit) {
        ShapeableImageView(this).apply {
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()
            init(this)
        }.also {
            val flagSize = resources.getDimensionPixelSize(R.dimen.header_flag_size)
            binding.header.flagsLayout.addView(it, LinearLayout.LayoutParams(flagSize, flagSize).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.header_flag_divider_width)
            })
        }
    }

    /**
     * On each fragment resume, the tab path of the latest app link is compared with the last one
     * seen. The first tab is only recorded, and a later change is tracked under the previous app
     * link with the new tab. Going from tab A to tab B gives one ChangeTab for B under A's link.
     * The false argument limits this to fragments of the support manager itself, not nested ones.
     */
    private fun setupTabsTracking() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            private var prevTab: String? = null
            private var prevAppLink: AppLink? = null
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val appLink = analytics.lastAppLink ?: return
                val curTab = TagApplinks.getTabPath(appLink) ?: return
                if (curTab != prevTab) {
                    if (prevTab != null) {
                        analytics.track(prevAppLink ?: appLink) {
                            TagEvents.ChangeTab(viewModel.id, viewModel.tagType, curTab)
                        }
                    }
                    prevTab = curTab
                }
                prevAppLink = appLink
            }
        }, false)
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_TAB_ID = "EXTRA_TAB_ID"
        private const val OFFSCREEN_PAGES_LIMIT = 4

        /**
         * Tournaments are opened with the by-tag flag set to true, and any type other than team,
         * player or tournament is opened as OTHER; every branch uses the FEED tab default.
         */
        fun start(context: Context, tagId: Long, tagType: TagType) {
            val intent = when (tagType) {
                TagType.TEAM -> createTeamIntent(context, tagId)
                TagType.PLAYER -> createPlayerIntent(context, tagId)
                TagType.TOURNAMENT -> createTournamentIntent(context, tagId, true)
                else -> createSimpleTagIntent(context, tagId)
            }
            context.startActivity(intent)
        }

        /**
         * The tab extra is added only when a tab id is given, and a push launch is marked through
         * setFromPush.
         */
        fun createTagIntent(context: Context, id: Long, type: TagType, byPush: Boolean = false, tagTabId: TagTabId? = null): Intent {
            return Intent(context, TagDetailsActivity::class.java).apply {
                putExtra("EXTRA_ID", id)
                putExtra("EXTRA_TAG_TYPE", type)
                tagTabId?.let { putExtra(EXTRA_TAB_ID, it) }
                if (byPush) setFromPush(this)
            }
        }

        /**
         * JvmOverloads generates the shorter overloads so Java callers can omit the tab and push
         * arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun createTeamIntent(context: Context, teamId: Long, tab: TagTabId = TagTabId.FEED, byPush: Boolean = false): Intent {
            return createTagIntent(context, teamId, TagType.TEAM, byPush, tab)
        }

        @JvmStatic
        @JvmOverloads
        fun createPlayerIntent(context: Context, playerId: Long, tab: TagTabId = TagTabId.FEED, byPush: Boolean = false): Intent {
            return createTagIntent(context, playerId, TagType.PLAYER, byPush, tab)
        }

        @JvmStatic
        @JvmOverloads
        fun createTournamentIntent(context: Context, tournamentId: Long, tournamentByTag: Boolean, tab: TagTabId = TagTabId.FEED, byPush: Boolean = false): Intent {
            // Adds the tournament-by-tag flag on top of the common tag extras.
            return createTagIntent(context, tournamentId, TagType.TOURNAMENT, byPush, tab).apply {
                putExtra("EXTRA_TOURNAMENT_BY_TAG", tournamentByTag)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createSimpleTagIntent(context: Context, id: Long, tab: TagTabId = TagTabId.FEED, byPush: Boolean = false): Intent {
            return createTagIntent(context, id, TagType.OTHER, byPush, tab)
        }
    }
}
