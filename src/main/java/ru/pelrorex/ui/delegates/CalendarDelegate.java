/*
 * Adds and removes calendar events for matches on behalf of a fragment, including the permission
 * round-trip and watching the calendar for events that disappear. onCreate must come first, since
 * it binds the fragment and callback and builds the content observer, and onDestroy unregisters
 * that observer and drops the references. A toggle that needs permission is stored with
 * deferToggleOperation and replayed from onRequestPermission. Match ids for which an event screen
 * was opened are kept in a list, and on any calendar change the manager reports which of them were
 * removed, so the callback can mark them inactive.
 */
package ru.pelrorex.ui.delegates;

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

import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.impl.CalendarNotFoundException;
import ru.pelrorex.util.PermissionUtils;
import ru.pelrorex.util.ToastUtils;

public class CalendarDelegate {

    /**
     * Ids of matches whose event URI was opened, checked against the calendar on each change; an
     * id is added at most once.
     */
    private final List<Long> matchIds = new ArrayList<>();
    private final CalendarManager manager;
    private final ContentResolver contentResolver;
    private Fragment fragment;
    private ToggleParams toggleParams;
    private Callback callback;
    private CalendarObserver calendarObserver;
    /**
     * Tracks whether calendarObserver is registered, so it is registered once and unregistered
     * only if it was.
     */
    private boolean registered;

    @Inject
    public CalendarDelegate(Context context, CalendarManager manager) {
        this.manager = manager;
        this.contentResolver = context.getContentResolver();
    }

    public void onCreate(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;

        // The observer's handler needs a looper on the calling thread; without one,
        // calendarObserver stays null.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.calendarObserver = new CalendarObserver(new Handler(looper));
        }
    }

    public void onDestroy() {
        if (registered) {
            contentResolver.unregisterContentObserver(calendarObserver);
            registered = false;
        }

        this.fragment = null;
        this.callback = null;
    }

    public boolean hasPermission() {
        return PermissionUtils.hasCalendarPermission(fragment.getContext());
    }

    public void requestPermission() {
        fragment.requestPermissions(new String[] {Manifest.permission.WRITE_CALENDAR}, 111);
    }

    public void toggleCalendarEvent(CalendarManager.Match match, boolean hasCalendarEvent) throws CalendarNotFoundException {
        Long matchId = match.getId();

        // Removal goes straight through the manager. Adding only builds an event URI and opens it
        // with an ACTION_VIEW intent, and does so only while the fragment is attached.
        if (hasCalendarEvent) {
            manager.removeEvent(matchId);
            matchIds.remove(matchId);
        } else {
            Uri eventUri = manager.createEventUri(match);

            if (fragment != null && fragment.isAdded()) {
                if (!matchIds.contains(matchId)) {
                    matchIds.add(matchId);
                }

                // watch the calendar so events removed by the user are reported back
                if (!registered) {
                    contentResolver.registerContentObserver(CalendarManager.EVENTS_URI, false, calendarObserver);
                    registered = true;
                }

                fragment.startActivity(new Intent(Intent.ACTION_VIEW, eventUri));
            }
        }
    }

    public void deferToggleOperation(CalendarManager.Match match, boolean hasCalendarEvent) {
        this.toggleParams = new ToggleParams(match, hasCalendarEvent);
    }

    public void onRequestPermission(String[] permissions, int[] grantResults) {
        // Only a deferred toggle is replayed. The pending params are cleared whether permission
        // was granted or denied, or the toggle threw.
        if (toggleParams != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    toggleCalendarEvent(toggleParams.match, toggleParams.hasCalendarEvent);

                    if (callback != null) {
                        // The reported state is the opposite of the old one, e.g. hasCalendarEvent
                        // true reports active false.
                        callback.onCalendarEventChanged(toggleParams.match.getId(), !toggleParams.hasCalendarEvent);
                    }
                } catch (CalendarNotFoundException e) {
                    onCalendarNotFoundException();
                }
            }

            toggleParams = null;
        }
    }

    public void onCalendarNotFoundException() {
        if (fragment != null && fragment.getContext() != null) {
            ToastUtils.show(fragment.getContext(), 2131166008);
        }
    }

    protected void onCalendarChange() {
        // Each removed id is dropped from the list and reported inactive. Without a callback the
        // ids are only dropped, so later changes do not report them again.
        List<Long> matchIds = this.matchIds;

        if (matchIds.size() > 0) {
            List<Long> removed = manager.getRemoved(matchIds);
            int size = removed.size();

            if (size > 0) {
                if (callback != null) {
                    Long id;
                    for (int i = 0; i < size; i++) {
                        id = removed.get(i);

                        matchIds.remove(id);
                        callback.onCalendarEventChanged(id, false);
                    }
                } else {
                    matchIds.removeAll(removed);
                }
            }
        }
    }

    private class CalendarObserver extends ContentObserver {

        public CalendarObserver(Handler handler) {
            super(handler);
        }

        /**
         * Changes made through this observer itself are not delivered to it.
         */
        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            onCalendarChange();
        }

        /**
         * Forwards to the one-argument overload so both callback forms end in onCalendarChange.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            onChange(selfChange);
        }
    }

    public interface Callback {

        void onCalendarEventChanged(long matchId, boolean active);
    }

    private static class ToggleParams {

        public final CalendarManager.Match match;
        public final boolean hasCalendarEvent;

        public ToggleParams(CalendarManager.Match match, boolean hasCalendarEvent) {
            this.match = match;
            this.hasCalendarEvent = hasCalendarEvent;
        }
    }
}
