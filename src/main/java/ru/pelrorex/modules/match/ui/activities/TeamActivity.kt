/*
 * Shows one team, chosen by a tag id in the launch intent, as a collapsing header above four paged
 * tabs: feed, line-up, calendar and stats. onCreate asks TeamViewModel to load the team only when
 * the view model has no state yet, then observes that state. renderState switches between a
 * progress view, an error view with retry, and the loaded screen. The loaded state fills the
 * header, favourite button and pager, and stores the TeamInfo that the menu, favourite toggling
 * and screen tracking read later. Favourite changes go through FavoritesManager as Rx
 * completables, and in portrait the app bar offset animates the tab strip's top padding.
 */
package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlin.math.abs

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.entities.Country
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.AutofitTextView
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.text.RichTextView
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.analytics.Screens
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.ui.util.FavoriteFABBehavior
import ru.pelrorex.modules.match.legacy.ui.view.animation.TabLayoutPaddingAnimation
import ru.pelrorex.modules.match.legacy.util.AssetHelper
import ru.pelrorex.modules.match.ui.fragments.team.TeamCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamFeedFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.DrawableUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.Views
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.animation.SimpleAnimationListener

import timber.log.Timber

class TeamActivity : ToolbarActivity() {
    /**
     * Every start and createIntent overload ends in the five-argument createIntent. Missing
     * arguments are filled with page 0, fromPush false and locked false.
     */
    companion object {
        
        @JvmStatic
        fun start(ctx: Context, tagId: Long) {
            start(ctx, tagId, 0)
        }

        @JvmStatic
        fun start(ctx: Context, tagId: Long, startPageId: Int) {
            start(ctx, tagId, startPageId, false)
        }

        @JvmStatic
        fun start(ctx: Context, tagId: Long, startPageId: Int, fromPush: Boolean) {
            val intent = createIntent(ctx, tagId, startPageId, fromPush, false)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(ctx: Context, tagId: Long): Intent {
            return createIntent(ctx, tagId, 0, false, false)
        }

        @JvmStatic
        fun createIntent(ctx: Context, tagId: Long, startPageId: Int, fromPush: Boolean): Intent {
            return createIntent(ctx, tagId, startPageId, fromPush, false)
        }

        @JvmStatic
        fun createIntent(ctx: Context, tagId: Long, fromPush: Boolean): Intent {
            return createIntent(ctx, tagId, 0, fromPush, false)
        }

        /**
         * Writes the tag id, start page and locked flag under the string keys that onCreate reads
         * back. The intent is passed to setFromPush only when fromPush is true.
         */
        @JvmStatic
        fun createIntent(ctx: Context, tagId: Long, startPageId: Int, fromPush: Boolean,
                         locked: Boolean): Intent {
            val intent = Intent(ctx, TeamActivity::class.java)
            intent.putExtra("key_tag_id", tagId)
            intent.putExtra("key_tab_id", startPageId)
            intent.putExtra("key_locked", locked)
            if (fromPush) {
                setFromPush(intent)
            }
            return intent
        }
    }

    /**
     * Stays -1 until onCreate reads the extra. -1 is also the default when the intent has no tag
     * id, and that value is then sent to the view model as it is.
     */
    private var tagId: Long = -1L
    /**
     * The page to open once data arrives. After the first loaded render it is replaced by the
     * pager's real current item.
     */
    private var startTabId: Int = -1
    /**
     * Read from resources in bindAppBarBehavior. If that method returns early it stays 0, and both
     * padding animations would then run from 0 to 0.
     */
    private var tabsTopPadding: Int = 0
    /**
     * Stops a new padding animation from starting while one is running. Only the animation end
     * listeners clear it.
     */
    private var tabsAnimating: Boolean = false
    /**
     * Cached favourite status. It is refreshed from FavoritesManager when the menu or FAB is built
     * and set directly after a toggle succeeds. updateFab reads it to pick the star colour.
     */
    private var isFavorite: Boolean = false
    /**
     * Set to true in onContentChanged when there is no FAB. Otherwise the FAB behavior callback
     * decides whether the menu shows.
     */
    private var showOptionsMenu: Boolean = false
    
    @Inject
    internal lateinit var favManager: FavoritesManager
    
    @Inject
    lateinit var imageLoader: ImageLoader
    
    @Inject
    lateinit var assetHelper: AssetHelper
    
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Created lazily from the injected factory, so it must not be read before inject has run.
     * Because it is scoped to the activity, its state survives configuration changes.
     */
    private val viewModel: TeamViewModel by viewModels { viewModelFactory }
    
    /**
     * onCreateOptionsMenu inflates the favourite menu only while this is true.
     */
    private val dataLoaded: Boolean get() = viewModel.state.value is TeamViewModel.TeamInfoReady
    /**
     * True only while the view model holds no state at all. onResume uses it to decide whether to
     * track the screen.
     */
    private val firstLaunchTracked: Boolean get() = viewModel.state.value == null
    private val isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    private val activeStarColor: Int get() = ContextCompat.getColor(this, R.color.star_yellow)
    private val defaultStarColor: Int get() = Color.WHITE
    
    private lateinit var teamInfo: TeamInfo
    private var adapter: FragmentAdapter? = null

    private lateinit var progress: ProgressView
    private lateinit var zeroData: ZeroDataView

    /**
     * FavoriteFABBehavior reports through this whether the options menu should show. Each report
     * rebuilds the menu.
     */
    private val behaviorCallback = object : FavoriteFABBehavior.Callback {
        override fun invalidateOptionsMenu(show: Boolean) {
            showOptionsMenu = show
            this@TeamActivity.invalidateOptionsMenu()
        }
    }
    /**
     * Tracks a screen start on every page switch. The fragment on the selected page decides the
     * name.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            analytics.trackScreenStart(getScreenName(position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)
        tagId = intent.getLongExtra("key_tag_id", -1L)
        startTabId = intent.getIntExtra("key_tab_id", 0)
        setTitle(R.string.team)
        progress = findViewById(R.id.progress)
        zeroData = findViewById(R.id.zeroData)
        // Only the first creation starts a load. After a rotation the kept view model already has
        // a state, and the observer below replays it.
        if (viewModel.state.value == null) {
            viewModel.onEvent(TeamViewModel.LoadTeamInfo(tagId))
        }
        // LiveData hands the latest value to a new active observer, so a kept state renders right
        // away.
        viewModel.state.observe(this, Observer(this::renderState))
    }

    override fun onResume() {
        super.onResume()
        // When this runs before any adapter exists, getScreenName finds no fragment and returns
        // null, so teamInfo is not read here.
        if (firstLaunchTracked) {
            analytics.trackScreenStart(getScreenName(currentItem))
        }
    }

    /**
     * setContentView in onCreate triggers this. The fab and the app bar listener are therefore set
     * up before the view-model code in onCreate runs.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        if (ApplicationConfig.isFlagmanOrTribuna(config)) {
            fab = Views.find(this, R.id.fab)
        }
        // Without a FAB the menu offers the favourite actions. With a FAB the menu stays hidden
        // until the behavior callback asks for it.
        showOptionsMenu = fab == null
        if (fab != null) {
            bindFavoriteFabBehavior()
        }
        bindAppBarBehavior()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // dataLoaded is required because toggleFav, reached from the menu items, reads teamInfo,
        // and teamInfo is only assigned on the loaded state.
        if (ApplicationConfig.isFlagmanOrTribuna(config) && showOptionsMenu && dataLoaded) {
            menuInflater.inflate(R.menu.favorite_actions, menu)
            initMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both items share one handler. toggleFav checks the current status itself and picks add or
     * remove.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
            R.id.menu_add_to_favorites, R.id.menu_remove_from_favorites -> {
                toggleFav(teamInfo)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun isContentScreen(): Boolean = true

    override fun inject(injector: Injector) {
        val component = injector.component() as MatchComponent
        component.inject(this)
    }

    private fun initMenu(menu: Menu) {
        val addItem = menu.findItem(R.id.menu_add_to_favorites)
        val removeItem = menu.findItem(R.id.menu_remove_from_favorites)
        // The visible item follows the manager's status when the menu is built. Each toggle calls
        // invalidateOptionsMenu, which rebuilds the menu with the new status.
        isFavorite = favManager.isFavorite(1, tagId, true)
        addItem.isVisible = !isFavorite
        removeItem.isVisible = isFavorite
    }

    private fun bindFavoriteFabBehavior() {
        // The FAB's parent must be a CoordinatorLayout. With any other layout params this cast
        // throws.
        val params = fab?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = FavoriteFABBehavior<View>()
        behavior.setCallback(behaviorCallback)
        params.behavior = behavior
    }

    private fun bindAppBarBehavior() {
        appBar = Views.find(this, R.id.appbar)
        // The padding animation is wired only in portrait, and only when both the app bar and the
        // tab strip exist in this layout.
        if (appBar == null || findViewById<View>(R.id.tabs) == null || !isPortrait) {
            return
        }
        tabsTopPadding = resources.getDimensionPixelSize(R.dimen.tag_activity_tab_layout_padding)
        appBar!!.addOnOffsetChangedListener( object : AppBarLayout.OnOffsetChangedListener {
            // The offset is 0 when the bar is expanded and becomes more negative as it collapses.
            // For a 420 px bar the threshold is 200 px. An offset of -200 or beyond collapses the
            // padding, and anything closer to 0 restores it.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // Tabs lose their top padding once the app bar is scrolled past roughly half its height
                if (abs(offset.toFloat()) >= appBar!!.height / 2.1f) {
                    // Checking the current padding first means the animation starts only on
                    // crossing the threshold, not on every offset event in the same zone.
                    if (findViewById<TabLayout>(R.id.tabs).paddingTop > 0) {
                        collapseTopPadding(findViewById(R.id.tabs))
                    }
                } else if (findViewById<TabLayout>(R.id.tabs).paddingTop == 0) {
                    expandTopPadding(findViewById(R.id.tabs))
                }
            }
        })
    }

    /**
     * While an animation is running, a call here is dropped, not queued. A crossing that happens
     * during an animation is handled by the next offset event, which checks the padding again.
     */
    private fun collapseTopPadding(view: View) {
        if (tabsAnimating) return
        tabsAnimating = true
        val animation = TabLayoutPaddingAnimation(view, tabsTopPadding, 0)
        animation.withInterpolator(AccelerateDecelerateInterpolator())
        animation.withListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                tabsAnimating = false
            }
        })
        view.startAnimation(animation)
        view.requestLayout()
    }

    /**
     * Does the same as collapseTopPadding but goes from 0 to tabsTopPadding. Both share the
     * tabsAnimating guard, so an expand and a collapse never overlap.
     */
    private fun expandTopPadding(view: View) {
        if (tabsAnimating) return
        tabsAnimating = true
        val animation = TabLayoutPaddingAnimation(view, 0, tabsTopPadding)
        animation.withInterpolator(AccelerateDecelerateInterpolator())
        animation.withListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                tabsAnimating = false
            }
        })
        view.startAnimation(animation)
        view.requestLayout()
    }

    /**
     * Any state other than these three is ignored.
     */
    private fun renderState(state: UIState) {
        when (state) {
            is TeamViewModel.Loading -> {
                renderLoadingState()
            }
            is TeamViewModel.TeamInfoReady -> {
                renderInfoReady(state)
            }
            is TeamViewModel.Error -> {
                renderError(state)
            }
        }
    }

    /**
     * The header is reset only when this layout has the collapsing toolbar. The logo keeps
     * blinking until bindHeader clears its animation.
     */
    private fun renderLoadingState() {
        ViewUtils.showHide(progress, zeroData)
        if (findViewById<View>(R.id.collapsingToolbar) != null) {
            findViewById<ImageView>(R.id.headerLogo).setImageResource(R.drawable.img_default_tournament)
            val animation = AnimationUtils.loadAnimation(this, R.anim.anim_progress_blink)
            findViewById<ImageView>(R.id.headerLogo).startAnimation(animation)
            findViewById<View>(R.id.headerFlag).visibility = View.GONE
            findViewById<RichTextView>(R.id.headerTitle).text = ""
            findViewById<AutofitTextView>(R.id.headerSubtitle).text = ""
            fab?.hide()
        }
    }

    /**
     * teamInfo is assigned before any code that reads it. The adapter is built before the menu is
     * invalidated and before the pager position is set. Every loaded state builds a new adapter.
     */
    private fun renderInfoReady(ready: TeamViewModel.TeamInfoReady) {
        ViewUtils.hide(zeroData, progress)
        teamInfo = ready.info
        bindHeader(ready.info)
        bindFab(ready.info)
        bindAdapter(ready.info)
        invalidateOptionsMenu()
        // ViewPager clamps the requested page to its range. For example, a startTabId of 7 with
        // four pages lands on page 3, and 3 is what gets stored and tracked.
        findViewById<ViewPager>(R.id.pager).currentItem = startTabId
        startTabId = findViewById<ViewPager>(R.id.pager).getCurrentItem()
        analytics.trackScreenStart(Screens.getTagScreen(Screens.TagScreenType.TEAM, startTabId, teamInfo.id))
    }

    /**
     * The image is set only in portrait. Retry sends the same LoadTeamInfo event as onCreate, with
     * the tag id from the intent.
     */
    private fun renderError(e: TeamViewModel.Error) {
        ViewUtils.showHide(zeroData, progress)
        if (isPortrait) {
            zeroData.setImage(e.iconRes)
        }
        zeroData.setMessage(R.string.error_load_data)
        zeroData.setAction(R.string.action_retry)
        zeroData.setCallback(object : ACallback {
            override fun handle() {
                viewModel.onEvent(TeamViewModel.LoadTeamInfo(tagId))
            }
        })
    }

    private fun bindHeader(info: TeamInfo) {
        // Layouts without the collapsing toolbar skip the whole header, including the background
        // and the flag.
        if (findViewById<View>(R.id.collapsingToolbar) != null) {
            findViewById<ImageView>(R.id.headerLogo).clearAnimation()
            findViewById<RichTextView>(R.id.headerTitle).text = info.name
            findViewById<AutofitTextView>(R.id.headerSubtitle).text = buildSubtitle(info)
            val logoUrl = info.logo
            imageLoader.loadTeamLogo(logoUrl, findViewById(R.id.headerLogo))
            bindBackground(info)
            bindFlags(info)
        }
    }

    private fun bindBackground(info: TeamInfo) {
        // Hockey and basketball have their own placeholders. Any other sport id falls back to the
        // football one.
        val bg = when {
            Categories.isHockey(info.sportId) -> R.drawable.bg_hockey_team
            Categories.isBasketball(info.sportId) -> R.drawable.bg_basketball_tag
            else -> R.drawable.bg_football_tag
        }
        loadBackground(findViewById(R.id.headerBackground), info.bgImage, bg)
    }

    /**
     * The drawable is both the loader's placeholder and the final image when url is null. The !!
     * assumes resId resolves to a drawable.
     */
    private fun loadBackground(view: ImageView, url: String?, resId: Int) {
        val placeholder = ContextCompat.getDrawable(this, resId)
        if (url != null) {
            imageLoader.loadBackground(url, placeholder!!, view)
        } else {
            view.setImageDrawable(placeholder)
        }
    }

    private fun bindFlags(info: TeamInfo) {
        // The flag is shown only for teams outside the nationalTeams set, and only when readFlag
        // returns a bitmap. Otherwise the view keeps its previous visibility, which is GONE after
        // a loading state.
        if (!assetHelper.nationalTeams.contains(info.id)) {
            val bitmap = assetHelper.readFlag(info.flagId)
            if (bitmap != null) {
                findViewById<CircleImageView>(R.id.headerFlag).setImageBitmap(bitmap)
                findViewById<View>(R.id.headerFlag).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the country name, then a dimmed " | ", then the stadium name. The country is left out
     * when flagId maps to NO_INFO or its name equals the team name. Team A in country B with
     * stadium S gives "B | S". Team B in country B gives "S". Team A with no stadium gives "B".
     * The separator is added only after existing text, so the result never starts with it.
     */
    private fun buildSubtitle(info: TeamInfo): CharSequence {
        val result = SpannableStringBuilder()
        val country = Countries.get(info.flagId)
        if (country != Country.NO_INFO) {
            val countryName = resources.getString(country.nameResId)
            if (!TextUtils.equals(info.name, countryName)) {
                result.append(countryName)
            }
        }
        val stadiumInfo = info.stadium
        stadiumInfo?.let {
            val sadiumName = it.name
            val idx = result.length
            if (idx > 0) {
                result.append(" | ")
                val span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white20))
                // The span covers only the three separator characters, from idx to the new length.
                result.setSpan(span, idx, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            result.append(sadiumName)
        }
        return result
    }

    /**
     * The favourite status is read again on each loaded state. The click listener captures this
     * info, so a later load replaces it.
     */
    private fun bindFab(info: TeamInfo) {
        val fab = this.fab
        if (fab != null) {
            if (ApplicationConfig.isFlagmanOrTribuna(config)) {
                isFavorite = favManager.isFavorite(1, info.tagId, true)
                if (isFavorite) {
                    DrawableUtils.setColor(fab, activeStarColor)
                } else {
                    DrawableUtils.setColor(fab, defaultStarColor)
                }
                fab.show()
                fab.setOnClickListener {
                    toggleFav(info)
                }
            } else {
                fab.hide()
            }
        }
    }

    private fun bindAdapter(info: TeamInfo) {
        // The order of the pages here sets which page startPageId opens and must match tabTitles.
        // The feed fragment gets the whole TeamInfo. The other three get the intent's tagId and
        // the sport id.
        adapter = FragmentAdapter(supportFragmentManager, tabTitles,
                TeamFeedFragment.newInstance(info),
                TeamLineUpFragment.newInstance(tagId, info.sportId),
                TeamCalendarFragment.newInstance(tagId, info.sportId),
                TeamStatsFragment.newInstance(tagId, info.sportId)
        )
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never recreates
        // a fragment.
        pager.offscreenPageLimit = 4
        pager.addOnPageChangeListener(onPageChangeListener)
        if (isPortrait) {
            findViewById<TabLayout>(R.id.tabs).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            findViewById<TabLayout>(R.id.tabs).tabMode = TabLayout.MODE_FIXED
        }
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.pager))
    }

    /**
     * Must keep the same order as the fragments passed to FragmentAdapter in bindAdapter.
     */
    private val tabTitles: Array<String>
        get() = arrayOf(
                resources.getString(R.string.tab_profile),
                resources.getString(R.string.tab_lineup),
                resources.getString(R.string.tab_matches),
                resources.getString(R.string.tab_stats)
        )

    /**
     * Builds the favourite record from the loaded info, with type 1 as in the isFavorite checks.
     * Add or remove is decided from the manager at click time, not from the cached isFavorite.
     */
    private fun toggleFav(info: TeamInfo) {
        val fav = Favorite()
        fav.type = 1
        fav.flagIds = fav.flagIds
        fav.categoryId = info.sportId
        fav.objectId = info.id
        fav.name = info.name
        fav.tagId = info.tagId
        fav.imageUrl = info.logo
        if (favManager.isFavorite(1, info.tagId, true)) {
            favManager.removeFromFavourites(fav)
                .compose(RxUtils.applyCompletebleSchedulers())
                .subscribe({
                    // The flag is set before updateFab and invalidateOptionsMenu, because the FAB
                    // colour reads it.
                    this@TeamActivity.isFavorite = false
                    updateFab()
                    invalidateOptionsMenu()
                    // The reported count is the manager's total reduced by one here, and raised by
                    // one on the add path.
                    analytics.trackProperty(UserProperties.FAVORITES_COUNT, favManager.totalFavoritesCount - 1)
                    Timber.d("Removed from favorites: ${fav.name}")
                }, { throwable:Throwable ->
                    Timber.e("Error removing from favorites: ${fav.name}")
                })
        } else {
            favManager.addToFavourites(fav)
                .compose(RxUtils.applyCompletebleSchedulers())
                .subscribe({
                    this@TeamActivity.isFavorite = true
                    updateFab()
                    invalidateOptionsMenu()
                    // Only the add path sends an analytics event. It carries the object id and the
                    // current tab's screen name.
                    analytics.track(LegacyEvents.getAddFavoriteEvent(1), fav.objectId,
                            getScreenName(currentItem))
                    analytics.trackProperty(UserProperties.FAVORITES_COUNT, favManager.totalFavoritesCount + 1)
                    Timber.d("Added to favorites: ${fav.name}")
                }, { throwable:Throwable  -> Timber.e("Error adding from favorites: ${fav.name}") })
        }
    }

    /**
     * The colour is picked from isFavorite when the block given to AnimUtils.minimizeMaximize
     * runs, so the flag must already hold the new status.
     */
    private fun updateFab() {
        fab?.let {
            AnimUtils.minimizeMaximize(it) {
                if (isFavorite) {
                    DrawableUtils.setColor(fab, activeStarColor)
                } else {
                    DrawableUtils.setColor(fab, defaultStarColor)
                }
            }
        }
    }

    /**
     * Returns null when there is no adapter or the fragment matches none of the four types.
     * Otherwise Screens.withId fills the template with teamInfo.id, so a matched page needs
     * teamInfo to be set.
     */
    private fun getScreenName(i: Int): String? {
        val item:Fragment? = adapter?.getItem(i)
        val screenTemplate = if (item is TeamFeedFragment) {
            "team/%d/profile"
        } else if (item is TeamLineUpFragment) {
            "team/%d/squad"
        } else if (item is TeamCalendarFragment) {
            "team/%d/games"
        } else if (item is TeamStatsFragment) {
            "team/%d/stats"
        } else {
            null
        }
        return screenTemplate?.let { Screens.withId(it, teamInfo.id) }
    }

    /**
     * Reads the pager on every access, so it works only once the layout containing R.id.pager is
     * set.
     */
    private val currentItem: Int
        get() = findViewById<ViewPager>(R.id.pager).getCurrentItem()
}
