/*
 * Shows one sports match: it reads the match id, start tab and sharing flag from the launching
 * intent, loads the match and its bookmaker coefficients in parallel, and on the first successful
 * result builds the tab bar and pager fragments through a sport-specific delegate. Fragments reach
 * shared data through the MatchActivityCallback methods: match, filtered coefs, ids, ad targeting,
 * chat delegate and a flow that signals each accepted load. A timer runs while the activity is
 * resumed and the match is not ended, and each tick refreshes the visible fragments. Tab clicks
 * and page swipes keep the tab bar and ViewPager in step and are tracked in analytics. The loaded
 * match survives configuration changes as the non-configuration instance, while category, time and
 * selected tab go into the saved state.
 */
package ru.pelrorex.modules.match.legacy.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.analytics.ActivityEvents
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.applinks.MatchApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.language.Language
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.tasks.push.DeleteNotificationTask
import ru.pelrorex.modules.core.tasks.push.HideNotificationTask
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.api.model.ChatType
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchPagerAdapter
import ru.pelrorex.modules.match.legacy.ui.delegates.ChatDelegate
import ru.pelrorex.modules.match.legacy.ui.delegates.match.FootballMatchDelegate
import ru.pelrorex.modules.match.legacy.ui.delegates.match.HockeyMatchDelegate
import ru.pelrorex.modules.match.legacy.ui.delegates.match.MatchDelegate
import ru.pelrorex.modules.match.legacy.ui.fragments.dialogs.VideoAlertDialogFragment
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchSetUpFragment
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchStatsFragment
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchTournamentFragment
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchVideosFragment
import ru.pelrorex.modules.match.legacy.ui.view.MatchTab
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchTabBar
import ru.pelrorex.modules.match.legacy.ui.view.match.TimerController
import ru.pelrorex.modules.match.legacy.ui.view.match.TimerOptionMenuView
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.legacy.util.MatchHelper
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.repository.MatchRepository
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchChatFragment
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchCoefsFragment
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchOnlineFragment
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.IntentUtils

class MatchActivity : ToolbarActivity(), BaseMatchFragment.MatchActivityCallback, TimerController.OnTimeElapsedListener, VideoAlertDialogFragment.Callback {
    private lateinit var tabBar: MatchTabBar
    /**
     * Set from the intent extra in onCreate and consumed once, after the first accepted load, so
     * sharing waits until a match exists.
     */
    private var showSharing = false
    /**
     * Set by addContent so tabs and fragments are built only once; onResume also uses it to choose
     * which app link to report.
     */
    private var contentAdded = false
    private var isMatchLoading = false
    /**
     * Stays -1 when the intent has no id extra (see onCreate).
     */
    private var matchId: Long = 0
    private var categoryId: Long = 0
    private var matchTime: Long = 0
    /**
     * Requested start tab, taken from saved state on recreation or from the intent otherwise; read
     * only by addContent.
     */
    private var tabId: MatchTabId? = null
    /**
     * Keyed by page tag in the order the delegate builds them; assigned in addContent, and
     * pageListener looks tabs up here by page tag.
     */
    private lateinit var tabs: LinkedHashMap<String, MatchTab>

    @Inject
    lateinit var _chatDelegate: ChatDelegate
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: MatchPagerAdapter
    private lateinit var timerController: TimerController
    private lateinit var progress: ProgressView
    private lateinit var zeroData: ZeroDataView

    @Inject
    lateinit var matchRepository: MatchRepository

    @Inject
    lateinit var hideNotificationTasks: Provider<HideNotificationTask>

    @Inject
    lateinit var footballDelegateProvider: Provider<FootballMatchDelegate>

    @Inject
    lateinit var hockeyDelegateProvider: Provider<HockeyMatchDelegate>

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var categoriesManager: CategoriesManager

    @Inject
    lateinit var languageFeatures: LanguageFeatures

    @Inject
    lateinit var coefsRepository: BookmakerCoefsRepository
    /**
     * Null until handleResult accepts a response, unless a previous instance passed it through
     * onRetainCustomNonConfigurationInstance.
     */
    private var match: MatchOnline? = null

