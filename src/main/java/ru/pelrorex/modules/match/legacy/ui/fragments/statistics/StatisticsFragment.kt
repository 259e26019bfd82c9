/*
 * Shows statistics for the selected sport category as a ViewPager of tabs, one tab per tournament
 * type. Each category has its own State, which caches the loaded item groups and the match of day.
 * Switching category either shows that cached State or starts loadData. loadData fills the State
 * and, if the category is still current, calls showContent to rebuild the pager. The child
 * StatisticsPageFragments receive only their index and pull their type, items and match of day
 * back through the Callback methods. Subscription and calendar changes are pushed to every
 * attached page.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import java.util.Date

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CategoriesFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.applinks.StatisticsApplinks
import ru.pelrorex.modules.match.databinding.FragmentStatisticsBinding
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.legacy.db.FactManager
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.entities.Tournament.Type
import ru.pelrorex.modules.match.legacy.entities.Tournament.Type.COUNTRIES
import ru.pelrorex.modules.match.legacy.entities.Tournament.Type.INTERNATIONAL
import ru.pelrorex.modules.match.legacy.entities.Tournament.Type.NATIONAL
import ru.pelrorex.modules.match.legacy.entities.Tournament.Type.POPULAR
import ru.pelrorex.modules.match.legacy.tasks.stats.StatisticsItemsTask
import ru.pelrorex.modules.match.legacy.ui.delegates.ZeroDataDelegate
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.ui.viewmodels.matchcenter.MatchOfDayViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import timber.log.Timber

class StatisticsFragment : CategoriesFragment(R.layout.fragment_statistics), StatisticsPageFragment.Callback {
    /**
     * Kept in the fragment arguments, so it survives recreation. showContent uses it once to
     * preselect a tab and then clears it.
     */
    private var initialType: Type? by BundleDelegate(null, null, Fragment::ensureArgs)
    @Inject lateinit var statisticsItemsTask: StatisticsItemsTask
    @Inject lateinit var factManager: FactManager
    @Inject lateinit var calendarDelegate: CalendarDelegate
    @Inject lateinit var favMatchManager: FavoriteMatchesManager
    @Inject lateinit var sportEtalonConfig: SportEtalonConfig
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Keyed by category id, with entries only for football, hockey and basketball.
     * onCategorySwitched dereferences the lookup with !!, so every category returned by
     * getCategories must have an entry here.
     */
    private lateinit var states: LongSparseArray<State>
    private var _binding: FragmentStatisticsBinding? = null

    override fun getCategoryPreferenceKey() = "selected_category_id_statistics"
    override fun getTitleRes() = R.string.sidebar_statistics

    /**
     * Assigned only in onCategorySwitched. Reading it earlier, including through getType or
     * defineAppLink, throws UninitializedPropertyAccessException.
     */
    internal lateinit var state: State
    internal lateinit var zeroDataDelegate: ZeroDataDelegate
    internal val matchOfDayViewModel by viewModels<MatchOfDayViewModel> { viewModelFactory }

    private val binding get() = _binding!!
    private var selectedTab: Int = 0
    /**
     * onResume tracks the current tab itself, so page selections before the first onResume are not
     * tracked. This keeps the first screen from being counted twice.
     */
    private var firstLaunchTracked: Boolean = false
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectedTab = position
            if (firstLaunchTracked) analytics.trackScreen(defineAppLink(position))
        }
    }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null is passed instead of savedInstanceState, so the superclass does not restore from
        // saved state.
        super.onCreate(null)

        // The order of types sets the tab order. Football has four tabs, so positions 0 to 3 map
        // to POPULAR through COUNTRIES. Hockey has no INTERNATIONAL, so its position 2 is
        // COUNTRIES.
        states = LongSparseArray<State>().apply {
            put(Categories.FOOTBALL.id, State(showAd, POPULAR, NATIONAL, INTERNATIONAL, COUNTRIES))
            put(Categories.HOCKEY.id, State(showAd, POPULAR, NATIONAL, COUNTRIES))
            put(Categories.BASKETBALL.id, State(showAd, POPULAR, NATIONAL, INTERNATIONAL, COUNTRIES))
        }

        // The zero-data view's retry action reruns the full load for the current State.
        zeroDataDelegate = ZeroDataDelegate(factManager).apply {
            setCallback { loadData() }
        }
        calendarDelegate.onCreate(compatActivity)
        calendarDelegate.setFragment(this).setOnCalendarEventChangedCallback(::onCalendarEventChanged)
    }

    override fun onCategorySwitched() {
        // Every category has its own tab list, so the tab index restarts at the first tab.
        selectedTab = 0
        state = states[selectedCategoryId]!!
        if (state.isDataLoaded) {
            showContent()
        } else {
            loadData()
        }
    }

    /**
     * Decides which category entries exist; each must have a State in states. ETALON_SPORT takes
     * its category from the configured sport id. Application types not listed here throw.
     */
    override fun getCategories() = when (appConfig.applicationType) {
        ApplicationType.ETALON_TEAM,
        ApplicationType.ETALON_TOURNAMENT,
        ApplicationType.SCORES_AND_VIDEO -> listOf(Categories.create(context, Categories.FOOTBALL))
        ApplicationType.ETALON_SPORT -> listOf(
                Categories.create(
                        context,
                        Categories.byId(sportEtalonConfig.sportId)
                )
        )
        ApplicationType.TRIBUNE_BY,
        ApplicationType.TRIBUNE_UA,
        ApplicationType.FLAGMAN -> listOf(
                Categories.create(context, Categories.FOOTBALL),
                Categories.create(context, Categories.HOCKEY),
                Categories.create(context, Categories.BASKETBALL)
        )
        ApplicationType.TRANSFERS -> listOf(Categories.create(context, Categories.FOOTBALL))
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreen(defineAppLink(selectedTab))
        firstLaunchTracked = true
    }

    override fun onInflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)

        requireToolbarActivity().allowToolbarScroll()
        requireToolbarActivity().restrictElevation()

        zeroDataDelegate.onViewCreated(binding.root)
        calendarDelegate.onCreateView(binding.root)
        return binding.root
    }

    /**
     * Only the request code and grant results are forwarded to the calendar delegate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any later access to binding throws until onInflateView runs again.
        _binding = null
        zeroDataDelegate.onDestroyView()
        calendarDelegate.onDestroyView()
    }

    override fun onDestroy() {
        // The calendar delegate is torn down before the superclass finishes destruction.
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    override fun getType(position: Int) = state.getType(position)

    override fun getItems(position: Int) = state.getItems(position)

    override fun getMatchOfDay() = state.matchOfDay

    override fun toggleCalendarEvent(event: CalendarEvent) = calendarDelegate.toggleCalendarEvent(event)

    @Suppress("DEPRECATION")
    override fun toggleMatchSubscription(match: Match) {
        // The flag is flipped on the shared Match object itself. This is why every page fragment
        // is notified below: other tabs may show the same match.
        match.isFavorite = !match.isFavorite
        analytics.track(MatchCoreEvents.ToggleSubscription(match.id, match.isFavorite), defineAppLink(selectedTab))
        if (match.isFavorite) {
            favMatchManager.addAsync(MatchExtensions.toFavorite(match, resources))
        } else {
            favMatchManager.removeAsync(MatchExtensions.toFavorite(match, resources))
        }
        childFragmentManager.fragments
            .filterIsInstance<StatisticsPageFragment>()
            .forEach { it.onMatchSubscriptionChanged(match) }
    }

    /**
     * Runs in the view lifecycle scope, so leaving the view cancels the load. A failure in either
     * step goes to the handler, which logs it and shows the error view.
     */
    private fun loadData() {
        zeroDataDelegate.showProgress()

        // The State is captured locally. If the category changes mid-load, the results are still
        // written to the category that requested them, and it will not reload when revisited.
        val state = state
        val categoryId = selectedCategoryId
        val handler = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            zeroDataDelegate.showError()
            zeroDataDelegate.hideProgress()
        }

        viewLifecycleScope.launch(handler) {
            coroutineScope {
                // Waits for the first match-of-day emission for this category in a sibling
                // coroutine. The filter drops emissions that belong to another category.
                val matchOfDayDef = async {
                    matchOfDayViewModel.matchOfDay.filter {
                        it.categoryId == categoryId
                    }.first()
                }
                matchOfDayViewModel.loadMatchOfDay(categoryId, Date(), MatchOfDayTarget.STATISTICS)
                // The groups map from tournament type to items; getItems reads it per tab.
                val groups = statisticsItemsTask.run(categoryId)
                // The awaited value's matchOfDay may be null. Loading still counts as done once
                // matchOfDayLoaded is set.
                val matchOfDay = matchOfDayDef.await().matchOfDay

                state.run {
                    this.groups = groups
                    this.matchOfDay = matchOfDay
                    this.matchOfDayLoaded = true
                }
                // Only show the result if the category was not switched meanwhile
                if (state === this@StatisticsFragment.state) {
                    // The error view is hidden here in case an earlier attempt failed.
                    zeroDataDelegate.hideProgress()
                    zeroDataDelegate.hideErrorView()
                    showContent()
                }
            }
        }
    }

    internal fun showContent() {
        // A new adapter is built on every call, so pages reflect the current State's types.
        // Removing the listener first keeps it registered only once across repeated calls.
        binding.viewPager.run {
            adapter = buildAdapter(state.types)
            removeOnPageChangeListener(pageChangeListener)
            addOnPageChangeListener(pageChangeListener)
        }
        binding.tabs.setupWithViewPager(binding.viewPager)
        zeroDataDelegate.hideProgress()

        // Applied only once. For example, INTERNATIONAL passed for hockey gives an index of -1, so
        // the pager stays on the first tab and the value is still cleared.
        initialType?.let {
            val index = state.types.indexOf(it)
            if (index >= 0) {
                binding.viewPager.currentItem = index
            }
            initialType = null
        }
    }

    /**
     * Pages get only their index. They read their type and items from the fragment's current State
     * through the Callback methods.
     */
    private fun buildAdapter(types: List<Type>): FragmentAdapter {
        val typesSize = types.size
        val titles = arrayOfNulls<String>(typesSize)
        val fragments = arrayOfNulls<BaseFragment>(typesSize)
        for (i in 0 until typesSize) {
            titles[i] = getString(types[i].nameResId)
            fragments[i] = StatisticsPageFragment.newInstance(i)
        }
        // Every slot is filled by the loop, so requireNoNulls only converts the array types.
        return FragmentAdapter(childFragmentManager, titles.requireNoNulls(), fragments.requireNoNulls())
    }

    /**
     * Resolves the position against the current State, so the same position names different types
     * in different categories.
     */
    private fun defineAppLink(position: Int) = StatisticsApplinks.Stats(state.getType(position))

    /**
     * Broadcasts to every attached page, since any tab may list the affected match.
     */
    internal fun onCalendarEventChanged(event: CalendarEvent, isEventAdded: Boolean) {
        childFragmentManager.fragments.filterIsInstance<StatisticsPageFragment>().forEach {
            it.onCalendarEventChanged(event, isEventAdded)
        }
    }

    /**
     * Per-category cache, created once in onCreate and reused for the fragment's lifetime.
     */
    internal class State(showAd: ShowAdHolder, vararg types: Type) {
        var groups: Map<Type, List<Item>>? = null
        var matchOfDay: MatchOfDay? = null
        /**
         * When showAd.get() is false, the match of day counts as already loaded. In that case
         * isDataLoaded depends only on groups being non-null.
         */
        var matchOfDayLoaded = !showAd.get()

        val types = types.asList()

        val isDataLoaded get() = groups != null && matchOfDayLoaded

        fun getType(position: Int) = types[position]

        /**
         * A type with no group in the loaded map, or data not loaded yet, yields an empty list
         * rather than null.
         */
        fun getItems(position: Int) = groups?.get(types[position]) ?: emptyList()
    }

    companion object {
        /**
         * A null initialType leaves the first tab selected.
         */
        fun newInstance(initialType: Type?): StatisticsFragment {
            val fragment = StatisticsFragment()
            fragment.initialType = initialType
            return fragment
        }
    }
}
