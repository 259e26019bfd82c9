/*
 * Loads the favorite matches for one category and date by fanning out one FavoriteMatchesSubtask
 * per favorite type that has entries. The subtasks share a single FavoritesPostAction whose
 * countdown equals the number of subtasks, so the merged FavoriteMatchesTask.Event is posted once
 * all of them report. When no type has favorites, the event is posted right away with an empty
 * list.
 */
package ru.pelrorex.modules.match.tasks.center;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;

public class FavoriteMatchesTask implements ITask<Void> {
    private final FavoritesManager favManager;
    private final EventManager eventManager;
    private final MatchBuilder builder;
    private final TaskExecutor executor;
    /**
     * A Provider rather than one instance, because each favorite type needs its own subtask object
     * with its own parameters.
     */
    private final Provider<FavoriteMatchesSubtask> subtasks;
    private Date date;
    private long categoryId;

    @Inject
    public FavoriteMatchesTask(FavoritesManager favManager, MatchBuilder builder, TaskExecutor executor,
                               EventManager eventManager, Provider<FavoriteMatchesSubtask> subtasks) {
        this.builder = builder;
        this.subtasks = subtasks;
        this.executor = executor;
        this.favManager = favManager;
        this.eventManager = eventManager;
    }

    public FavoriteMatchesTask withParams(long categoryId, Date date) {
        this.categoryId = categoryId;
        this.date = date;

        return this;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // Capacity 3 matches the three favorite types looped over below.
        List<FavoriteMatchesSubtask> tasks = new ArrayList<>(3);

        // favorite types: 1 - matches, 2 - teams, 3 - tournaments
        for (int type : new int[]{1, 2, 3}) {
            List<Favorite> favorites = favManager.getFavorites(type, categoryId);

            if (!CollectionUtils.isEmpty(favorites)) {
                tasks.add(subtasks.get().withParams(categoryId, favorites, date));
            }
        }

        if (CollectionUtils.isEmpty(tasks)) {
            Event event = new Event(categoryId, date);
            event.setValue(Collections.<Match>emptyList());

            eventManager.post(event);
        } else {
            // The countdown is fixed before any subtask is submitted, so an early-finishing
            // subtask cannot trigger the merge too soon; e.g. with only team and tournament
            // favorites the countdown is 2, and the second call posts the event.
            FavoritesPostAction action = new FavoritesPostAction(eventManager, builder)
                    .withParams(categoryId, date, tasks.size());

            // setPostAction must come before execute, because a subtask whose action is null skips
            // all its work.
            for (FavoriteMatchesSubtask task : tasks) {
                task.setPostAction(action);
                executor.execute(task);
            }
        }

        return null;
    }

    @Override
    public void onSuccess(TaskContext context, Void result) {
    }

    /**
     * Left empty; subtask failures are posted by the subtasks themselves.
     */
    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
    }

    public static class Event extends BaseEvent<List<Match>> {
        public final Date date;
        public final long categoryId;

        Event(long categoryId, Date date) {
            this.date = date;
            this.categoryId = categoryId;
        }
    }
}