    @Inject
    lateinit var favMatchManager: FavoriteMatchesManager

    @Inject
    lateinit var specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory
    private var matchDelegate: MatchDelegate? = null
    /**
     * The same list instance is handed to fragments by getCoefs, so handleResult refreshes it in
     * place with clear and add.
     */
    private val coefs: MutableList<Item> = ArrayList()
    override fun getMatchId(): Long {
        return matchId
    }

    override fun getCategoryId(): Long {
        return categoryId
    }

    override fun getMatchTime(): Long {
        return matchTime
    }

    override fun getMatch(): MatchOnline? {
        return match
    }

    override fun getCoefs(): MutableList<Item> {
        return coefs
    }

    override fun getChatId(): String {
        return matchId.toString()
    }

    override fun getChatType(): ChatType {
        return ChatType.MATCH
    }

    /**
     * Hands the loaded match to the next instance after a configuration change, which reads it in
     * onCreate and skips the network load.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return match
    }

    override fun loadMatch(reload: Boolean) {
        lifecycleScope.launchWhenCreated {
            // Only one load runs at a time. The flag is cleared in handleResult after the id
            // check and on error, so after a response for another match, later loadMatch calls do
            // nothing.
            if (!isMatchLoading) {
                isMatchLoading = true
                try {
                    coroutineScope {
                        // The match request runs in a child coroutine while the coefs request runs
                        // here; inside coroutineScope a failure of either cancels the other and
                        // reaches the catch below.
                        val deferredMatch = async { matchRepository.getMatchOnline(matchId) }
                        val coefs = coefsRepository.getCoefs(matchId, target = BookmakerCoefsTarget.MATCH)
                        val match = deferredMatch.await()
                        handleResult(match, coefs, matchId)
                    }
                } catch (throwable: Throwable) {
                    // Clearing the flag lets a later loadMatch call retry after a failed request.
                    isMatchLoading = false
                    handleError(throwable)
                }
            }
        }
    }

    /**
     * Hockey and basketball use the "others" list; every other category id, including unknown
     * ones, uses the football list.
     */
    private fun getBookmakers(): List<Bookmaker> {
        if (categoryId == Categories.HOCKEY.id || categoryId == Categories.BASKETBALL.id) {
            return BookmakerCoefsRepository.BOOKMAKER_OTHERS_LIST
        }

        return BookmakerCoefsRepository.BOOKMAKER_FOOTBAL_LIST
    }

    private fun handleResult(match: MatchOnline, coefs: List<BookmakerItem>, requestedId: Long) {
        // Hidden even when the response is then ignored, which clears a zero-data view left by an
        // earlier error.
        zeroData.visibility = GONE
        // a response for another match is ignored
        if (requestedId != match.dto.id) return
        isMatchLoading = false
        this.match = match
        // The category is updated before filtering, so getBookmakers below picks the list for the
        // loaded match's sport.
        categoryId = match.categoryId
        matchTime = match.time
        // Keeps only items whose bookmaker is in the list for this sport; an item for a bookmaker
        // missing from that list is dropped.
        this.coefs.clear()
        for (item in coefs) {
            if (getBookmakers().contains(Bookmaker.getById(item.bookmakerId))) {
                this.coefs.add(item)
            }
        }
        // FRAGMENT_BUILDERS lives in the companion, so this assignment affects every instance; it
        // is done only when coefs remain after filtering and the match is not ended.
        if (isTabCoefInclude) {
            FRAGMENT_BUILDERS[MatchTabId.COEFS] = ::MatchCoefsFragment
        }
        // Later reloads update the match and coefs but do not rebuild tabs, so whether the coefs
        // tab exists is fixed by the first accepted load.
        if (!contentAdded) addContent()
        // With extraBufferCapacity 1 and DROP_OLDEST, tryEmit always succeeds; there is no replay,
        // so only collectors already subscribed see the signal.
        matchOnlineState.tryEmit(true)
        if (showSharing) {
            share()
            showSharing = false
        }
        if (match.isEnded) {
            timerController.stopTimer()
        } else {
            timerController.startTimer()
        }
        // Targeting is built from the first accepted match and then kept for the life of the
        // activity.
        if (specialTargeting.isEmpty()) {
            specialTargeting = buildSpecialTargeting()
        }
        // Makes onCreateOptionsMenu run again, now with a non-null match, so the menu is inflated.
        supportInvalidateOptionsMenu()
        progress.visibility = GONE
    }

