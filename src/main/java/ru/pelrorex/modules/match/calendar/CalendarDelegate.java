/*
 * Links a fragment to a CalendarManager so a match can be added to or removed from the device
 * calendar. Adding inserts an event and opens it in a viewer. Removing deletes it by match id.
 * When WRITE_CALENDAR is missing, the toggle is stored and replayed once the permission result
 * arrives. The match ids of added events are shared with a content observer on the events table,
 * which reports through Callback each tracked match whose event later disappears. onCreate must
 * run before any toggle, because it supplies the fragment, the callback and the observer, and
 * onDestroy must run when the fragment is destroyed.
 */
package ru.pelrorex.modules.match.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.util.PermissionsHelper;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ToastUtils;

public class CalendarDelegate {

    /**
     * Receives a match id and whether that match now has a calendar event. It is invoked after a
     * replayed toggle with the new state, and with false when the observer finds that a tracked
     * event has gone.
     */
    public interface Callback {

        void onCalendarEventChanged(long matchId, boolean hasEvent);
    }

    private final CalendarManager manager;
    private final PermissionsHelper permissionsHelper;
    private final ContentResolver contentResolver;
    /**
     * Ids of matches whose events were created while the fragment was attached. The list holds no
     * duplicates, and an entry is dropped once its event is no longer found.
     */
    private final List<Long> matchIds = new ArrayList<>();
    private Callback callback;
    /**
     * Holds at most one pending toggle; a later deferToggleOperation replaces an earlier one.
     */
    private ToggleParams toggleParams;
    private CalendarObserver calendarObserver;
    private Fragment fragment;
    /**
     * Ensures the observer is registered at most once and unregistered only when it was
     * registered.
     */
    private boolean registered;

    @Inject
    public CalendarDelegate(Context context, PermissionsHelper permissionsHelper,
                            CalendarManager manager) {
        this.manager = manager;
        this.permissionsHelper = permissionsHelper;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * The observer is bound to the calling thread's looper, so its callbacks run on that thread; a
     * thread with no looper gets no observer.
     */
    public void onCreate(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;

        Looper myLooper = Looper.myLooper();

        if (myLooper != null) {
            calendarObserver = new CalendarObserver(new Handler(myLooper));
        }
    }

    /**
     * Drops the fragment and callback so that late observer or permission events touch neither.
     * The tracked ids are kept.
     */
    public void onDestroy() {
        if (registered) {
            contentResolver.unregisterContentObserver(calendarObserver);
            registered = false;
        }

        fragment = null;
        callback = null;
    }

    public boolean hasPermission() {
        return permissionsHelper.hasPermission(Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * The permission result is expected to be routed back to onRequestPermission.
     */
    public void requestPermission() {
        permissionsHelper.requestPermission(
                fragment, Manifest.permission.WRITE_CALENDAR, 111);
    }

    /**
     * The on flag is the current state. When it is true, the event is deleted by match id and
     * untracked. When it is false, an event is created and shown. For example, match 7 with on
     * false inserts an event, tracks id 7, registers the observer on first use and starts
     * ACTION_VIEW for the new event URI.
     */
    public void toggleCalendarEvent(CalendarManager.Match match, boolean on) throws CalendarNotFoundException {
        Long matchId = match.getId();

        if (on) {
            manager.removeEvent(matchId);
            matchIds.remove(matchId);
        } else {
            // The insert happens before the attachment check, so with a detached fragment the
            // event is created but neither tracked nor opened.
            Uri eventUri = manager.createEventUri(match);

            if (fragment != null && fragment.isAdded()) {
                if (!matchIds.contains(matchId)) {
                    matchIds.add(matchId);
                }

                // Registration waits until something is tracked, so provider changes are ignored
                // while the list is empty.
                if (!registered) {
                    contentResolver.registerContentObserver(CalendarManager.EVENTS_URI, false, calendarObserver);
                    registered = true;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, eventUri);
                fragment.startActivity(intent);
            }
        }
    }

    public void deferToggleOperation(CalendarManager.Match match, boolean on) {
        toggleParams = new ToggleParams(match, on);
    }

    /**
     * Only the first grant result is checked. The pending toggle is cleared whether or not
     * permission was granted, so a denial is never replayed. The callback receives the negated
     * flag, which is the state after the toggle.
     */
    public void onRequestPermission(String[] permissions, int[] grantResults) {
        if (toggleParams != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    toggleCalendarEvent(toggleParams.match, toggleParams.hasCalendarEvent);

                    if (callback != null) {
                        callback.onCalendarEventChanged(
                                toggleParams.match.getId(),
                                !toggleParams.hasCalendarEvent
                        );
                    }
                } catch (CalendarNotFoundException e) {
                    // Reports a missing primary calendar with a toast, the same handling used for
                    // a direct toggle.
                    onCalendarNotFoundException();
                }
            }

            toggleParams = null;
        }
    }

    public void onCalendarNotFoundException() {
        if (fragment != null && fragment.getContext() != null) {
            ToastUtils.show(fragment.getContext(), R.string.toast_calendar_not_found);
        }
    }

    /**
     * Asks the manager which tracked ids no longer have a live event, costing one provider query
     * per id. For example, with tracked ids 3 and 5, after the event for 5 is deleted, getRemoved
     * returns 5, the list becomes 3 alone and the callback gets (5, false). Without a callback the
     * ids are dropped silently.
     */
    protected void onCalendarChange() {
        List<Long> matchIds = this.matchIds;
        int size = matchIds.size();

        if (size > 0) {
            List<Long> removed = manager.getRemoved(matchIds);
            size = removed.size();

            if (size > 0) {
                if (callback != null) {
                    for (int i = 0; i < size; i++) {
                        Long id = removed.get(i);
                        matchIds.remove(id);
                        callback.onCalendarEventChanged(id, false);
                    }
                } else {
                    matchIds.removeAll(removed);
                }
            }
        }
    }

    private static class ToggleParams {
        public final CalendarManager.Match match;
        public final boolean hasCalendarEvent;

        public ToggleParams(CalendarManager.Match match, boolean hasCalendarEvent) {
            this.match = match;
            this.hasCalendarEvent = hasCalendarEvent;
        }
    }

    /**
     * Changes caused by this observer itself are not delivered. Both onChange overloads lead to
     * onCalendarChange, so either dispatch path reaches the same check.
     */
    private class CalendarObserver extends ContentObserver {

        public CalendarObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            onCalendarChange();
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            onChange(selfChange);
        }
    }

}
