/*
 * Shows one country's Olympic team data as a list and lets the user add or remove listed schedule
 * events in the device calendar. The country id comes from the fragment arguments, and onCreate
 * builds the adapter, app link and list delegate, then starts the first load. Loading runs in
 * lifecycleScope and fetches items from the repository. The items go to the list delegate for
 * display and then to the calendar delegate for event tracking. Each lifecycle step is forwarded
 * to both delegates, so they must exist before the view is created. A calendar toggle in a row
 * passes through the calendar delegate and then refreshes that row.
 */
package ru.pelrorex.modules.olympics.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.olympics.R
import ru.pelrorex.modules.olympics.di.OlympicsComponent
import ru.pelrorex.modules.olympics.repository.OlympicsMedalsRepository
import ru.pelrorex.modules.olympics.ui.adapters.TeamAdapter
import ru.pelrorex.modules.olympics.ui.holders.ScheduleEventViewHolder
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem
import ru.pelrorex.modules.utils.callbacks.ACallback
import timber.log.Timber

class OlympicsTeamFragment : BaseFragment(R.layout.fragment_list) {

    @Inject lateinit var teamRepository: OlympicsMedalsRepository
    @Inject lateinit var calendarDelegate: CalendarDelegate

    private var countryId = 0
    private lateinit var adapter: TeamAdapter
    private lateinit var appLink: AppLink
    private lateinit var delegate: ListDelegate<Item>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Since the instance is not retained, adapter, appLink and delegate built below are rebuilt
        // after a configuration change, and the view-bound delegate calls run again for each new view.
        retainInstance = false
        // requireArguments throws when no arguments are set, and getInt yields 0 if the key is
        // absent, so instances should come from create.
        countryId = requireArguments().getInt(EXTRA_COUNTRY_ID)

        calendarDelegate.onCreate(compatActivity)
        calendarDelegate.setFragment(this)
            .setOnCalendarEventChangedCallback(::onCalendarEventChanged)

        adapter = TeamAdapter(ScheduleEventViewHolder.CalendarToggleCallback(::toggleCalendarEvent))
        appLink = TagApplinks.Tag(TagApplinks.Type.SIMPLE, 37946534, TagTabId.OTHER("medals/%d".format(countryId)))
        // The retry callback reads the countryId field when it fires, so a retry reloads whatever
        // country is current.
        delegate = ListDelegate<Item>(adapter, appLink, ACallback { load(countryId) }, null)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
        delegate.onCreate(compatActivity)

        // This runs before any view exists; it works because load only touches the delegate after
        // the coroutine returns, and the delegate is already built above.
        setTeam(countryId)
    }

    override fun onResume() {
        super.onResume()
        // The same app link is reported on every resume, not only the first.
        analytics.trackScreen(appLink)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (view != null) {
            val toolbarActivity = toolbarActivity
            toolbarActivity?.allowElevation()
            toolbarActivity?.allowToolbarScroll()
            // The delegates bind to the view only when the parent actually inflated one.
            delegate.onCreateView(view)
            calendarDelegate.onCreateView(view)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These calls undo the view binding done in onCreateView, while the delegates themselves
        // live until onDestroy.
        delegate.onDestroyView()
        calendarDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
        calendarDelegate.onDestroy()
    }

    private fun onCalendarEventChanged(calendarEvent: CalendarEvent, isAdded: Boolean) {
        adapter.notifyItemChanged(calendarEvent.calendarEventId.toInt())
    }

    private fun setTeam(countryId: Int) {
        this.countryId = countryId
        setTeamTitle()
        load(countryId)
    }

    private fun load(countryId: Int) {
        // If getTeamData throws, the error goes to the list delegate and the log, and neither
        // finishLoading nor setCalendarItems runs.
        val handler = CoroutineExceptionHandler { _, error ->
            delegate.handleError(error)
            Timber.e(error.localizedMessage)
        }
        lifecycleScope.launch(handler) {
            val items = teamRepository.getTeamData(countryId)
            delegate.finishLoading(items)
            // The list is filled first, then only the ScheduleItem entries are handed to the
            // calendar tracker.
            setCalendarItems(items)
        }
    }

    private fun toggleCalendarEvent(position: Int) {
        // The item at this position must be a CalendarEvent, or the cast throws
        // ClassCastException.
        val schedule = adapter.getItem(position) as CalendarEvent
        calendarDelegate.toggleCalendarEvent(schedule)
        // The row is redrawn right after the toggle so its calendar state is shown.
        adapter.notifyItemChanged(position)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the request code and grant results are forwarded, and the permission names are not
        // used.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    private fun setCalendarItems(items: List<Item>) {
        calendarDelegate.trackEvents(items.filterIsInstance<ScheduleItem>())
    }

    private fun setTeamTitle() {
        activity?.setTitle(Countries.get(countryId).nameResId)
    }

    /**
     * This uses the same lookup as setTeamTitle and relies on countryId having been read in
     * onCreate.
     */
    override fun getTitleRes(): Int = Countries.get(countryId).nameResId

    override fun inject(injector: Injector) {
        (injector.component() as OlympicsComponent).inject(this)
    }

    companion object {
        private const val EXTRA_COUNTRY_ID = "extra_country_id"

        @JvmStatic
        fun create(countryId: Int) = OlympicsTeamFragment().apply {
            arguments = bundleOf(EXTRA_COUNTRY_ID to countryId)
        }
    }
}
