/*
 * Shows one player's profile screen. It reads a tag id from the launch Intent, asks
 * PlayerViewModel to load that player and renders each UIState it publishes as a loading, error or
 * ready view. The ready state fills the collapsing header and sets up the favorite FAB or the
 * options menu. It also builds a feed, stats and career ViewPager whose selected page drives
 * screen analytics. Favorites are toggled through FavoritesManager with Rx completables, and their
 * success callbacks keep isFavorite, the FAB color and the menu in step. playerInfo is only
 * assigned on the ready state, so the menu handlers, toggleFav and getScreenName rely on that
 * state having arrived first.
 */
package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import kotlin.math.abs
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadBigPlayerLogo
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.text.RichTextView
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.Events
import ru.pelrorex.modules.match.legacy.analytics.Screens
import ru.pelrorex.modules.match.legacy.entities.Amplua
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer
import ru.pelrorex.modules.match.legacy.ui.util.FavoriteFABBehavior
import ru.pelrorex.modules.match.legacy.ui.view.animation.TabLayoutPaddingAnimation
import ru.pelrorex.modules.match.legacy.util.AssetHelper
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerStatFragment
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerViewModel
import ru.pelrorex.modules.match.ui.views.PlayerStatView
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.DrawableUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.animation.SimpleAnimationListener
import ru.pelrorex.modules.core.categories.Categories
import rx.functions.Action0
import rx.functions.Action1
import timber.log.Timber

/**
 * fab, appBar, config and analytics are used here but not declared in this class, so they come
 * from ToolbarActivity; fab and appBar are nullable and every use guards them.
 */
