/*
 * Fetches a team's info from TeamApi and takes its logo URL. It writes that URL into imageUrl on
 * every Favorite row with type 2 and the given tag id, then returns the URL. The event from
 * buildEvent carries the tag id, so a listener can match the result to its team.
 */
package ru.pelrorex.task.fav;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.team.TeamInfo;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.Favorite_Table;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class UpdateFavoriteTeamImageTask extends TaskBase<String> {

    private final TeamApi api;

    private long tagId;

    @Inject
    @SuppressWarnings("WeakerAccess")
    public UpdateFavoriteTeamImageTask(TeamApi api) {
        this.api = api;
    }

    public UpdateFavoriteTeamImageTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected BaseEvent<String> buildEvent() {
        return new Event(tagId);
    }

    @Override
    public String run(TaskContext context) throws Exception {
        String url;
        // If this call throws, run exits before the update, so no row is changed.
        TeamInfo info = ApiHelper.execute(api.getInfo(tagId));
        if (info.getLogo() != null){
            url = info.getLogo();
        } else {
            // A missing logo is stored and returned as an empty string, not as null.
            url = "";
        }
        // Only rows of type 2 are touched, and every row with this tag id is updated, not just
        // one.
        SQLite.update(Favorite.class)
                .set(Favorite_Table.imageUrl.eq(url))
                .where(Favorite_Table.type.eq(2))
                .and(Favorite_Table.tagId.eq(tagId))
                .execute();
        return url;
    }

    public static class Event extends BaseEvent<String> {
        /**
         * Copied from the task's tagId when buildEvent runs.
         */
        public final long tagId;

        public Event(long tagId) {
            this.tagId = tagId;
        }
    }

}
