/*
 * Lets a fragment add or remove calendar events and reports each change through an optional
 * callback. toggleCalendarEvent checks calendar permissions first; if they are missing, the event
 * waits in pendingEvent until onRequestPermissionResult replays it. Once both permissions are
 * held, a content observer on the events URI rechecks every tracked event whenever the calendar
 * changes. onDestroyed clears this state and unregisters the observer.
 */
package ru.pelrorex.modules.core.calendar

import android.Manifest
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.core.util.permissions.PermissionsHelper

class CalendarDelegate @Inject constructor(
    ctx: Context,
    private val manager: CalendarManager,
    val permissionsHelper: PermissionsHelper
) : CoFragmentDelegate() {
    private val contentResolver = ctx.contentResolver
    private var frg: Fragment? = null
    private val trackedEvents = HashSet<CalendarEvent>()
    private var pendingEvent: CalendarEvent? = null
    private var rationaleText: String? = null

    private var calendarObserver: CalendarObserver? = null
    private var onCalendarEventChangedCallback: ((CalendarEvent, Boolean) -> Unit)? = null

    override fun onCreated() {
        super.onCreated()
        // act and lifecycleScope must already be set when this runs, because the !! operators
        // throw otherwise.
        rationaleText = act!!.getString(R.string.need_permission_calendar)

        // Waits for the first non-null permission state in which both calendar permissions are
        // held; take(1) ensures the observer is registered only once.
        permissionsHelper.permissionState
            .filterNotNull()
            .filter {
                permissionsHelper.hasPermissions(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                )
            }
            .take(1)
            .onEach { registerCalendarObserver() }
            .launchIn(lifecycleScope!!)
    }

    /**
     * Nothing is registered when the calling thread has no Looper, because the observer's Handler
     * needs one.
     */
    private fun registerCalendarObserver() {
        Looper.myLooper()
            ?.let { CalendarObserver(Handler(it)) }
            ?.also { calendarObserver = it }
            ?.also { contentResolver.registerContentObserver(CalendarManager.EVENTS_URI, false, it) }
    }

    fun toggleCalendarEvent(ev: CalendarEvent?) {
        ev ?: return

        val hasPermission = permissionsHelper.checkPermission(
            frg,
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
            rationaleText,
            REQUEST_PERMISSION
        )

        if (hasPermission) {
            // removeEvent's let yields Unit, which is not null, so addEvent runs only when the
            // event is not already in the calendar.
            ev.takeIf { it.isInCalendar }?.let { removeEvent(it) } ?: addEvent(ev)
        } else {
            pendingEvent = ev
        }
    }

    private fun addEvent(ev: CalendarEvent) {
        // Returns without doing anything when no activity is attached, and a false result from the
        // manager is shown as calendar not found.
        if (manager.addEvent(act ?: return, ev, true)) {
            trackEvent(ev)
            onCalendarEventChangedCallback?.invoke(ev, true)
        } else {
            shortSnack(R.string.error_calendar_not_found)
        }
    }

    private fun removeEvent(ev: CalendarEvent) {
        if (manager.deleteEvent(ev)) {
            shortSnack(R.string.calendar_event_removed)
            trackedEvents.removeAll(setOf<CalendarEvent?>(null))
            trackEvent(ev)
            onCalendarEventChangedCallback?.invoke(ev, false)
        }
    }

    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray?) {
        // Replays the parked event with the same add-or-remove choice; pendingEvent is cleared
        // even when the permission is denied.
        if (requestCode == REQUEST_PERMISSION
            && permissionsHelper.isGranted(act, Manifest.permission.WRITE_CALENDAR, grantResults)
        ) {
            pendingEvent?.takeIf { it.isInCalendar }?.let { removeEvent(it) }
                ?: pendingEvent?.let { addEvent(it) }
        }
        pendingEvent = null
    }

    /**
     * Compares each event's stored flag with manager.verifyEvent; an event stored as true but
     * reported false yields callback(ev, false).
     */
    private fun onCalendarChange() {
        if (trackedEvents.size > 0) {
            for (ev in trackedEvents) {
                val wasInCalendar = ev.isInCalendar
                val isInCalendarNow = manager.verifyEvent(ev)

                if (wasInCalendar != isInCalendarNow) {
                    onCalendarEventChangedCallback?.invoke(ev, isInCalendarNow)
                }
            }
        }
    }

    fun <T : CalendarEvent> trackEvents(events: List<T>) {
        for (ev in events) trackEvent(ev)
    }

    /**
     * Null is ignored, and because trackedEvents is a HashSet, an event equal to one already
     * tracked is not added again.
     */
    fun <T : CalendarEvent> trackEvent(ev: T?) {
        ev?.let { trackedEvents.add(it) }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        frg = null
        onCalendarEventChangedCallback = null
        trackedEvents.clear()
        pendingEvent = null
        calendarObserver?.let { contentResolver.unregisterContentObserver(it) }
    }

    fun setFragment(frg: Fragment?): CalendarDelegate {
        this.frg = frg
        return this
    }

    fun setOnCalendarEventChangedCallback(callback: ((CalendarEvent, Boolean) -> Unit)?): CalendarDelegate {
        onCalendarEventChangedCallback = callback
        return this
    }

    private inner class CalendarObserver(handler: Handler) : ContentObserver(handler) {
        /**
         * Changes that this observer reports about itself are not delivered.
         */
        override fun deliverSelfNotifications(): Boolean = false
        override fun onChange(selfChange: Boolean) = onCalendarChange()
        /**
         * Both onChange overloads end in onCalendarChange, whichever one the platform calls.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) = onChange(selfChange)
    }

    companion object {
        private const val REQUEST_PERMISSION = 11
    }
}
