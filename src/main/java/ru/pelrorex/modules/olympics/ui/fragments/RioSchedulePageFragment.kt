/*
 * Shows the Olympic schedule for one day. onCreate reads a Calendar from the arguments and builds
 * a ScheduleDelegate, passing it replaceFragment and loadSchedule as callbacks, then starts
 * loading. loadSchedule fetches that day's data on the lifecycle scope, keeps it in itemsWrapper
 * and reports to the delegate whether medal items exist. The delegate later calls replaceFragment
 * to put a subpage showing either all items or only medal items into a container. Tabs are redrawn
 * when the view is created and again when the orientation changes.
 */
package ru.pelrorex.modules.olympics.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.olympics.R
import ru.pelrorex.modules.olympics.api.OlympicsApi
import ru.pelrorex.modules.olympics.di.OlympicsComponent
import ru.pelrorex.modules.olympics.repository.CalendarRepository
import ru.pelrorex.modules.olympics.ui.delegate.ScheduleDelegate
import ru.pelrorex.modules.olympics.ui.items.builders.ScheduleItemsWrapper

class RioSchedulePageFragment : BaseFragment(R.layout.fragment_schedule_page) {

    /**
     * Set in onCreate from the arguments. Only its day of month is used, so a calendar set to the
     * 7th requests day 7.
     */
    private lateinit var calendar: Calendar

    @Inject lateinit var api: OlympicsApi
    @Inject lateinit var calendarRepository: CalendarRepository

    /**
     * Stays null until a load finishes. replaceFragment reads it with !!, so it relies on a
     * finished load.
     */
    private var itemsWrapper: ScheduleItemsWrapper? = null
    private lateinit var delegate: ScheduleDelegate

    /**
     * The delegate also holds this as a callback and can run it again. Each run replaces
     * itemsWrapper.
     */
    private fun loadSchedule() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The handler sends failures to the delegate instead of letting them crash the app. The
        // job belongs to lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            delegate.handleError(throwable)
        }) {
            itemsWrapper = calendarRepository.getScheduleData(day)
            // Only the medal flag goes to the delegate. The data itself is reached later through
            // replaceFragment.
            delegate.finishLoading(itemsWrapper!!.hasMedalItems())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create puts this argument in place. If the fragment is built any other way,
        // requireArguments or the cast fails here.
        calendar = requireArguments().get(EXTRA_CALENDAR) as Calendar
        // Method references let the delegate trigger subpage swaps and reloads.
        delegate = ScheduleDelegate(::replaceFragment, ::loadSchedule)
        delegate.onCreate(compatActivity)

        // Loading starts before any view exists, so it is not repeated when only the view is
        // recreated.
        loadSchedule()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // super inflates fragment_schedule_page. The delegate binds to that view before the tabs
        // are drawn from delegate.tabs.
        delegate.onCreateView(view)
        redrawTabs(delegate.tabs, resources.configuration.orientation)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onViewDestroyed()
    }

    private fun replaceFragment(container: FrameLayout, index: Int) {
        // Each index has a fixed tag, so a subpage already in childFragmentManager is reused
        // instead of being created twice.
        val tag = if (index == 0) TAG_LEFT_PAGE else TAG_RIGHT_PAGE
        val subpageFragment = childFragmentManager.findFragmentByTag(tag) as OlympicsScheduleSubpageFragment?
                ?: OlympicsScheduleSubpageFragment()
        // Index 0 shows all items and any other index shows medal items. For example, index 1 gets
        // medalItems and the "fixtures_medals" app link.
        subpageFragment.setItems(if (index == 0) itemsWrapper!!.allItems else itemsWrapper!!.medalItems)
        val type = if (index == 0) "fixtures" else "fixtures_medals"
        subpageFragment.setAppLink(TagApplinks.Tag(TagApplinks.Type.SIMPLE, 37946534L, TagTabId.OTHER(type)))
        // commitAllowingStateLoss lets the swap run even after the fragment's state has been
        // saved.
        childFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .replace(container.id, subpageFragment, tag).commitAllowingStateLoss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        redrawTabs(delegate.tabs, newConfig.orientation)
    }

    override fun inject(injector: Injector) = (injector.component() as OlympicsComponent).inject(this)

    companion object {
        private const val EXTRA_CALENDAR = "extra_calendar"
        private const val TAG_LEFT_PAGE = "schedule_left_page"
        private const val TAG_RIGHT_PAGE = "schedule_right_page"

        @JvmStatic
        fun create(calendar: Calendar) = RioSchedulePageFragment().apply {
            arguments = bundleOf(EXTRA_CALENDAR to calendar)
        }
    }
}