    private fun handleError(e: Throwable) {
        progress.visibility = GONE
        zeroData.visibility = VISIBLE
    }

    private var specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY
    /**
     * Fragments collect this through getMatchOnlineState to learn that fresh match data is
     * available.
     */
    private val matchOnlineState = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getMatchOnlineState(): Flow<Boolean> {
        return matchOnlineState
    }

    /**
     * Goes through the tab click listener, so a disabled or already selected coefs tab is ignored,
     * and nothing happens when the tab bar has no coefs tab.
     */
    fun selectCoeffsFragment() {
        val tab = tabBar.getTabById(MatchTabId.COEFS)
        if (tab != null) onTabClickListener.onTabClick(tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        matchId = intent.getLongExtra(KEY_ID, -1)
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getLong(STATE_CATEGORY_ID)
            matchTime = savedInstanceState.getLong(STATE_TIME)
            tabId = savedInstanceState.getSerializable(STATE_SELECTED_TAB) as MatchTabId?
        } else {
            tabId = intent.getSerializableExtra(KEY_START_TAB_ID) as MatchTabId?
        }
        // Read before super.onCreate; when a retained match exists, the network load further down
        // is skipped.
        match = lastCustomNonConfigurationInstance as MatchOnline?
        super.onCreate(savedInstanceState)
        setTitle(R.string.match)
        setContentView(R.layout.activity_match)
        initViews()
        pagerAdapter = MatchPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // FRAGMENT_BUILDERS has seven tab kinds, so a limit of six pages on each side keeps every
        // page's fragment alive.
        viewPager.offscreenPageLimit = 6
        initTimerController(savedInstanceState)
        // The chat channel is keyed by the match id string returned by getChatId.
        _chatDelegate.setChannel(Language.RU, ChatType.MATCH, chatId)
        // Clears any pushed notifications about this match once the screen opens.
        lifecycleScope.launch {
            val hideNotificationTask = hideNotificationTasks.get()
            hideNotificationTask.execute(matchId.toInt())
            val deleteNotificationTask = DeleteNotificationTask()
            deleteNotificationTask.execute(matchId.toInt())
        }
        // Defaults to false when the intent carries no extras.
        showSharing = if (intent.extras != null) intent.getBooleanExtra(KEY_SHOW_SHARING, false) else false
        if (match == null) {
            progress.visibility = VISIBLE
            loadMatch(false)
        }
        // The open event is sent only on a fresh start, not when the activity is recreated.
        if (savedInstanceState == null) {
            analytics.track { ActivityEvents.OpenApp(intent) }
        }
    }

    /**
     * Hides the toolbar and tab bar and sets or clears only the FLAG_FULLSCREEN bit, leaving the
     * other window flags as they were; assigning the attributes back applies the change.
     */
    fun toggleFullscreen(enable: Boolean) {
        toolbar.visibility = if (enable) GONE else VISIBLE
        tabBar.visibility = if (enable) GONE else VISIBLE
        val attrs = window.attributes
        attrs.flags = if (enable) attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN else attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer stopped in onPause, but only for a loaded match that has not ended.
        if (match != null && !match!!.isEnded) {
            timerController.startTimer()
        }
        // Before content is added the pager has no fragments, so the online tab link for this
        // match is reported instead.
        val screenAppLink = if (contentAdded) appLink else MatchApplinks.Match(matchId, categoryId, MatchTabId.ONLINE)
        analytics.trackScreen(screenAppLink)
    }

