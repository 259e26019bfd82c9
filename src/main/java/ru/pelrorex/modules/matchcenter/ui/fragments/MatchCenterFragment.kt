/*
 * Hosts a pager with one page per day, a horizontal calendar strip, category and options top
 * sheets, a "return to today" banner and a short-lived snackbar. onViewCreated builds the pager
 * adapter, restoring its saved state, and wires calendar clicks and scrolling to analytics and to
 * the banner animation. While the view is STARTED it runs collection through
 * MatchCenterCollectorScope. Each sheet is a child fragment found by its tag, so whether a sheet
 * is open is read from childFragmentManager and from nothing else. The toolbar content view exists
 * only when fromSidebar is set: setupToolbar adds it to the activity toolbar and onPause removes
 * it once the fragment is being removed.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.behavior.SwipeDismissBehavior

import java.time.LocalDate
import java.util.Calendar

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.core.navigator.MatchCenterNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.BaseTopSheetFragment
import ru.pelrorex.modules.core.ui.util.NoLimitRecycledViewPool
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.observeDateChanges
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.core.util.extensions.toCalendar
import ru.pelrorex.modules.core.util.extensions.toLocalDate
import ru.pelrorex.modules.match.legacy.ui.fragments.dialogs.CalendarDialogFragment
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterBinding
import ru.pelrorex.modules.match_center.databinding.LayoutMatchCenterSnackbarBinding
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterOldEvents
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.adapters.MatchCenterPagerAdapter
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterExtraOptionsItem
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel
import ru.pelrorex.modules.matchcenter.ui.views.MatchCenterToolbarContent
import ru.pelrorex.modules.matchcenter.utils.NewMatchCenterSidebarOnboarding
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.lerp
import ru.pelrorex.modules.utils.ui.RecyclerViewVisibleRangeScrollListener

class MatchCenterFragment : BaseFragment(R.layout.fragment_match_center) {

    /**
     * The running margin animation of the banner. It is cancelled before a new one starts and in
     * onDestroyView, before the binding goes away, because its update listener writes layout
     * params through the binding.
     */
    private var returnToTodayAnimator: Animator? = null
    /**
     * The banner state the last animation was started for. showReturnToTodayButton compares
     * against it, so repeated scroll callbacks with the same outcome do not restart the animation.
     */
    private var returnToTodayShowing: Boolean = false
    /**
     * Inflated on the first non-null snackbar and reused after that. It is cleared in
     * onDestroyView, so a new view inflates its own.
     */
    private var snackbarBinding: LayoutMatchCenterSnackbarBinding? = null

    @Inject
    lateinit var matchCenterNavigator: MatchCenterNavigator
    @Inject
    lateinit var matchCenterSidebarOnboarding: NewMatchCenterSidebarOnboarding
    @Inject
    lateinit var viewModelFactory: MatchCenterViewModel.Factory
    /**
     * The lambda passes the value supplied by savedStateViewModels to the injected factory, so
     * injection must be done before viewModel is first read, or the lateinit access throws.
     */
    internal val viewModel: MatchCenterViewModel by savedStateViewModels { viewModelFactory.create(it) }

    private val binding by viewBinding(FragmentMatchCenterBinding::bind)

    private var launchPathSegments: Array<String>? by argument()
    private var fromSidebar: Boolean by argument()

    /**
     * The pager index of the date taken when the view was created. showReturnToTodayButton
     * measures the visible calendar range against it.
     */
    private var todayPosition: Int = 0
    internal var toolbarContent: MatchCenterToolbarContent? = null

    internal var pagerAdapter: MatchCenterPagerAdapter? = null

    /**
     * A field of the fragment, not of its view, so the same pool outlives view recreation.
     */
    val recycledViewPool = NoLimitRecycledViewPool()

    companion object {

        // How many calendar items of slack lie on each side of the visible range. For a visible
        // range of 20..26, today counts as far away only outside 13..33.
        private const val RETURN_TO_TODAY_ITEM_COUNT = 7
        private const val MATCH_CENTER_CATEGORIES_TAG = "match_center_categories_fragment"
        private const val TOP_SHEET_OPTIONS_ID = "match_center_options_fragment"
        private const val KEY_SIZE_ADAPTER = "STATE_ADAPTER"

        fun newInstance(
            matchCenterOptions: MatchCenterConfig,
            isFromSidebar: Boolean,
            launchPathSegments: Array<String>? = null
        ): MatchCenterFragment {
            return MatchCenterFragment().apply {
                arguments = bundleOf("EXTRA_OPTIONS" to matchCenterOptions)
                this.launchPathSegments = launchPathSegments
                fromSidebar = isFromSidebar
            }
        }
    }

    /**
     * With true, the sheet is added only if none is present. Options are closed first and the
     * toolbar switcher expands with animation. With false, the toolbar collapses only if a sheet
     * existed and closing it started. The event is tracked only when a sheet was newly opened,
     * because an already-open sheet returns early.
     */
    private fun toggleCategories(toggle: Boolean = !areCategoriesOpened()) {
        if (toggle) {
            if (areCategoriesOpened()) {
                return
            }
            toggleOptions(false)
            // onCategoriesOpened runs while the transaction is being built, before the commit is
            // executed.
            childFragmentManager.commit {
                add(R.id.container, MatchCenterCategoriesSheetFragment.newInstance(), MATCH_CENTER_CATEGORIES_TAG)
                viewModel.onCategoriesOpened()
            }
            toolbarContent?.setExpanded(true, true)
        } else {
            val fragment =
                childFragmentManager.findFragmentByTag(MATCH_CENTER_CATEGORIES_TAG)
            if (fragment != null && tryCloseTopSheetFragment(fragment)) {
                toolbarContent?.setExpanded(false, true)
            }
        }

        if (toggle) {
            viewModel.trackEvent(MatchCenterEvents.OpenCategorySelection())
        }
    }

    /**
     * Top-sheet fragments are removed only when their exit transition calls back, and the result
     * is whatever runExitTransition returns. Allowing state loss there keeps a late callback,
     * arriving after state was saved, from throwing. Any other fragment is removed at once, and
     * the method reports true.
     */
    private fun tryCloseTopSheetFragment(fragment: Fragment): Boolean {
        return if (fragment is BaseTopSheetFragment) {
            fragment.runExitTransition {
                childFragmentManager.commit(allowStateLoss = true) {
                    remove(fragment)
                }
            }
        } else {
            childFragmentManager.commit(allowStateLoss = false) {
                remove(fragment)
            }
            true
        }
    }

    /**
     * Opening closes the categories sheet first and passes the options sheet a getPageData
     * snapshot taken at that moment. Closing does nothing when no options sheet is present.
     */
    fun toggleOptions(toggle: Boolean = !areOptionsOpened()) {
        if (toggle) {
            if (!areOptionsOpened()) {
                toggleCategories(false)
                childFragmentManager.commit {
                    add(
                        R.id.container,
                        MatchCenterOptionsFragment.newInstance(viewModel.getPageData()),
                        TOP_SHEET_OPTIONS_ID
                    )
                }
            }
        } else {
            childFragmentManager
                .findFragmentByTag(TOP_SHEET_OPTIONS_ID)
                ?.let { tryCloseTopSheetFragment(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        val today: LocalDate = LocalDate.now()
        // The adapter is created for every view, but a saved custom state is applied only on
        // recreation, under KEY_SIZE_ADAPTER.
        pagerAdapter = MatchCenterPagerAdapter(this, viewModel.config).also { adapter ->
            if (savedInstanceState != null) {
                val size = savedInstanceState.getParcelable<Parcelable>(KEY_SIZE_ADAPTER)
                if (size != null) {
                    adapter.restoreCustomState(size)
                }
            }
        }
        // Keeps one neighbouring page alive on each side of the current one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        // Uses the same today value that is given to the calendar below, so both agree on which
        // day is today.
        todayPosition = pagerAdapter!!.dayToPosition(today)
        binding.calendar.setOnCalendarClickListener { showCalendarDialog() }
        binding.calendar.setOnDaySelectListener { day ->
            trackDateClick(day, MatchCenterEvents.CalendarType.TIMELINE)
        }
        // Reports the visible item range of the calendar list on scroll, and each range decides
        // whether the banner should show.
        val calendarScrollListener = RecyclerViewVisibleRangeScrollListener(
            binding.calendar.recyclerView,
            false,
            { range -> showReturnToTodayButton(range) }
        )
        binding.calendar.recyclerView.addOnScrollListener(calendarScrollListener)
        binding.calendar.today = today
        binding.viewPager.registerOnPageChangeCallback(AnalyticsPageChangeCallback())
        // The height is known only after layout. A negative top margin of that height starts the
        // banner hidden above its slot, and showReturnToTodayButton animates from this margin.
        binding.returnToTodayContainer.doOnPreDraw { returnToToday ->
            returnToToday.updateLayoutParams<MarginLayoutParams> {
                topMargin = -returnToToday.height
            }
        }
        binding.returnToToday.setOnClickListener { selectToday(true) }
        viewLifecycle.addObserver(viewModel)

        viewLifecycleScope.launch {
            // Suspends until categoryItems first emits more than one item, and only then shows the
            // switcher. If that never happens, it waits until the view scope ends, and it does
            // nothing when toolbarContent is null.
            toolbarContent?.switcherVisible = viewModel.categoryItems.first { it.size > 1 }.size > 1
        }

        // подписки активны, пока вью находится в состоянии STARTED
        viewLifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, MatchCenterCollectorScope(this@MatchCenterFragment, binding))
        }

        // Keeps the calendar's today marker current when the device date changes, for example past
        // midnight.
        requireContext().observeDateChanges()
            .onEach {
                binding.calendar.today = LocalDate.now()
            }
            .launchIn(viewLifecycleScope)

        // Runs only on first creation. After recreation the pager and the sheets come back from
        // saved state, so replaying the initial day or the launch path would override them.
        if (savedInstanceState == null) {
            // Jumps without animation to the day the view model already holds, if it holds one.
            viewModel.day.value?.let { selectDay(it, false) }
            launchPathSegments?.let { segments ->
                if (segments.isNotEmpty()) {
                    handleLaunchPath(segments)
                }
            }
        }
    }

    private fun handleLaunchPath(launchPathSegments: Array<String>) {
        // Only a first segment of "settings" is handled, and any other value is ignored. The
        // optional second segment is mapped through byPath and may give null. It is stored as the
        // initial item before the extra options screen opens.
        when (launchPathSegments.getOrNull(0)) {
            "settings" -> {
                val item = launchPathSegments.getOrNull(1)?.let { MatchCenterExtraOptionsItem.byPath(it) }
                MatchCenterExtraOptionsFragment.setInitialItem(item)
                matchCenterNavigator.openExtraOptions(requireActivity(), viewModel.getPageData())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only the first one.
        trackScreen()
        matchCenterSidebarOnboarding.notifyOpened()
    }

    override fun onPause() {
        super.onPause()
        // A plain pause keeps the toolbar content. It is removed only when the fragment itself is
        // being removed.
        if (isRemoving) {
            clearToolbar()
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so no animation frame writes into a view that is being destroyed.
        returnToTodayAnimator?.cancel()
        returnToTodayAnimator = null
        super.onDestroyView()
        // Both references belong to the old view. The next onViewCreated builds a new adapter, and
        // the next snackbar inflates a new binding.
        pagerAdapter = null
        snackbarBinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the adapter's custom state, which onViewCreated restores under the same key.
        pagerAdapter?.let {
            outState.putParcelable(KEY_SIZE_ADAPTER, it.saveCustomState())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When opened from the sidebar, the toolbar content's more button plays this role, so the
        // menu is skipped.
        if (!fromSidebar && viewModel.config.optionsContentAvailable) {
            inflater.inflate(R.menu.menu_match_center, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_options) {
            onMoreClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getTitleRes() = R.string.sidebar_match_center

    override fun inject(injector: Injector) {
        (injector.component() as MatchCenterComponent).inject(this)
    }

    private fun setupToolbar() {
        // The custom toolbar content is used only in sidebar mode. Otherwise the standard title
        // and menu stay.
        if (!fromSidebar) {
            return
        }

        setDisplayTitle(false)
        toolbarContent = MatchCenterToolbarContent(requireContext()).apply {
            // In old compat mode the options button is hidden whatever the config says.
            if (viewModel.isOldMatchCenterCompatMode()) {
                setupForOldMatchCenter()
                setOptionsVisible(false)
            } else {
                setOptionsVisible(viewModel.config.optionsContentAvailable)
            }
            // Set without animation from whether a categories sheet is present, so a sheet
            // restored after recreation shows as expanded.
            setExpanded(areCategoriesOpened(), false)
            setOnCategoryClickListener {
                toggleCategories()
            }
            setOnLiveClickListener {
                toggleLiveFilter()
            }
            setOnMoreClickListener {
                onMoreClick()
            }
        }.also {
            val layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.default_margin_hor_half)
            // Added to the activity's toolbar, so clearToolbar must remove it, or it would stay
            // behind after this fragment is gone.
            requireToolbarActivity().toolbar.addView(it, layoutParams)
        }
    }

    /**
     * Showing always animates: alpha goes 0 to 1 and scale 0.9 to 1 with overshoot, over 200 ms.
     * Hiding animates alpha 1 to 0 and scale 1 to 0.9, and only when the view is visible. Hiding
     * an already hidden snackbar does nothing. Visibility is set to the target state when the
     * animation ends.
     */
    private fun animateSnackbar(snackbarBinding: LayoutMatchCenterSnackbarBinding, show: Boolean) {
        with(snackbarBinding.root) {
            if (show || isVisible) {
                isVisible = true

                val startScale = if (show) 0.9f else 1f
                val endScale = if (show) 1f else 0.9f

                alpha = if (show) 0f else 1f
                scaleX = startScale
                scaleY = startScale

                animate()
                    .alpha(if (show) 1f else 0f)
                    .scaleX(endScale)
                    .scaleY(endScale)
                    .setInterpolator(if (show) OvershootInterpolator() else AccelerateInterpolator())
                    .setDuration(200L)
                    .withEndAction {
                        isVisible = show
                    }
            }
        }
    }

    private fun clearToolbar() {
        // Mirrors setupToolbar, which adds content only in sidebar mode.
        if (!fromSidebar) {
            return
        }

        requireToolbarActivity().toolbar.removeView(toolbarContent)
        toolbarContent = null
    }

    // кнопка видна, когда сегодняшний день есть в пейджере, но далеко от видимой части календаря
    private fun showReturnToTodayButton(range: IntRange) {
        // With a null adapter, itemCount is taken as 0, the range is empty, and the banner stays
        // hidden.
        val todayPosition = todayPosition
        val isTodayInPager = todayPosition in 0 until (pagerAdapter?.itemCount ?: 0)
        // With a visible range of 40..45, the window is 33..52. A todayPosition of 30 is far away,
        // while 35 is not.
        val isTodayFarAway =
            todayPosition !in (range.first - RETURN_TO_TODAY_ITEM_COUNT)..(range.last + RETURN_TO_TODAY_ITEM_COUNT)
        val interactive = isTodayInPager && isTodayFarAway
        if (interactive != returnToTodayShowing) {
            returnToTodayShowing = interactive
            returnToTodayAnimator?.cancel()

            // The start values are read from the current margins, so an animation cancelled
            // halfway continues from where it stopped instead of jumping.
            val startContainerTopMargin =
                (binding.returnToTodayContainer.layoutParams as? MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
            val endContainerTopMargin =
                if (interactive) 0f else -binding.returnToTodayContainer.height.toFloat()
            val startViewPagerTopMargin =
                (binding.viewPager.layoutParams as? MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
            // While the banner shows, the pager is pulled up by 16 dp, and its margin goes back to
            // 0 when the banner hides.
            val endViewPagerTopMargin = if (interactive) -16.dpToPxF(requireContext()) else 0f
            // One 0-to-1 fraction drives both margins together with linear interpolation, rounded
            // to whole pixels on each frame.
            returnToTodayAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    binding.returnToTodayContainer.updateLayoutParams<MarginLayoutParams> {
                        topMargin = lerp(
                            startContainerTopMargin,
                            endContainerTopMargin,
                            it.animatedFraction
                        )
                            .roundToInt()
                    }
                    binding.viewPager.updateLayoutParams<MarginLayoutParams> {
                        topMargin = lerp(
                            startViewPagerTopMargin,
                            endViewPagerTopMargin,
                            it.animatedFraction
                        )
                            .roundToInt()
                    }
                }
                start()
            }
        }
    }

    internal fun selectToday(animate: Boolean) {
        // Reads the current date again instead of using the stored todayPosition.
        val today = LocalDate.now()
        selectDay(today, animate)
    }

    internal fun selectDay(day: LocalDate, animate: Boolean) {
        // With no adapter, this falls back to position 0.
        val position = pagerAdapter?.dayToPosition(day) ?: 0
        if (binding.viewPager.currentItem == position) {
            // Setting the current page again would not move anything, so the calendar's scroll is
            // reset instead.
            binding.calendar.resetScroll()
        } else {
            binding.viewPager.setCurrentItem(position, animate)
        }
    }

    private fun toggleLiveFilter() {
        // onlyLiveDay is read after toggling. When it is null, the pager stays where it is.
        viewModel.toggleLiveFilter()
        val day = viewModel.onlyLiveDay.value
        day?.let {
            pagerAdapter?.run {
                val dayPosition = dayToPosition(it)
                binding.viewPager.setCurrentItem(dayPosition, true)
            }
        }
    }

    /**
     * A null value hides any shown snackbar. The handled flag stops the same data object from
     * being shown again when it is collected again. A snackbar that is not indefinite keeps the
     * caller suspended for 3000 ms before it hides. It does not hide then if a swipe already
     * dismissed it.
     */
    internal suspend fun showSnackbar(snackbar: MatchCenterViewModel.SnackbarData?) {
        if (snackbar == null) {
            snackbarBinding?.let {
                animateSnackbar(it, false)
            }
            return
        }
        if (snackbar.handled) {
            return
        }
        snackbar.handled = true
        // Inflated once. Its swipe behaviour accepts only this view, and its touch listener
        // consumes every touch so touches do not pass to views underneath.
        val binding = snackbarBinding ?: this.binding.snackbar.inflate().let { view ->
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = object : SwipeDismissBehavior<View>() {
                override fun canSwipeDismissView(child: View): Boolean = child === view
            }
            view.layoutParams = layoutParams
            LayoutMatchCenterSnackbarBinding.bind(view).also {
                it.root.setOnTouchListener { _, _ ->
                    true
                }
            }.also {
                this.snackbarBinding = it
            }
        }
        binding.card.setCardBackgroundColor(ContextCompat.getColor(requireContext(), snackbar.backgroundColorResId))
        val contentColor = ContextCompat.getColor(requireContext(), snackbar.contentColorResId)
        binding.icon.setImageResource(snackbar.iconResId)
        binding.icon.setColorFilter(contentColor)
        binding.text.setText(snackbar.textResId)
        binding.text.setTextColor(contentColor)
        ((binding.root.layoutParams as CoordinatorLayout.LayoutParams).behavior as SwipeDismissBehavior<*>).setListener(
            object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) {
                    snackbar.dismissed = true
                    binding.root.isVisible = false
                }

                override fun onDragStateChanged(state: Int) {
                }
            }
        )
        animateSnackbar(binding, true)
        if (snackbar.indefinite) {
            return
        }
        delay(3000)
        if (!snackbar.dismissed) {
            snackbar.dismissed = true
            animateSnackbar(binding, false)
        }
    }

    private fun onMoreClick() {
        // In the new match center the options sheet toggles in place. Otherwise the extra options
        // screen opens. OpenOptions is tracked in both cases.
        if (viewModel.isNewMatchCenter()) {
            toggleOptions()
        } else {
            viewModel.trackEvent(MatchCenterEvents.OpenExtraOptions())
            matchCenterNavigator.openExtraOptions(requireActivity(), viewModel.getPageData())
        }
        viewModel.trackEvent(MatchCenterEvents.OpenOptions())
    }

    /**
     * Asks both sheets to close. Each call does nothing if its sheet is absent.
     */
    internal fun closeDialogs() {
        toggleCategories(false)
        toggleOptions(false)
    }

    private fun trackDateClick(day: LocalDate, type: MatchCenterEvents.CalendarType) {
        val currentPosition = binding.viewPager.currentItem
        // Without an adapter nothing is tracked.
        val nextPosition = pagerAdapter?.dayToPosition(day) ?: return

        // The old event records the page being left and the page being chosen.
        analytics.track(
            MatchCenterOldEvents.SelectDate(type, currentPosition, nextPosition),
            viewModel.getAppLink()
        )

        // Launched in the view model's scope, so it is not cancelled when the view is destroyed.
        viewModel.viewModelScope.launch {
            trackDateClickEvent(viewModel, day, type)
        }
    }

    private fun areCategoriesOpened(): Boolean =
        childFragmentManager.findFragmentByTag(MATCH_CENTER_CATEGORIES_TAG) != null

    private fun areOptionsOpened(): Boolean =
        childFragmentManager.findFragmentByTag(TOP_SHEET_OPTIONS_ID) != null

    private fun showCalendarDialog() {
        // The dialog starts at the day of the current page. The config's start and end dates, when
        // present, bound the choices, and null is passed when they are absent.
        val day = pagerAdapter!!.positionToDay(binding.viewPager.currentItem)
        val fragment: CalendarDialogFragment = CalendarDialogFragment.newInstance(
            day.toCalendar(),
            viewModel.config.startDate?.toCalendar(),
            viewModel.config.endDate?.toCalendar()
        )
        fragment.setCallback(object : CalendarDialogFragment.Callback {
            override fun onDayClick(calendarDay: Calendar) {
                val day = calendarDay.toLocalDate()
                trackDateClick(day, MatchCenterEvents.CalendarType.CALENDAR)
                // Uses the default setCurrentItem, which scrolls smoothly. Page selection then
                // reaches the view model through AnalyticsPageChangeCallback.
                binding.viewPager.setCurrentItem(pagerAdapter!!.dayToPosition(day))
            }

            override fun onCalendarDismiss() {
                // Closing the dialog tracks the screen view again.
                trackScreen()
            }
        })
        fragment.show(childFragmentManager, null)

        analytics.track(
            MatchCenterOldEvents.OpenCalendar(),
            viewModel.getAppLink()
        )
        viewModel.trackEvent(MatchCenterEvents.OpenCalendar())
    }

    private fun trackScreen() {
        viewModel.trackScreenView()
    }

    /**
     * A new callback is created for each view, so the skip flag resets every time the view is
     * recreated.
     */
    private inner class AnalyticsPageChangeCallback : ViewPager2.OnPageChangeCallback() {

        private var initialPageSkipped: Boolean = false

        override fun onPageSelected(position: Int) {
            // первое событие выбора страницы пропускаем
            if (!initialPageSkipped) {
                initialPageSkipped = true
                return
            }
            // Later selections are mapped to a day and passed to the view model. Nothing happens
            // while the adapter is null.
            val day = pagerAdapter?.positionToDay(position) ?: return
            viewModel.onDayChanged(day)
        }
    }
}
