/*
 * Deletes matching Favorite rows with a DBFlow Delete, refreshes push subscriptions for types 1
 * and 2, and posts a FavoritesChangedEvent that marks the entry as no longer a favorite.
 * withParams supplies the type, the category, the id, and whether that id is a tag id. run,
 * onSuccess and onFailure all read these fields.
 */
package ru.pelrorex.task.fav;

import com.raizlabs.android.dbflow.sql.language.Delete;

import javax.inject.Inject;

import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.Favorite_Table;
import ru.pelrorex.events.FavoritesChangedEvent;
import ru.pelrorex.push.PushManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.Debug;

public class RemoveFromFavoritesTask implements ITask<Void> {
    private final PushManager pushManager;

    private int type;
    private long categoryId;
    private long id;
    private boolean byTag;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public RemoveFromFavoritesTask(PushManager pushManager){
        this.pushManager = pushManager;
    }

    public RemoveFromFavoritesTask withParams(int type, long categoryId, long id, boolean byTag){
        this.type = type;
        this.categoryId = categoryId;
        this.id = id;
        this.byTag = byTag;
        return this;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // All three conditions must hold. The type and the category must match, and either tagId
        // or objectId must equal id, depending on byTag.
        Delete.table(Favorite.class,
                Favorite_Table.type.eq(type),
                Favorite_Table.categoryId.eq(categoryId),
                byTag ? Favorite_Table.tagId.eq(id) : Favorite_Table.objectId.eq(id)
        );
        // Subscriptions are refreshed after the delete whenever the type is 1 or 2, whether or not
        // any row matched.
        if (type == 1 || type == 2) {
            pushManager.updatePushSubscriptions();
        }
        return null;
    }

    @Override
    public void onSuccess(TaskContext context, Void result) {
        FavoritesChangedEvent event = new FavoritesChangedEvent();
        // When matching by object id, the event gets tag id 0. For example, byTag false with id 42
        // posts tagId 0, not 42.
        event.setTagId(byTag ? id : 0);
        event.setCategoryId(categoryId);
        event.setFavorite(false);
        context.post(event);
    }

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        // The label follows byTag, so the message reads, for example, "Failed to remove favorite
        // with tagId: 7".
        Debug.e(throwable, "Failed to remove favorite with " + (byTag ? "tagId" : "id") +": %d", id);
    }
}
