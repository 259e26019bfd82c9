/*
 * Fetches matches for one kind of favorite (matches, teams or tournaments) and hands them to a
 * shared FavoritesPostAction. FavoriteMatchesTask creates one subtask per non-empty favorite kind,
 * calls withParams and setPostAction, then submits it to the executor. run picks the MatchApi call
 * from the favorite type of the first list entry. On failure it posts a FavoriteMatchesTask.Event
 * carrying the error instead of reporting progress.
 */
package ru.pelrorex.modules.match.tasks.center;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.storage.model.match.Favorite;

class FavoriteMatchesSubtask implements ITask<Void> {
    private final MatchApi api;
    private long categoryId;
    private List<Favorite> favorites;
    private FavoritesPostAction action;
    private Date date;

    @Inject
    public FavoriteMatchesSubtask(MatchApi api) {
        this.api = api;
    }

    /**
     * Favorites is expected to be non-empty and to hold a single favorite type, since run reads
     * the type from its first element only.
     */
    public FavoriteMatchesSubtask withParams(long categoryId, List<Favorite> favorites, Date date) {
        this.categoryId = categoryId;
        this.favorites = favorites;
        this.date = date;

        return this;
    }

    public void setPostAction(FavoritesPostAction action) {
        this.action = action;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // Without a post action the subtask does no network work and returns null.
        if (action != null) {
            int type = favorites.get(0).getType();
            long[] ids = toIds(favorites);
            MatchDTO[] matches = null;

            // favorite types: 1 - matches, 2 - teams, 3 - tournaments
            if (type == 1) {
                matches = api.get(ids, date);
            } else if (type == 2) {
                matches = api.getByTeams(categoryId, ids, date);
            } else if (type == 3) {
                matches = api.getByTournaments(categoryId, ids, date);
            }

            // An unknown type or a null API result becomes an empty array, so the post action
            // still counts this subtask down.
            if (matches == null) {
                matches = new MatchDTO[0];
            }

            action.call(new FavoritesPostAction.Progress(type, ids, matches));
        }

        return null;
    }

    @Override
    public void onSuccess(TaskContext context, Void result) {}

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        FavoriteMatchesTask.Event event = new FavoriteMatchesTask.Event(categoryId, date);
        event.setThrowable(throwable);

        context.post(event);
    }

    private static long[] toIds(List<Favorite> favorites) {
        long[] ids = new long[favorites.size()];

        int i = 0;
        for (Favorite favorite : favorites) {
            ids[i++] = favorite.getObjectId();
        }

        return ids;
    }
}
