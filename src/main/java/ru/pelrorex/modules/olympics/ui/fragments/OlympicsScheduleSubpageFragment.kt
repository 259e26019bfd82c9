/*
 * Shows one day's part of the schedule from a list handed in before the fragment starts, and does
 * no loading of its own. setItems stores the list in the arguments bundle, onCreate reads it back,
 * and onViewCreated gives it to the ListDelegate. A zero-data message is shown when the list is
 * null or empty. Tapping a row's calendar icon asks OlympicsCalendarDelegate to toggle an event,
 * and that delegate's changes flow is collected to redraw the affected row. setAppLink must be
 * called before onCreate, because the ListDelegate receives the link there.
 */
package ru.pelrorex.modules.olympics.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.ensureArgs
import ru.pelrorex.modules.olympics.R
import ru.pelrorex.modules.olympics.di.OlympicsComponent
import ru.pelrorex.modules.olympics.ui.adapters.ScheduleAdapter
import ru.pelrorex.modules.olympics.ui.delegate.OlympicsCalendarDelegate
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem

/**
 * Фрагмент для порции расписания на один день
 */
class OlympicsScheduleSubpageFragment : BaseFragment(R.layout.fragment_schedule_list) {

    companion object {
        private const val EXTRA_ITEMS = "extra_items"
    }

    lateinit var adapter: ScheduleAdapter
    lateinit var delegate: ListDelegate<ScheduleItem>
    @Inject
    lateinit var calendarDelegate: OlympicsCalendarDelegate<ScheduleItem>
    /**
     * This callback does nothing, because row updates arrive through the changes flow instead.
     */
    private val calendarCallback = OlympicsCalendarDelegate.Callback<ScheduleItem> { _, _ -> }
    private var appLink: AppLink? = null
    /**
     * Stays null when no list was put into the arguments.
     */
    private var items: ArrayList<ScheduleItem>? = null

    fun setAppLink(appLink: AppLink) {
        this.appLink = appLink
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calendarDelegate.onCreate(this, calendarCallback)
        adapter = ScheduleAdapter(::onCalendarIconChecked)
        delegate = ListDelegate(adapter, appLink, null, null)
        delegate.onCreate(compatActivity)
        // Reading the list from arguments lets it survive fragment recreation, because arguments
        // are saved and restored with the fragment.
        items = arguments?.getParcelableArrayList(EXTRA_ITEMS)
        subscribeToCalendarEvent()
    }

    override fun onResume() {
        super.onResume()
        appLink?.let { analytics.trackScreen(it) }
    }

    private fun subscribeToCalendarEvent() {
        // Matching uses identity (===), so a row is updated only when it holds the exact object
        // instance that was emitted, and an equal copy does not match. Collection runs in
        // lifecycleScope and stops when the fragment is destroyed.
        calendarDelegate.changes
            .onEach { changedItem ->
                adapter.items.forEachIndexed { index, item ->
                    if (item === changedItem) {
                        adapter.changeItem(changedItem, index)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    fun setItems(items: List<ScheduleItem>) {
        // The cast needs an ArrayList: any other List type throws ClassCastException. The value
        // only takes effect if this is called before onCreate reads the arguments.
        ensureArgs().putParcelableArrayList(EXTRA_ITEMS, items as ArrayList<ScheduleItem>)
    }

    private fun onCalendarIconChecked(position: Int) {
        // The adapter's own instance is passed, so the identity check in subscribeToCalendarEvent
        // can find it again when a change is emitted.
        calendarDelegate.toggleCalendarEvent(adapter.getItem(position))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 11 is handled, and results for any other code are dropped here.
            11 -> calendarDelegate.onPermissionResult(grantResults)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // The list view is passed to the calendar delegate, while the ListDelegate gets the
            // whole root view.
            val listView = findViewById<View>(R.id.list)
            delegate.onCreateView(this)
            calendarDelegate.onCreateView(listView)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
        // A null list becomes an empty list for finishLoading, but calendarDelegate.setItems below
        // receives the raw value, which may be null.
        delegate.finishLoading(items ?: listOf())
        if (items.isNullOrEmpty()) {
            delegate.showZeroData("На выбранную дату нет событий", "", null)
        }
        calendarDelegate.setItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onDestroyView()
        calendarDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDelegate.onDestroy()
    }

    override fun inject(injector: Injector) {
        injector.component<OlympicsComponent>().inject(this)
    }

}