class PlayerActivity : ToolbarActivity() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate creates the ViewModel lazily on first access and reads
     * viewModelFactory then, so injection must have happened before playerViewModel is first
     * touched.
     */
    private val playerViewModel: PlayerViewModel
            by viewModels<PlayerViewModel> { viewModelFactory }

    @Inject
    internal lateinit var favManager: FavoritesManager
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var assetHelper: AssetHelper

    /**
     * Read from the Intent on every access; it is -1 when the extra is absent.
     */
    private val tagId: Long
        get() = intent.getLongExtra(KEY_TAG_ID, -1L)
    /**
     * Page the pager opens on; 0 when the extra is absent, which is the feed tab given the adapter
     * order in bindAdapter.
     */
    private val tabId: Int
        get() = intent.getIntExtra(KEY_TAB_ID, 0)

    private val activeStarColor: Int
        get() = ContextCompat.getColor(this, R.color.star_yellow)
    /**
     * -0x1 as an ARGB int has every bit set, which is opaque white.
     */
    private val defaultStarColor: Int
        get() = -0x1

    private val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Gates the options menu so the favorite items are only inflated once player data exists.
     */
    private val dataLoaded: Boolean
        get() = playerViewModel.state.value is PlayerViewModel.PlayerInfoReady

    /**
     * Pixel padding that expandTopPadding restores; it stays 0 unless bindAppBarBehavior ran in
     * portrait with tabs present.
     */
    private var tabsTopPadding = 0
    /**
     * Set while a padding animation runs and cleared in its onAnimationEnd, so only one collapse
     * or expand animation runs at a time.
     */
    private var tabsAnimating = false

    /**
     * True when there is no FAB, or when FavoriteFABBehavior reports that the FAB is out of view
     * and the menu should take over.
     */
    private var showOptionsMenu = false

    /**
     * Assigned only in renderInfoReady; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerInfo: PlayerInfo
    private lateinit var progress: ProgressView
    private lateinit var zeroData: ZeroDataView

    /**
     * Cached favorite status refreshed by initMenu, bindFab and the toggleFav callbacks; updateFab
     * picks the star color from it.
     */
    private var isFavorite = false
    private var adapter: FragmentAdapter? = null

    /**
     * Lets FavoriteFABBehavior switch the favorite action between the FAB and the menu: it stores
     * the flag and then forces onCreateOptionsMenu to run again.
     */
    private val behaviorCallback: FavoriteFABBehavior.Callback =
        object : FavoriteFABBehavior.Callback {
            override fun invalidateOptionsMenu(show: Boolean) {
                showOptionsMenu = show
                this@PlayerActivity.invalidateOptionsMenu()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView triggers onContentChanged, so the FAB and app bar behaviors are already
        // bound before the lines below run.
        setContentView(R.layout.activity_player)
        setTitle(R.string.player)

        progress = findViewById(R.id.progress)
        zeroData = findViewById(R.id.zeroData)

        // Loads only when the ViewModel holds no state yet, so after a configuration change the
        // retained state is reused instead of reloading.
        val vmStateEmpty = playerViewModel.state.value == null
        if (vmStateEmpty) {
            playerViewModel.onEvent(PlayerViewModel.LoadPlayerInfo(tagId))
        }

        // LiveData delivers its current value once the activity is started, so a recreated
        // activity redraws the existing state without a new request.
        playerViewModel.state.observe(this, Observer<UIState> { state ->
            renderState(state)
        })
    }

    /**
     * True only before the ViewModel has published any state.
     */
    private val firstLaunchTracked: Boolean
        get() = playerViewModel.state.value == null

    override fun onResume() {
        super.onResume()

        // Tracks the screen only while no state exists; once data is ready, renderInfoReady and
        // the page listener do the tracking with the player id.
        if (firstLaunchTracked) {
            analytics.trackScreenStart(getScreenName(currentItem))
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        // The FAB is looked up only for these configurations; otherwise this method leaves fab as
        // it is.
        if (ApplicationConfig.isFlagmanOrTribuna(config)) {
            fab = findViewById<FloatingActionButton>(R.id.fab)
        }
        // With no FAB, the favorite action lives in the options menu from the start.
        showOptionsMenu = fab == null
        if (fab != null) {
            bindFavoriteFabBehavior()
        }

        bindAppBarBehavior()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // All three conditions must hold, otherwise the menu stays without favorite items; a ready
        // state or the FAB behavior callback calls invalidateOptionsMenu to re-evaluate this.
        if (ApplicationConfig.isFlagmanOrTribuna(config) && showOptionsMenu && dataLoaded) {
            menuInflater.inflate(R.menu.favorite_actions, menu)
            initMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // Both menu items call toggleFav, which checks the stored favorite status itself, so add
        // and remove share one path.
        if (id == R.id.menu_add_to_favorites) {
            toggleFav(playerInfo)
            return true
        }

        if (id == R.id.menu_remove_from_favorites) {
            toggleFav(playerInfo)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initMenu(menu: Menu) {
        val addToFavs: MenuItem = menu.findItem(R.id.menu_add_to_favorites)
        val removeFromFavs: MenuItem = menu.findItem(R.id.menu_remove_from_favorites)
        // Uses the tagId from the Intent, while bindFab and toggleFav pass info.tagId with the
        // same type 2 and flag arguments.
        isFavorite = favManager.isFavorite(2, tagId, true)

        addToFavs.isVisible = !isFavorite
        removeFromFavs.isVisible = isFavorite
    }

    /**
     * The cast requires the FAB to sit directly in a CoordinatorLayout and throws otherwise;
     * onContentChanged calls this only when fab is non-null.
     */
    private fun bindFavoriteFabBehavior() {
        val params: CoordinatorLayout.LayoutParams =
            fab?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = FavoriteFABBehavior()
        behavior.setCallback(behaviorCallback)
        params.behavior = behavior
    }

    private fun bindAppBarBehavior() {
        appBar = findViewById<ElevatedAppBar>(R.id.appbar)
        // The padding animation applies only in portrait and only when the layout has both an app
        // bar and tabs.
        if (appBar != null && findViewById<TabLayout>(R.id.tabs) != null && isPortrait) {
            tabsTopPadding =
                resources.getDimensionPixelSize(R.dimen.tag_activity_tab_layout_padding)
            appBar!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // verticalOffset is zero or negative, so abs is taken. Padding collapses once
                    // the bar has scrolled past height / 2.1 of its height. For example, a 420 px
                    // bar collapses at a 200 px offset.
                    if (abs(verticalOffset).toFloat() >= appBar!!.height / 2.1f) {
                        val tabs = findViewById<TabLayout>(R.id.tabs)
                        // Checking the current padding makes the animation start only when the
                        // threshold is crossed, not on every offset event.
                        if (tabs!!.paddingTop > 0) {
                            collapseTopPadding(findViewById<TabLayout>(R.id.tabs))
                        }
                    } else {
                        val tabs = findViewById<TabLayout>(R.id.tabs)
                        // Padding is 0 only after a collapse, so an expand starts only when
                        // scrolling back below the threshold.
                        if (tabs!!.paddingTop == 0) {
                            expandTopPadding(findViewById<TabLayout>(R.id.tabs))
                        }
                    }
                }
            })
        }
    }

    /**
     * Animates the padding from tabsTopPadding to 0. If another padding animation is running it
     * returns at once, and later offset events retry because the padding check still holds.
     */
    private fun collapseTopPadding(tabLayout: View) {
        if (tabsAnimating) {
            return
        }
        tabsAnimating = true
        val animation = TabLayoutPaddingAnimation(tabLayout, tabsTopPadding, 0)
        animation.withInterpolator(AccelerateDecelerateInterpolator())
        animation.withListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                tabsAnimating = false
            }
        })
        tabLayout.startAnimation(animation)
        tabLayout.requestLayout()
    }

    /**
     * Mirrors collapseTopPadding, animating the padding from 0 back to tabsTopPadding, with the
     * same single-animation guard.
     */
    private fun expandTopPadding(tabLayout: View) {
        if (tabsAnimating) {
            return
        }
        tabsAnimating = true
        val animation = TabLayoutPaddingAnimation(tabLayout, 0, tabsTopPadding)
        animation.withInterpolator(AccelerateDecelerateInterpolator())
        animation.withListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                tabsAnimating = false
            }
        })
        tabLayout.startAnimation(animation)
        tabLayout.requestLayout()
    }

    /**
     * States other than these three are ignored, so the screen keeps its previous rendering.
     */
    private fun renderState(state: UIState) {
        if (state is PlayerViewModel.Loading) {
            renderLoadingState()
        } else if (state is PlayerViewModel.Error) {
            renderError(state)
        } else if (state is PlayerViewModel.PlayerInfoReady) {
            renderInfoReady(state.info)
        }
    }

    private fun renderLoadingState() {
        // Same two views as renderError but in the opposite argument order.
        ViewUtils.showHide(progress, zeroData)
        val collapsingToolbar: CollapsingToolbarLayout? =
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        // Resets the header to placeholders so a retry after a ready state does not show the
        // previous player's name, flags or FAB.
        if (collapsingToolbar != null) {
            findViewById<ImageView>(R.id.headerLogo).setImageResource(R.drawable.default_player_big)
            val headerFlag: LinearLayout = findViewById<LinearLayout>(R.id.headerFlag)
            headerFlag.visibility = View.GONE
            findViewById<RichTextView>(R.id.headerTitle).text = ""
            findViewById<RichTextView>(R.id.headerSubtitle).text = ""
            fab?.hide()
        }
    }

    private fun renderError(error: PlayerViewModel.Error) {
        ViewUtils.showHide(zeroData, progress)
        if (isPortrait) {
            // The error icon is set only in portrait; the message and retry action are set in both
            // orientations.
            zeroData.setImage(error.iconRes)
        }
        zeroData.setMessage(R.string.error_load_data)
        zeroData.setAction(R.string.action_retry)
        zeroData.setCallback(object : ACallback {
            override fun handle() {
                // Retry sends the same LoadPlayerInfo event as onCreate, so the observer receives
                // Loading and then a new result.
                playerViewModel.onEvent(PlayerViewModel.LoadPlayerInfo(tagId))
            }
        })
    }

    private fun renderInfoReady(info: PlayerInfo) {
        ViewUtils.hide(zeroData, progress)

        // Assigned before any binding or menu invalidation because the menu handlers, toggleFav
        // and getScreenName read playerInfo.
        playerInfo = info

        bindHeader(info)
        bindFab(info)
        bindAdapter(info)

        invalidateOptionsMenu()

        // currentItem is already tabId here because bindAdapter ran above; a null player id is
        // tracked as 0.
        analytics.trackScreenStart(
            Screens.getTagScreen(
                Screens.TagScreenType.PLAYER,
                currentItem,
                info.id ?: 0L
            )
        )
    }

    private fun bindHeader(info: PlayerInfo) {
        val collapsingToolbar: CollapsingToolbarLayout? =
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        // Layouts without a collapsing toolbar have none of the header views, so nothing in the
        // header is bound.
        if (collapsingToolbar != null) {
            bindLabels(info)
            bindLogo(info)
            bindBackground(info)
            bindFlags(info)
            bindStatView(info)
        }
    }

    private fun bindLabels(info: PlayerInfo) {
        findViewById<RichTextView>(R.id.headerTitle).text = info.name
        // amplua is converted to Int and resolved per sport; when it is null or unknown, the
        // subtitle keeps the blank text set during loading.
        val amplua: Amplua? = info.amplua?.let { AmpluaConfigurer.get(info.sportId, it.toInt()) }
        if (amplua != null) {
            val subtitle = getString(amplua.nameResId)
            findViewById<RichTextView>(R.id.headerSubtitle).text = subtitle
        }
    }

    private fun bindLogo(info: PlayerInfo) {
        if (info.avatar != null) {
            val logoUrl: String? = info.avatar
            val logoView: ImageView = findViewById<ImageView>(R.id.headerLogo)
            // A non-null result from loadBigPlayerLogo counts as handled; a null avatar or a null
            // result falls through to the default picture.
            if (imageLoader.loadBigPlayerLogo(logoUrl, logoView) != null) {
                return
            }
        }
        findViewById<ImageView>(R.id.headerLogo).setImageResource(R.drawable.default_player_big)
    }

    private fun bindBackground(info: PlayerInfo) {
        // Picks the fallback background by sport: hockey, then basketball, with the football image
        // for every other sport.
        val defaultBackground: Int = if (Categories.isHockey(info.sportId)) {
            R.drawable.bg_hockey_team
        } else if (Categories.isBasketball(info.sportId)) {
            R.drawable.bg_basketball_tag
        } else {
            R.drawable.bg_football_tag
        }
        val background: ImageView = findViewById<ImageView>(R.id.headerBackground)
        loadPlayerBackground(background, info.bgImage, defaultBackground)
    }

    private fun loadPlayerBackground(view: ImageView, imageUrl: String?, defaultBgRes: Int) {
        val defaultDrawable: Drawable? = ContextCompat.getDrawable(this, defaultBgRes)
        if (imageUrl != null) {
            // The non-null assertion throws if the default drawable cannot be resolved while a URL
            // is present; without a URL the default drawable is set directly.
            imageLoader.loadBackground(imageUrl, defaultDrawable!!, view)
        } else {
            view.setImageDrawable(defaultDrawable)
        }
    }

    private fun bindFlags(info: PlayerInfo) {
        val teamLogoUrl: String? = getTeamLogoUrl(info)
        // The row appears only when both a non-empty team logo URL and at least one flag exist;
        // otherwise it stays as the loading state left it.
        if (teamLogoUrl != null && teamLogoUrl.isNotEmpty() && !info.flags.isNullOrEmpty()) {
            val flagSize: Int = resources.getDimensionPixelSize(R.dimen.header_flag_size)
            val totalFlagWidth: Int =
                flagSize + resources.getDimensionPixelOffset(R.dimen.header_flag_divider_width)
            val clubLayout: LinearLayout = findViewById<LinearLayout>(R.id.headerFlag)
            clubLayout.visibility = View.VISIBLE
            val firstFlagView: View = clubLayout.getChildAt(0)
            val firstFlagParams: ViewGroup.LayoutParams = firstFlagView.layoutParams
            val logoView = CircleImageView(this)
            clubLayout.addView(logoView, ViewGroup.LayoutParams(flagSize, flagSize))
            // The first child's width grows by one flag plus one divider for each circle added.
            // For example, with a 24 px flag and a 4 px divider, the logo and two readable flags
            // add 3 × 28 = 84 px.
            firstFlagParams.width += totalFlagWidth
            imageLoader.loadTeamLogo(teamLogoUrl, logoView)
            for (flag in info.flags) {
                val bitmap = assetHelper.readFlag(flag.id)
                // Flags whose bitmap cannot be read are skipped and add no width.
                if (bitmap != null) {
                    val flagView = CircleImageView(this)
                    flagView.setImageBitmap(bitmap)
                    findViewById<LinearLayout>(R.id.headerFlag).addView(
                        flagView,
                        ViewGroup.LayoutParams(flagSize, flagSize)
                    )
                    firstFlagParams.width += totalFlagWidth
                }
            }
        }
    }

    /**
     * Takes the first club team only; bigLogo is preferred over logo, and empty strings count as
     * missing, giving null.
     */
    private fun getTeamLogoUrl(info: PlayerInfo): String? {
        val team: PlayerInfo.Team?
        val teams: PlayerInfo.Teams? = info.teams
        if (teams != null) {
            val club: List<PlayerInfo.Team>? = teams.club
            team = if (club != null && club.isNotEmpty()) club[0] else null
        } else {
            team = null
        }
        if (team == null) {
            return null
        }
        if (team.bigLogo.length > 0) {
            return team.bigLogo
        }
        return if (team.logo.length > 0) team.logo else null
    }

    private fun bindStatView(info: PlayerInfo) {
        val stat: PlayerInfo.Stat? = info.stat
        // stat?.x.toString() yields the text null when stat or the field is null, and that text is
        // what gets bound.
        findViewById<PlayerStatView>(R.id.stat1).bind(
            getString(R.string.player_matches),
            stat?.matches.toString()
        )
        // Basketball uses all four stat views and returns early; every other sport hides the
        // fourth view.
        if (Categories.isBasketball(info.sportId)) {
            findViewById<PlayerStatView>(R.id.stat4).visibility = View.VISIBLE
            findViewById<PlayerStatView>(R.id.stat2).bind(
                getString(R.string.player_points),
                stat?.averageGoals.toString()
            )
            findViewById<PlayerStatView>(R.id.stat3).bind(
                getString(R.string.player_rebounds),
                stat?.averageRebounds.toString()
            )
            findViewById<PlayerStatView>(R.id.stat4).bind(
                getString(R.string.player_passes),
                stat?.averageGoalsPasses.toString()
            )
            return
        }
        findViewById<PlayerStatView>(R.id.stat4).visibility = View.GONE
        val amplua: Amplua? = info.amplua?.let { AmpluaConfigurer.get(info.sportId, it.toInt()) }
        // The goalkeeper check runs before the sport checks, so a goalkeeper shows clean-sheet and
        // conceded-goal stats in any non-basketball sport.
        if (amplua?.isGoalKeeper == true) {
            findViewById<PlayerStatView>(R.id.stat2).bind(
                getString(R.string.column_whitewash_match),
                stat?.whitewashMatch.toString()
            )
            findViewById<PlayerStatView>(R.id.stat3).bind(
                getString(R.string.player_conceded_goals_average),
                stat?.averageConcededGoals.toString()
            )
        } else if (Categories.isHockey(info.sportId)) {
            findViewById<PlayerStatView>(R.id.stat2).bind(
                getString(R.string.column_goals_assist),
                stat?.goalAndPass.toString()
            )
            findViewById<PlayerStatView>(R.id.stat3).bind(
                getString(R.string.column_plus_minus),
                stat?.plusMinus.toString()
            )
        } else {
            findViewById<PlayerStatView>(R.id.stat2).bind(
                getString(R.string.player_goals),
                stat?.goals.toString()
            )
            findViewById<PlayerStatView>(R.id.stat3).bind(
                getString(R.string.column_assists),
                stat?.goalPasses.toString()
            )
        }
    }

    /**
     * In other configurations the FAB is hidden; otherwise it is colored from the stored status,
     * shown, and its clicks toggle this info.
     */
    private fun bindFab(info: PlayerInfo) {
        if (fab != null) {
            if (ApplicationConfig.isFlagmanOrTribuna(config)) {
                isFavorite = favManager.isFavorite(2, info.tagId, true)
                if (isFavorite) {
                    DrawableUtils.setColor(fab, activeStarColor)
                } else {
                    DrawableUtils.setColor(fab, defaultStarColor)
                }
                fab?.show()
                fab?.setOnClickListener {
                    toggleFav(info)
                }
            } else {
                fab?.hide()
            }
        }
    }

    private fun bindAdapter(info: PlayerInfo) {
        adapter = FragmentAdapter(
            supportFragmentManager,
            arrayOf(
                getString(R.string.tab_feed),
                getString(R.string.tab_stats),
                getString(R.string.tab_career)
            ),
            arrayOf<BaseFragment>(
                TagFeedFragment.newInstance(
                    id = info.tagId,
                    link = TagApplinks.Tag(TagApplinks.Type.PLAYER, info.tagId, TagTabId.FEED),
                    isStandalone = false
                ),
                PlayerStatFragment.newInstance(info),
                PlayerCareerFragment.newInstance(info)
            )
        )

        // Set up the ViewPager with the sections adapter.
        val pager: ViewPager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        // A limit of 3 keeps all three pages alive while switching tabs.
        pager.setOffscreenPageLimit(3)
        // The tab is selected before the listener is attached, so this initial selection does not
        // fire onPageSelected; renderInfoReady tracks that screen instead.
        pager.setCurrentItem(tabId)
        pager.addOnPageChangeListener(onPageChangeListener)

        // Give the TabLayout the ViewPager
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.pager
            )
        )
    }

    /**
     * Tracks a screen start on every page switch by the user, named by getScreenName.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            analytics.trackScreenStart(getScreenName(position))
        }
    }

    /**
     * Reads the pager directly; before an adapter is set it is 0.
     */
    private val currentItem: Int
        get() {
            val pager: ViewPager = findViewById<ViewPager>(R.id.pager)
            return pager.currentItem
        }

    private fun toggleFav(info: PlayerInfo) {
        // Builds the Favorite record that both branches pass to FavoritesManager; a null player id
        // is stored as 0.
        val favourite = Favorite()
        favourite.type = 2
        favourite.categoryId = info.sportId
        favourite.objectId = info.id ?: 0L
        favourite.tagId = info.tagId
        favourite.name = info.name
        favourite.flagIds = favourite.flagIds
        favourite.imageUrl = info.avatar

        // The branch follows the manager's stored status, not the cached isFavorite, so menu, FAB
        // and callers all share this one entry point.
        if (favManager.isFavorite(2, info.tagId, true)) {
            favManager.removeFromFavourites(favourite)
                .compose(RxUtils.applyCompletebleSchedulers())
                .subscribe(object : Action0 {
                    override fun call() {
                        isFavorite = false
                        updateFab()
                        invalidateOptionsMenu()
                        // The tracked count is the manager's total read inside the callback minus
                        // one; the add path uses plus one.
                        val count: Int = favManager.totalFavoritesCount - 1
                        analytics.trackProperty(UserProperties.FAVORITES_COUNT, count)
                        Timber.d("Removed from favorites: " + favourite.name)
                    }
                }, object : Action1<Throwable?> {
                    // On failure only a log line is written; isFavorite, the FAB and the menu stay
                    // unchanged.
                    override fun call(throwable: Throwable?) {
                        Timber.e("Error removing from favorites: " + favourite.name)
                    }
                })
        } else {
            favManager.addToFavourites(favourite)
                .compose(RxUtils.applyCompletebleSchedulers())
                .subscribe(object : Action0 {
                    override fun call() {
                        isFavorite = true
                        updateFab()
                        invalidateOptionsMenu()
                        val count: Int = favManager.totalFavoritesCount + 1
                        // Only adding sends the add-favorite event, with the player's object id.
                        analytics.track(SimpleEvent(Events.getAddFavoriteEvent(2), favourite.objectId))
                        analytics.trackProperty(UserProperties.FAVORITES_COUNT, count)
                        Timber.d("Added to favorites: " + favourite.name)
                    }
                }, object : Action1<Throwable?> {
                    override fun call(throwable: Throwable?) {
                        Timber.e("Error adding from favorites: " + favourite.name)
                    }
                })
        }
    }

    private fun updateFab() {
        if (fab != null) {
            // The color is swapped inside the AnimUtils callback, so the new star color appears
            // during the minimize and maximize animation.
            AnimUtils.minimizeMaximize(fab!!) {
                DrawableUtils.setColor(
                    fab,
                    (if (isFavorite) activeStarColor else defaultStarColor)
                )
            }
        }
    }

    /**
     * Maps the fragment at the given page to a path template, and Screens.withId fills its %d with
     * the player id, or 0 when it is null. For example, page 1 is PlayerStatFragment, giving
     * player/%d/stats with the id filled in; other fragments and a null adapter give null.
     */
    private fun getScreenName(i: Int): String? {
        val fragment = adapter?.getItem(i)
        var screen: String? = when (fragment) {
            is TagFeedFragment -> {
                "player/%d/lenta"
            }
            is PlayerStatFragment -> {
                "player/%d/stats"
            }
            is PlayerCareerFragment -> {
                "player/%d/career"
            }
            else -> {
                null
            }
        }
        if (screen != null) {
            screen = Screens.withId(screen, playerInfo.id ?: 0L)
        }
        return screen
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    companion object {
        /**
         * Extra keys shared by createIntent and the tagId and tabId getters.
         */
        private const val KEY_TAG_ID = "key_tag_id"
        private const val KEY_TAB_ID = "key_tab_id"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            ctx: Context,
            tagId: Long,
            tabId: Int = 0,
            isFromPush: Boolean = false
        ): Intent {
            // tabId is the pager page to open first; isFromPush only adds the setFromPush marking.
            val intent = Intent(ctx, PlayerActivity::class.java)
            intent.putExtra(KEY_TAG_ID, tagId)
            intent.putExtra(KEY_TAB_ID, tabId)
            if (isFromPush) {
                setFromPush(intent)
            }
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun start(ctx: Context, tagId: Long, tabId: Int = 0, isFromPush: Boolean = false) {
            // Convenience wrapper that starts the Intent built by createIntent with the same
            // defaults.
            ctx.startActivity(createIntent(ctx, tagId, tabId, isFromPush))
        }
    }
}