    /**
     * The switch event is attributed to the previous tab's screen; nothing is sent when there is
     * no previous tab or that tab has no page.
     */
    private fun trackSwitchTab(newTabFragment: BaseMatchFragment) {
        val prevTab = tabBar.prevSelectedTab ?: return

        val prevTabScreenAppLink: AppLink? = getPrevScreenAppLink(prevTab)
        if (prevTabScreenAppLink == null) {
            return
        }
        val event = SimpleEvent("switch_tab", newTabFragment.tabId.appLinkFragment)
        analytics.track(event, prevTabScreenAppLink)
    }

    /**
     * Returns null for a tab with no page in the adapter, such as a disabled tab skipped by
     * getFragments.
     */
    private fun getPrevScreenAppLink(prevTab: MatchTab): AppLink? {
        val prevItemId = prevTab.tabId
        val prevItemPosition = pagerAdapter.getFragmentPosition(prevItemId)
        if (prevItemPosition < 0) {
            return null
        }
        val prevFragment = pagerAdapter.getItem(prevItemPosition)
        return prevFragment.appLink
    }

    /**
     * The current page's link when its fragment is added, otherwise the online tab link for this
     * match.
     */
    private val appLink: AppLink
        get() {
            val fragment = pagerAdapter.getItem(viewPager.currentItem)
            if (fragment != null && fragment.isAdded) {
                return fragment.appLink
            }
            return MatchApplinks.Match(matchId, categoryId, MatchTabId.ONLINE)
        }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    /**
     * Only the category, time, timer state and selected tab id are saved; the match object itself
     * is passed through the non-configuration instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(STATE_CATEGORY_ID, categoryId)
        outState.putLong(STATE_TIME, matchTime)
        timerController.saveState(outState)
        outState.putSerializable(STATE_SELECTED_TAB, tabBar.selectedTab?.tabId)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        timerController.stopTimer()
    }

    override fun onStop() {
        super.onStop()
        _chatDelegate.onStop()
    }

    /**
     * The menu stays empty until a match is loaded; each time it is built, the new timer view is
     * handed to the timer controller.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (match != null) {
            menuInflater.inflate(R.menu.activity_match, menu)
            initMenu(menu, match!!)
            val timerView = menu.findItem(R.id.menu_timer).actionView as TimerOptionMenuView
            timerController.setView(timerView)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                share()
                true
            }
            R.id.menu_add_to_favorites -> {
                toggleFavorite(true)
                true
            }
            R.id.menu_remove_from_favorites -> {
                toggleFavorite(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun share() {
        IntentUtils.goTo(this, MatchHelper.buildShareIntent(this, match))
        analytics.track(SimpleEvent(LegacyEvents.SHARE_MATCH_CLICKED, matchId), appLink)
    }

    private fun initTimerController(savedInstanceState: Bundle?) {
        timerController = TimerController(appPrefs)
        if (savedInstanceState != null) {
            timerController.restoreState(savedInstanceState)
        }
        timerController.setOnTimeElapsedListener(this)
    }

    /**
     * For an ended match the timer and both favorite items are hidden; otherwise exactly one of
     * add and remove is shown, matching match.isFavorite.
     */
    private fun initMenu(menu: Menu, match: MatchOnline) {
        val timerItem = menu.findItem(R.id.menu_timer)
        val addToFavItem = menu.findItem(R.id.menu_add_to_favorites)
        val removeFromFavItem = menu.findItem(R.id.menu_remove_from_favorites)
        val sharingItem = menu.findItem(R.id.menu_share)
        timerItem.isVisible = !match.isEnded
        // Sharing is offered only when the current language supports content.
        sharingItem.isVisible = languageFeatures.isContentSupported()
        if (match.isEnded) {
            addToFavItem.isVisible = false
            removeFromFavItem.isVisible = false
        } else {
            val favorite = match.isFavorite
            addToFavItem.isVisible = !favorite
            removeFromFavItem.isVisible = favorite
        }
    }

