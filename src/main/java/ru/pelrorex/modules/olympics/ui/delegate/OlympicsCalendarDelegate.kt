/*
 * Lets a fragment add schedule items to the device calendar and remove them, running the calendar
 * permission flow when needed. It also keeps each item's isInCalendar flag in step with the
 * calendar. The host calls onCreate first, onCreateView and onDestroyView around its view, and
 * onDestroy last. The host must also forward permission results to onPermissionResult. Items in
 * the calendar are tracked in addedEvents, which is filled by setItems and by adding events. A
 * content observer, registered only once permission is held, reverts tracked items whose event has
 * gone. Each change goes both to the Callback and out on changes.
 */
package ru.pelrorex.modules.olympics.ui.delegate

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.calendar.MutableCalendarEvent
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.olympics.R
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem
import ru.pelrorex.modules.olympics.util.CalendarManager
import ru.pelrorex.modules.olympics.util.CalendarManagerBase
import ru.pelrorex.modules.olympics.util.CalendarNotFoundException
import ru.pelrorex.modules.utils.PermissionUtils
import timber.log.Timber

class OlympicsCalendarDelegate<T : MutableCalendarEvent> @Inject constructor(
        ctx: Context,
        private val preferences: AppPreferences,
        private val manager: CalendarManagerBase
) {
    private val contentResolver: ContentResolver = ctx.contentResolver
    /**
     * Only these items are checked when the calendar changes, so an untracked item is never
     * cleared if its event is deleted elsewhere.
     */
    private val addedEvents = mutableListOf<T>()
    /**
     * Set in onCreate and cleared in onDestroy. Several methods dereference it with !!, so they
     * must run only between those calls.
     */
    private var frg: Fragment? = null
    private var callback: Callback<T>? = null
    private var calendarObserver: CalendarObserver? = null
    private var snackView: View? = null
    /**
     * Holds the item whose toggle waits on the system permission dialog. onPermissionResult
     * ignores results while this is null.
     */
    private var toggleParams: ToggleParams<T>? = null
    /**
     * Item remembered when the rationale dialog is shown, so a positive answer can retry the
     * request for it.
     */
    private var toggleCalendarEventItem: T? = null
    /**
     * tryEmit never suspends. Values emitted while nothing collects are lost, because there is no
     * replay. When five values are already waiting, further ones are refused.
     */
    private val _changes = MutableSharedFlow<ScheduleItem>(extraBufferCapacity = 5)
    val changes: SharedFlow<ScheduleItem> = _changes.asSharedFlow()

    fun onCreate(frg: Fragment, callback: Callback<T>) {
        this.frg = frg
        this.callback = callback
        // On a positive rationale answer, a stored permanent denial sends the user to settings.
        // Otherwise the system request is made again for the remembered item.
        frg.childFragmentManager.setFragmentResultListener(REQUEST_KEY_PERMISSIONS, frg) { _, result ->
            if (MessageDialogFragment.getAction(result).isPositive) {
                if (isPermissionDeniedForever) {
                    PermissionUtils.navigateToSettings(frg.activity)
                } else {
                    toggleCalendarEventItem?.let { requestPermission(it) }
                }
            }
        }
        // When permission is already held, observing starts now; otherwise it starts once
        // onPermissionResult sees a grant.
        if (hasPermission()) registerCalendarObserver()
    }

    fun onCreateView(snackView: View?) {
        this.snackView = snackView
    }

    fun onDestroyView() {
        snackView = null
    }

    fun onDestroy() {
        frg = null
        callback = null
        addedEvents.clear()
        // The observer exists only once permission is granted, so nothing is unregistered
        // if permission was never granted.
        calendarObserver?.let { contentResolver.unregisterContentObserver(it) }
        calendarObserver = null
    }

    private fun registerCalendarObserver() {
        // Observer callbacks run on the calling thread's looper, and a thread without one
        // registers nothing. The null check stops a second grant from registering twice.
        val looper = Looper.myLooper()
        if (looper != null && calendarObserver == null) {
            calendarObserver = CalendarObserver(Handler(looper)).also {
                contentResolver.registerContentObserver(CalendarManager.EVENTS_URI, false, it)
            }
        }
    }

    private fun hasPermission(): Boolean = PermissionUtils.hasCalendarPermission(
            frg!!.context,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    )

    /**
     * True when the system asks for an explanation, or when the stored flag marks a permanent
     * denial. In that case the dialog leads to settings.
     */
    private fun needRationale(): Boolean = PermissionUtils.shouldShowCalendarRationale(frg!!.activity) || isPermissionDeniedForever

    fun toggleCalendarEvent(item: T?) {
        // Does nothing unless the fragment is attached, and a null item is ignored.
        if (frg?.isAdded != true) return
        item ?: return

        if (hasPermission()) {
            // Holding the permission clears any stored permanent denial.
            setPermissionDeniedForever(false)
            if (item.isInCalendar) {
                // Removal clears the flag, deletes the event by its id and stops tracking the
                // item. It then shows a snackbar, calls the callback and emits the change.
                item.isInCalendar = false
                manager.removeEvent(item.calendarEventId)
                addedEvents.remove(item)
                eventRemovedSnack()
                callback?.onCalendarEventChanged(item, false)
                postEvent(item)
            } else {
                // When no calendar is found, a snackbar is shown and the item is left unchanged.
                val uri = try {
                    manager.createEventUri(item)
                } catch (e: CalendarNotFoundException) {
                    noCalendarSnack()
                    return
                }
                // The check keeps an item from being tracked twice, since setItems may already
                // have added it.
                if (!addedEvents.contains(item)) {
                    addedEvents.add(item)
                }
                // The item is marked and reported as added before the calendar app opens. If its
                // event is missing at a later calendar change, onCalendarChange reverts it.
                item.isInCalendar = true
                callback?.onCalendarEventChanged(item, true)
                postEvent(item)

                // Opens the event URI with the item's start and end times. A device with no app to
                // handle it only logs the error.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, item.calendarEventTimeStart)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, item.calendarEventTimeEnd)
                }
                if (frg?.context != null) {
                    try {
                        frg!!.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                }
            }
        } else if (frg!!.isAdded) {
            if (needRationale()) {
                showPermissionRationale(item)
            } else {
                requestPermission(item)
            }
        }
    }

    /**
     * Requested through the fragment, so the fragment receives the result and must pass it to
     * onPermissionResult.
     */
    private fun requestPermission(item: T) {
        toggleParams = ToggleParams(item)
        frg!!.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), REQUEST_CODE_CALENDAR_PERMISSIONS)
    }

    fun onPermissionResult(grantResults: IntArray) {
        if (toggleParams == null) return
        if (grantResults.isNotEmpty()) {
            // Only the first result is checked, which is the READ_CALENDAR grant given the order
            // of the request.
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                    registerCalendarObserver()
                    preferences.setPermissionDeniedForever(Manifest.permission.WRITE_CALENDAR, false)
                    // After a grant the pending toggle is replayed, so the user's original tap
                    // takes effect.
                    toggleCalendarEvent(toggleParams!!.item)
                }
                // A denial with no rationale to show is stored as permanent, so the next positive
                // rationale answer opens settings.
                PackageManager.PERMISSION_DENIED -> if (!needRationale()) setPermissionDeniedForever(true)
            }
        }
        toggleParams = null
    }

    /**
     * One flag, kept under the WRITE_CALENDAR key, stands for both calendar permissions.
     */
    private val isPermissionDeniedForever: Boolean
        get() = preferences.isPermissionDeniedForever(Manifest.permission.WRITE_CALENDAR)

    private fun setPermissionDeniedForever(value: Boolean) {
        preferences.setPermissionDeniedForever(Manifest.permission.WRITE_CALENDAR, value)
    }

    /**
     * Each tracked item whose event id no longer exists is untracked, unflagged and reported as
     * removed.
     */
    private fun onCalendarChange() {
        if (addedEvents.isNotEmpty()) {
            getRemoved().takeIf { it.isNotEmpty() }?.let {
                for (removed in it) {
                    addedEvents.remove(removed)
                    removed.isInCalendar = false
                    callback?.onCalendarEventChanged(removed, false)
                    postEvent(removed)
                }
            }
        }
    }

    /**
     * Missing items are gathered first and removed from addedEvents afterwards, because removing
     * while iterating over the list would throw.
     */
    private fun getRemoved(): List<T> {
        val removed = mutableListOf<T>()
        for (event in addedEvents) {
            if (!manager.existsEvent(event.calendarEventId)) {
                removed.add(event)
            }
        }
        return removed
    }

    private fun postEvent(item: T) {
        // The cast needs every T to also be a ScheduleItem at runtime; otherwise it throws.
        _changes.tryEmit(item as ScheduleItem)
    }

    private fun showPermissionRationale(item: T) {
        toggleCalendarEventItem = item
        MessageDialogFragment.create(
                context = frg!!.requireContext(),
                requestKey = REQUEST_KEY_PERMISSIONS,
                titleRes = R.string.need_permission,
                messageRes = R.string.need_permission_calendar
        ).show(frg!!.childFragmentManager, null)
    }

    private fun noCalendarSnack() {
        if (canShowSnack()) {
            Snackbar.make(snackView!!, R.string.error_calendar_not_found, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun eventRemovedSnack() {
        if (canShowSnack()) {
            Snackbar.make(snackView!!, R.string.event_removed_from_calendar, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Both snackbars need an attached fragment and a live view.
     */
    private fun canShowSnack(): Boolean {
        return frg?.isAdded == true && snackView != null
    }

    /**
     * Seeds tracking with items already marked as in the calendar, so their deletion can be
     * noticed later. A null list is ignored.
     */
    fun setItems(items: List<T>?) {
        items ?: return
        for (item in items) {
            if (item.isInCalendar) addedEvents.add(item)
        }
    }

    private inner class CalendarObserver(handler: Handler) : ContentObserver(handler) {
        /**
         * Changes made through this observer itself are not delivered to it.
         */
        override fun deliverSelfNotifications(): Boolean = false

        override fun onChange(selfChange: Boolean) {
            onCalendarChange()
        }

        /**
         * Routes the URI variant into the one-argument form, so both ways the platform reports a
         * change end in onCalendarChange.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            onChange(selfChange)
        }
    }

    fun interface Callback<T> {
        fun onCalendarEventChanged(item: T, inCalendar: Boolean)
    }

    private class ToggleParams<T>(val item: T)

    companion object {
        private const val REQUEST_KEY_PERMISSIONS = "REQUEST_KEY_PERMISSIONS"
        /**
         * Request code sent with the system permission request.
         */
        private const val REQUEST_CODE_CALENDAR_PERMISSIONS = 11
    }
}
