/*
 * Shows one tournament's header and a tabbed pager, driven by the state a TournamentViewModel
 * publishes. onCreate asks the view model to load tournament info only when it has no state yet,
 * then observes that state. renderState turns Loading into a blinking placeholder header and
 * TournamentInfoReady into the logo, background, favorite button and a FragmentAdapter of tabs.
 * The favorite star has two views, fab and fav, and both are recolored together. Which one is
 * animated depends on the MotionLayout root's current state. The companion object builds the
 * launch Intent whose extras onCreate reads back.
 */
package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.motion_tournament_activity.*
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.feed.ui.fragments.PostsListFragment
import ru.pelrorex.modules.feed.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.Screens
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentStatFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentTableFragment
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.DrawableUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Its fields are injected through inject(Injector), which casts the injector's component to
 * MatchComponent.
 */
class TournamentActivity : BaseActivity() {

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var favManager: FavoritesManager
    /**
     * onResume pushes false into this subject each time the activity becomes visible.
     */
    @Inject internal lateinit var sidebarSubject: BehaviorSubject<Boolean>
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created through the injected factory, so viewModelFactory must be set before this delegate
     * is first read in onCreate.
     */
    private val tournamentViewModel by viewModels<TournamentViewModel> { viewModelFactory }

    /**
     * Read from the Intent on every access and defaults to 0, the first tab, when the extra is
     * absent.
     */
    private val tabId: Int
        get() = intent.getIntExtra("key_tab_id", 0)

