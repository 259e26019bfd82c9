/*
 * Saves a Favorite supplied through withParams unless a matching entry already exists, refreshes
 * push subscriptions for types 1 and 2, and then posts a FavoritesChangedEvent. withParams must be
 * called before run, onSuccess or onFailure, because all three read the favorite field that it
 * sets.
 */
package ru.pelrorex.task.fav;

import javax.inject.Inject;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.events.FavoritesChangedEvent;
import ru.pelrorex.push.PushManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.Debug;
import ru.pelrorex.util.FavoriteHelper;

public class AddToFavoritesTask implements ITask<Void> {

    private final PushManager pushManager;
    private FavoritesManager favManager;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public AddToFavoritesTask(PushManager pushManager, FavoritesManager favManager) {
        this.pushManager = pushManager;
        this.favManager = favManager;
    }

    /**
     * Null until withParams assigns it. The task keeps this same object for every later callback.
     */
    private Favorite favorite;

    public AddToFavoritesTask withParams(Favorite favorite){
        this.favorite = favorite;
        return this;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // The duplicate-check key depends on the type. For a type that FavoriteHelper.checkByTag
        // accepts, the tag id is compared; for any other type, the object id is.
        long id;
        if (FavoriteHelper.checkByTag(favorite.getType())){
            id = favorite.getTagId();
        } else {
            id = favorite.getObjectId();
        }

        // Saving only when no match exists keeps a repeated add from writing a second row. Push
        // subscriptions are refreshed only after an actual save.
        if (!favManager.isFavorite(favorite.getType(), id)){
            favorite.save();
            if (favorite.getType() == 1 || favorite.getType() == 2) {
                pushManager.updatePushSubscriptions();
            }
        }
        return null;
    }

    @Override
    public void onSuccess(TaskContext context, Void result) {
        // The event takes its tag and category ids from the favorite. It is posted whether or not
        // run wrote a new row.
        FavoritesChangedEvent event = new FavoritesChangedEvent();
        event.setFavorite(true);
        event.setTagId(favorite.getTagId());
        event.setCategoryId(favorite.getCategoryId());
        context.post(event);
    }

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        Debug.e(throwable, "Exception adding favorite: %s", favorite);
    }
}
