/*
 * Brings the push server's team and event subscriptions in line with the user's local favourites.
 * It fetches the server lists for the token and gathers local favourite team and event ids for
 * football and hockey. It then sends one SUBSCRIBE request for ids missing on the server and one
 * UNSUBSCRIBE request for ids the server has but the device no longer does. Either request is sent
 * only when it has something to carry. Results go back to PushManager through onSuccess and
 * onFailure.
 */
package ru.pelrorex.push;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.api.PushApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.push.obj.Subscriptions;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.Debug;

class UpdatePushSubscriptionsTask implements ITask<Void> {

    /**
     * The sports whose favourites are synced; ids from all of them are merged into one team list
     * and one event list.
     */
    private long [] categories;

    private final PushApi api;
    private final PushPreferences prefs;
    private final FavoritesManager favManager;
    private final PushManager pushManager;

    @Inject
    public UpdatePushSubscriptionsTask(PushApi api, PushPreferences prefs, PushManager pushManager, FavoritesManager favManager) {
        this.categories = new long[] {
                Categories.FOOTBALL.id,
                Categories.HOCKEY.id,
        };

        this.api = api;
        this.prefs = prefs;
        this.favManager = favManager;
        this.pushManager = pushManager;
    }

    /**
     * Cutoff for the event query: the current time minus seven days.
     */
    public static long getSkipMatchTime() {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
    }

    @Override
    public Void run(TaskContext tc) throws Exception {
        final String token = prefs.getPushToken();
        final Subscriptions allSubscriptions = api.getAllSubscriptions("https://www.push-host.example", token);

        long [] localTeams = new long[] {};
        long [] localEvents = new long[] {};

        for (long category : categories) {
            // Team ids come from the first query and event ids from the second. Only the event
            // query is limited by getSkipMatchTime, so older events drop out of the local list.
            final long [] teams = favManager.getIds(2, category, true);
            final long [] events = favManager.getIds(1, category, false, getSkipMatchTime());

            localTeams = CollectionUtils.concat(localTeams, teams);
            localEvents = CollectionUtils.concat(localEvents, events);
        }

        // For example, local teams {1, 2, 3} and server teams {2, 4} give teamsToAdd {1, 3} and
        // teamsToDelete {4}.
        final long [] teamsToAdd = getToAdd(localTeams, allSubscriptions.getTeams());
        final long [] eventsToAdd = getToAdd(localEvents, allSubscriptions.getEvents());
        final long [] teamsToDelete = getToRemove(localTeams, allSubscriptions.getTeams());
        final long [] eventsToDelete = getToRemove(localEvents, allSubscriptions.getEvents());

        // The subscribe request runs before the unsubscribe request. If it throws, the unsubscribe
        // is never sent and onFailure schedules the whole task again.
        if (!(teamsToAdd.length == 0 && eventsToAdd.length == 0)) {
            final PushRequest.Builder addRequestBuilder = new PushRequest.Builder().setToken(token);

            // Empty lists are left out of the request, so the serializer omits that optional key
            // entirely.
            if (teamsToAdd.length != 0) {
                addRequestBuilder.setTeamIds(teamsToAdd);
            }

            if (eventsToAdd.length != 0) {
                addRequestBuilder.setEvents(eventsToAdd);
            }

            final String response = api.execute("https://www.push-host.example", PushApi.Method.SUBSCRIBE, addRequestBuilder.build());
            Debug.i("response: %s", response);
        }

        if (!(teamsToDelete.length == 0 && eventsToDelete.length == 0)) {
            final PushRequest.Builder removeRequestBuilder = new PushRequest.Builder().setToken(token);

            if (teamsToDelete.length != 0) {
                removeRequestBuilder.setTeamIds(teamsToDelete);
            }

            if (eventsToDelete.length != 0) {
                removeRequestBuilder.setEvents(eventsToDelete);
            }

            final String response = api.execute("https://www.push-host.example", PushApi.Method.UNSUBSCRIBE, removeRequestBuilder.build());
            Debug.i("response: %s", response);
        }

        return null;
    }

    @Override
    public void onSuccess(TaskContext taskContext, Void aVoid) {
        pushManager.confirmSubscriptionsUpdate();
    }

    @Override
    public void onFailure(TaskContext taskContext, Throwable throwable) {
        Logger.error("Exception while subscribing", throwable);
        pushManager.scheduleSubscriptionsRepeat();
    }

    /**
     * Returns the local ids absent from the server list. An empty server list returns the local
     * array itself, and an empty local list returns an empty array. Lookups use List.contains, so
     * the work grows with the product of both lengths.
     */
    private long [] getToAdd(long [] local, long [] server) {
        if (CollectionUtils.isEmpty(server)) {
            return local;
        }

        if (CollectionUtils.isEmpty(local)) {
            local = CollectionUtils.EMPTY_LONG_ARRAY;
        } else {
            final List<Long> result = new ArrayList<>();
            final List<Long> listServer = arrayToList(server);

            for (long i : local) {
                if (!listServer.contains(i)) {
                    result.add(i);
                }
            }

            local = listToArray(result);
        }

        return local;
    }

    /**
     * Returns the server ids absent from the local list. An empty server list means nothing to
     * remove. An empty local list means every server id is removed: for example, no favourites and
     * server events {5, 6} give {5, 6}.
     */
    private long [] getToRemove(long [] local, long [] server) {
        if (CollectionUtils.isEmpty(server)) {
            return CollectionUtils.EMPTY_LONG_ARRAY;
        }

        if (CollectionUtils.isEmpty(local)) {
            return server;
        }

        final List<Long> result = new ArrayList<>();
        final List<Long> listLocal = arrayToList(local);

        for (long i : server) {
            if (!listLocal.contains(i)) {
                result.add(i);
            }
        }

        return listToArray(result);
    }

    /**
     * Boxes the ids so that List.contains can be used for membership checks.
     */
    private List<Long> arrayToList(long [] arr) {
        final List<Long> result = new ArrayList<>();

        for (long i : arr) {
            result.add(i);
        }

        return result;
    }

    private long [] listToArray(List<Long> list) {
        final long [] arr = new long[list.size()];

        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get(i);
        }

        return arr;
    }

}