    private val isWide: Boolean
        get() = resources.getBoolean(R.bool.wide_screen)

    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Both star colors are set in onCreate before any state is rendered, and initFab and toggleFav
     * read them.
     */
    private var defaultStarColor = 0
    private var activeStarColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.motion_tournament_activity)
        setSupportActionBar(toolbar as Toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // At most one of these extras is written by createIntent, so the missing one stays at its
        // default of -1.
        val tournamentId = intent.getLongExtra("key_id", -1L)
        val tagId = intent.getLongExtra("key_tag_id", -1L)

        defaultStarColor = Color.WHITE
        activeStarColor = ContextCompat.getColor(this, R.color.star_yellow)

        // In landscape the MotionLayout is pinned to its end constraint set, so toggleFav then
        // takes its R.id.end branch.
        if (isLandscape) {
            root.setTransition(R.id.end, R.id.end)
        }

        // The view model can outlive the activity across configuration changes, so a non-null
        // state means data is already loaded or loading and is not requested again.
        if (tournamentViewModel.state.value == null) {
            // A positive tag id wins and is sent with the by-tag flag true; otherwise the
            // tournament id is sent with it false.
            tournamentViewModel.onEvent(TournamentViewModel.LoadTournamentInfo(if (tagId > 0L) tagId else tournamentId, tagId > 0L))
        }

        tournamentViewModel.state.observe(this, Observer {
            renderState(it)
        })
    }

    override fun onResume() {
        super.onResume()
        sidebarSubject.onNext(false)
    }

    /**
     * Any UIState other than these two is ignored.
     */
    private fun renderState(state: UIState) {
        if (state is TournamentViewModel.Loading) {
            renderLoadingState()
        } else if (state is TournamentViewModel.TournamentInfoReady) {
            renderInfoReady(state)
        }
    }

    /**
     * Resets the header to the default tournament image with a blink animation, which
     * renderInfoReady later clears.
     */
    private fun renderLoadingState() {
        // show loading state (hide fav, flag, clear labels)
        headerLogo.setImageResource(R.drawable.img_default_tournament)
        val blink = AnimationUtils.loadAnimation(this, R.anim.anim_progress_blink)
        headerLogo.startAnimation(blink)

        headerFlag.visibility = View.GONE
        label.text = ""
        sublabel.text = ""
        fab.visibility = View.GONE
    }

    /**
     * Order matters here: the blink is cleared before the real logo loads, and the adapter must be
     * attached to the pager before tabs.setupWithViewPager reads its titles.
     */
    private fun renderInfoReady(data: TournamentViewModel.TournamentInfoReady) {
        headerLogo.clearAnimation()

        bindBackground(data.info)

        label.text = data.info.name

        imageLoader.loadTagLogo(data.info.logo, headerLogo, R.drawable.img_default_tournament)

        initFab(data)

        // Titles and fragments are parallel arrays, so the custom helpers must return arrays of
        // equal length. For tag 1685179 both add one entry, giving five tabs; any other tag gives
        // four.
        val adapter = FragmentAdapter(supportFragmentManager, arrayOf(
                getString(R.string.tab_feed),
                getString(R.string.tab_table),
                getString(R.string.tab_calendar),
                getString(R.string.tab_stats),
                *getCustomPagesTitles(data.info)
        ), arrayOf(
                TagFeedFragment.newInstance(data.info.tagId),
                TournamentTableFragment.newInstance(data.info, data.seasons),
                TournamentCalendarFragment.newInstance(data.info, data.seasons),
                TournamentStatFragment.newInstance(data.info, data.seasons),
                *getCustomPagesFragments(data.info)
        ))

        pager.adapter = adapter
        // The starting tab comes from the Intent's key_tab_id extra.
        pager.currentItem = tabId

        // Each tab switch is reported to analytics; the initial tab is reported separately below
        // because no page-selected event fires for it.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                analytics.trackScreenStart(getScreenName(adapter, position, data.info.tagId))
            }
        })
        tabs.setupWithViewPager(pager)
        // Wide screens get fixed tabs, while narrow ones scroll.
        tabs.tabMode = if (isWide) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        analytics.trackScreenStart(getScreenName(adapter, pager.currentItem, data.info.tagId))
    }

    /**
     * Must stay in step with getCustomPagesFragments: the same tag check with one title per
     * fragment.
     */
    private fun getCustomPagesTitles(info: TournamentInfo): Array<String> {
        return if (info.tagId == 1685179L) {
            arrayOf(getString(R.string.tab_salary))
        } else {
            arrayOf<String>()
        }
    }

    private fun getCustomPagesFragments(info: TournamentInfo): Array<Fragment> {
        return if (info.tagId == 1685179L) {
            arrayOf(PostsListFragment.newInstance("salarycap", "blog_posts_source"))
        } else {
            arrayOf()
        }
    }

    /**
     * Maps the fragment at a position to a screen-name pattern and passes it with tagId to
     * Screens.withId. Returns null when no pattern matches.
     */
    private fun getScreenName(adapter: FragmentAdapter, position: Int, tagId: Long): String? {
        val fragment = adapter.getItem(position)
        val screenName = when (fragment) {
            is TagFeedFragment -> {
                "tourn/%d/lenta"
            }
            is TournamentTableFragment -> {
                "tourn/%d/table"
            }
            is TournamentCalendarFragment -> {
                "tourn/%d/fixtures"
            }
            is TournamentStatFragment -> {
                "tourn/%d/stats"
            }
            else -> {
                // For example, position 4 on tag 1685179 holds a PostsListFragment and resolves to
                // "tourn/%d/salaries".
                getCustomPageScreenName(adapter, position, tagId)
            }
        }
        return if (screenName != null) {
            Screens.withId(screenName, tagId)
        } else {
            null
        }
    }

    /**
     * A PostsListFragment yields a name only for tag 1685179, because that is the only tag that
     * adds one.
     */
    private fun getCustomPageScreenName(adapter: FragmentAdapter, position: Int, tagId: Long): String? {
        val fragment = adapter.getItem(position)
        return if (fragment is PostsListFragment && tagId == 1685179L) {
            "tourn/%d/salaries"
        } else {
            null
        }
    }

    /**
     * The star views are set up only when ApplicationConfig.isFlagmanOrTribuna(config) is true.
     * Otherwise fab is gone and fav is hidden and transparent.
     */
    private fun initFab(data: TournamentViewModel.TournamentInfoReady) {
        if (ApplicationConfig.isFlagmanOrTribuna(config)) {
            // init fav state
            if (favManager.isFavorite(4, data.info.tagId, true)) {
                // The initial color reflects the stored favorite state for type 4 and this tag,
                // and both views share it.
                DrawableUtils.setColor(fabIcon, activeStarColor)
                DrawableUtils.setColor(fav, activeStarColor)
            } else {
                DrawableUtils.setColor(fabIcon, defaultStarColor)
                DrawableUtils.setColor(fav, defaultStarColor)
            }

            // show fav
            if (isLandscape) {
                // In landscape only fav in the collapsed header is used, so the floating button
                // stays hidden.
                fab.visibility = View.GONE
            } else {
                fab.visibility = View.VISIBLE
            }

            // Both views run the same toggle, so either one can add or remove the favorite.
            fab.setOnClickListener {
                toggleFav(data.info)
            }
            fav.setOnClickListener {
                toggleFav(data.info)
            }
        } else {
            // hide fav
            fab.visibility = View.GONE
            fav.alpha = 0f
            fav.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks a sport-specific default background from sportId, with football as the fallback for
     * any sport that is neither hockey nor basketball.
     */
    private fun bindBackground(info: TournamentInfo) {
        val defaultBg = if (Categories.isHockey(info.sportId)) {
            R.drawable.bg_hockey_team
        } else if (Categories.isBasketball(info.sportId)) {
            R.drawable.bg_basketball_tag
        } else {
            R.drawable.bg_football_tag
        }

        loadBackground(background, info.bgImage, defaultBg)
    }

    private fun loadBackground(target: ImageView, banner: String, @DrawableRes fallbackId: Int) {
        val fallback = ContextCompat.getDrawable(this, fallbackId)
        // With an empty banner URL the fallback drawable is shown directly and nothing is loaded.
        if (banner.isNotEmpty()) {
            imageLoader.loadBackground(banner, fallback!!, target)
        } else {
            target.setImageDrawable(fallback)
        }
    }

    /**
     * Flips the favorite state for this tag and animates the star that matches the MotionLayout
     * state.
     */
    private fun toggleFav(info: TournamentInfo) {
        // The Favorite record is built from the info in both branches, and removal also receives
        // this freshly built object.
        val favourite = Favorite().apply {
            type = 4
            categoryId = info.sportId
            tagId = info.tagId
            name = info.name
            imageUrl = info.logo
        }

        // The store is queried again on every tap, so the decision follows the current stored
        // state, not the color shown.
        if (favManager.isFavorite(4, info.tagId, true)) {
            // The result is only logged, and the star is recolored whether or not the call
            // succeeds.
            favManager.removeFromFavourites(favourite).subscribe(
                    { Timber.d("Removed from favorites: ${favourite.name}") },
                    { Timber.e("Error removing from favorites: ${favourite.name}") })

            // At R.id.start the floating icon animates and at R.id.end the header icon does. In
            // any other state the change is still sent, but neither view is recolored.
            when(root.currentState) {
                R.id.start -> {
                    AnimUtils.minimizeMaximize(fabIcon) {
                        DrawableUtils.setColor(fabIcon, defaultStarColor)
                        DrawableUtils.setColor(fav, defaultStarColor)
                    }
                }
                R.id.end -> {
                    AnimUtils.minimizeMaximize(fav) {
                        DrawableUtils.setColor(fabIcon, defaultStarColor)
                        DrawableUtils.setColor(fav, defaultStarColor)
                    }
                }
            }

        } else {
            // Same flow as removal, but the stars turn to the active color.
            favManager.addToFavourites(favourite).subscribe(
                    { Timber.d("added to favorites: ${favourite.name}") },
                    { Timber.e("Error adding to favorites: ${favourite.name}") })

            when(root.currentState) {
                R.id.start -> {
                    AnimUtils.minimizeMaximize(fabIcon) {
                        DrawableUtils.setColor(fabIcon, activeStarColor)
                        DrawableUtils.setColor(fav, activeStarColor)
                    }
                }
                R.id.end -> {
                    AnimUtils.minimizeMaximize(fav) {
                        DrawableUtils.setColor(fabIcon, activeStarColor)
                        DrawableUtils.setColor(fav, activeStarColor)
                    }
                }
            }

        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    companion object {
        /**
         * The default tab here is -1, while createIntent defaults to 0.
         */
        @JvmStatic
        fun start(ctx: Context, id: Long, byTag: Boolean = false, tab: Int = -1) {
            ctx.startActivity(createIntent(ctx, id, byTag, tab))
        }

        @JvmStatic
        fun createIntent(ctx: Context, id: Long, byTag: Boolean = false, tab: Int = 0, fromPush: Boolean = false): Intent {
            val callIntent = Intent(ctx, TournamentActivity::class.java)

            callIntent.putExtra(if (byTag) "key_tag_id" else "key_id", id)
            callIntent.putExtra("key_tab_id", tab)

            // Only push launches are marked, through BaseActivity's setFromPush.
            if (fromPush) {
                setFromPush(callIntent)
            }

            return callIntent
        }
    }

}