    /**
     * The match flag and menu change before the favorites manager is called, so the UI reflects
     * the new state first; nothing happens before a match is loaded.
     */
    private fun toggleFavorite(addToFav: Boolean) {
        val match = match ?: return
        lifecycleScope.launch {
            analytics.track(MatchCoreEvents.ToggleSubscription(matchId, addToFav), appLink)
            match.isFavorite = addToFav
            supportInvalidateOptionsMenu()
            val favMatch = MatchExtensions.toFavorite(match, resources)
            favMatchManager.toggle(favMatch, addToFav)
            spreadFavoriteChange(addToFav)
        }
    }

    /**
     * Only the first page is told, and only when it is a MatchOnlineFragment.
     */
    private fun spreadFavoriteChange(addedToFav: Boolean) {
        val fragments = pagerAdapter.fragments
        if (!fragments.isNullOrEmpty()) {
            val onlineFragment = fragments[0]
            if (onlineFragment is MatchOnlineFragment) {
                onlineFragment.updateMatchFavorite(addedToFav)
            }
        }
    }

    override fun getSpecialTargeting(): SpecialTargeting {
        return specialTargeting
    }

    /**
     * Reads from match with !!, so it needs a loaded match.
     */
    override fun shareMatchFinished() {
        val homeTeamName = match!!.homeTeam.name
        val guestTeamName = match!!.guestTeam.name
        val homeTeamScore = match!!.homeTeam.score
        val guestTeamScore = match!!.guestTeam.score
        IntentUtils.goTo(this, MatchHelper.buildMatchEndedShareIntent(this, homeTeamName, guestTeamName, homeTeamScore, guestTeamScore))
    }

    override fun shareGoal(scorerName: String) {
        IntentUtils.goTo(this, MatchHelper.buildMatchGoalShareIntent(this, match, scorerName))
    }

    override fun getChatDelegate(): ChatDelegate {
        return _chatDelegate
    }

    /**
     * Called on each timer tick; only fragments that are both viewed and attached refresh their
     * started state.
     */
    override fun onTimeElapsed() {
        val fragments = pagerAdapter.fragments
        for (fragment in fragments) {
            if (fragment.isViewed && fragment.isAttached) {
                fragment.updateStarted()
            }
        }
    }

    override fun onProceed(url: String) {
        AndroidUtils.openUrlInBrowser(this, url)
    }

    /**
     * True only for a loaded, unfinished match that has coefs left after bookmaker filtering.
     */
    private val isTabCoefInclude: Boolean
        get() = coefs.isNotEmpty() && match != null && !match!!.isEnded

    /**
     * Disabled or already selected tabs are ignored; otherwise the tab bar is updated and the
     * pager jumps to the tab's page without animation.
     */
    private val onTabClickListener = MatchTabBar.TabClickListener { tab ->
        if (!tab.isEnabled || tab.isSelected) {
            return@TabClickListener
        }
        tabBar.select(tab)
        val newTabId = tab.tabId
        val position = pagerAdapter.getFragmentPosition(newTabId)
        viewPager.setCurrentItem(position, false)
    }
    /**
     * Keeps the tab bar in step with swipes, notifies the newly shown fragment and tracks both the
     * screen and the tab switch.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val pageTag = pagerAdapter.getItem(position).tabId.pageTag
            tabBar.select(tabs[pageTag])
            val fragment = pagerAdapter.getItem(position)
            fragment.onFragmentSelected()
            analytics.trackScreen(fragment.appLink)
            trackSwitchTab(fragment)
        }
    }

    private fun initViews() {
        tabBar = findViewById(R.id.match_tab_bar)
        tabBar.setOnTabClickListener(onTabClickListener)
        viewPager = findViewById(R.id.match_view_pager)
        progress = findViewById(R.id.progress)
        zeroData = findViewById(R.id.zeroData)
        viewPager.addOnPageChangeListener(pageListener)
    }

    /**
     * Football uses the football delegate; every other category uses the hockey delegate.
     */
    private fun addContent() {
        contentAdded = true
        matchDelegate = if (categoryId == Categories.FOOTBALL.id) {
            footballDelegateProvider.get()
        } else {
            hockeyDelegateProvider.get()
        }
        tabs = matchDelegate!!.buildTabs(tabBar, isTabCoefInclude, match!!)
        pagerAdapter.setFragments(getFragments(tabs))
        val pageTag = if (tabId != null) tabId!!.pageTag else null
        var tab = if (pageTag != null) tabs[pageTag] else null
        // Negative when no start tab was requested or its tab is disabled and so has no page.
        var position = pagerAdapter.getFragmentPosition(tabId)
        // fall back to the first tab when the requested one is unavailable
        if (tab == null || position < 0) {
            tab = tabs.values.iterator().next()
            position = 0
        }
        tabBar.select(tab)
        viewPager.setCurrentItem(position, false)
    }

