/*
 * Fetches a team's info from TeamApi by tag id, writes its logo URL into the local favorite rows
 * for that team, and returns the same URL as the task result. The caller must call withParams
 * before the task runs, because run and buildEvent both read the stored tagId. The event carries
 * that tagId so listeners can match a result to its team.
 */
package ru.pelrorex.modules.match.tasks.fav;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.Favorite_Table;

public class UpdateFavoriteTeamImageTask extends TaskBase<String> {
    private final TeamApi api;
    /**
     * Holds 0 until withParams is called.
     */
    private long tagId;

    @Inject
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
        // If the API call throws, the exception leaves run before the database update below, so no
        // rows change.
        TeamInfo team = ApiHelper.execute(api.getInfo(tagId));
        // A missing logo becomes an empty string, so the column is never set to null and run never
        // returns null.
        String logo = team.getLogo() != null ? team.getLogo() : "";
        // favorite type 2 is a team
        SQLite.update(Favorite.class).set(Favorite_Table.imageUrl.eq(logo))
                .where(Favorite_Table.type.eq(2)).and(Favorite_Table.tagId.eq(tagId)).execute();
        return logo;
    }

    public static class Event extends BaseEvent<String> {
        public final long tagId;

        public Event(long tagId) {
            this.tagId = tagId;
        }
    }
}