    /**
     * Disabled tabs get no page, so page positions can differ from tab order. A fragment already
     * restored by the fragment manager under its tag is reused; otherwise a new one comes from
     * FRAGMENT_BUILDERS, and getValue throws for an id with no builder.
     */
    private fun getFragments(tabs: LinkedHashMap<String, MatchTab>): List<BaseMatchFragment> {
        val fragments: MutableList<BaseMatchFragment> = ArrayList(tabs.size)
        for (entry in tabs.entries) {
            val tab = entry.value
            if (!tab.isEnabled) continue
            val tabId = tab.tabId
            val fragment = supportFragmentManager.findFragmentByTag(BaseMatchFragment.getFragmentTag(tabId)) as BaseMatchFragment? ?: FRAGMENT_BUILDERS.getValue(tabId).invoke()
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * Returns EMPTY without a loaded match; otherwise it tags the online stats page with the sport
     * name and both teams' tag ids, reading the category synchronously.
     */
    private fun buildSpecialTargeting(): SpecialTargeting {
        val match = match ?: return SpecialTargeting.EMPTY
        val category = categoriesManager.getBlocking(categoryId)
        val sportName = SpecialTargetingHelper.getSportName(category)
        val tags = listOf(
            match.homeTeam.tagId,
            match.guestTeam.tagId
        )
        return specialTargetingBuilderFactory.createWithStandardFields()
            .withSectionType("stat")
            .withPageType("online")
            .withSportName(sportName)
            .withTagsItems(tags)
            .build()
    }

    companion object {
        /**
         * Intent extra keys used by createIntent and onCreate.
         */
        private const val KEY_ID = "key_match_id"
        private const val KEY_SHOW_SHARING = "key_show_sharing"
        private const val KEY_START_TAB_ID = "key_start_tab_id"
        /**
         * Saved-state keys written in onSaveInstanceState and read back in onCreate.
         */
        private const val STATE_CATEGORY_ID = "match_category_id"
        private const val STATE_TIME = "match_time"
        private const val STATE_SELECTED_TAB = "selected_tab"
        /**
         * Maps each tab id to a factory for its page; getFragments uses it when the fragment
         * manager has no restored fragment for that tab.
         */
        private val FRAGMENT_BUILDERS = mutableMapOf<MatchTabId, () -> BaseMatchFragment>(
            MatchTabId.ONLINE to { MatchOnlineFragment() },
            MatchTabId.COEFS to { MatchCoefsFragment() },
            MatchTabId.SETUP to { MatchSetUpFragment() },
            MatchTabId.TOURNAMENT to { MatchTournamentFragment() },
            MatchTabId.VIDEOS to { MatchVideosFragment() },
            MatchTabId.CHAT to { MatchChatFragment() },
            MatchTabId.STATS to { MatchStatsFragment() },
        )

        /**
         * A null startTabId is stored as a null extra, so addContent falls back to the first tab.
         */
        fun createIntent(ctx: Context, matchId: Long, startTabId: MatchTabId?): Intent {
            return Intent(ctx, MatchActivity::class.java).apply {
                putExtra(KEY_ID, matchId)
                putExtra(KEY_START_TAB_ID, startTabId)
            }
        }

        /**
         * The overload without startTabId opens the match on the first available tab.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            ctx: Context,
            matchId: Long,
            startTabId: MatchTabId? = null
        ) {
            ctx.startActivity(createIntent(ctx, matchId, startTabId))
        }
    }
}
