/*
 * Refreshes the stored logo of one favorite team. run fetches the team's info from OldTeamApi
 * through ApiHelper and writes the logo URL into every Favorite row of type 1 with that tagId. It
 * then returns the URL, and buildEvent tags the result event with the same id so listeners can
 * match it to the team.
 */
package ru.pelrorex.modules.match.legacy.tasks.fav;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.Favorite_Table;

public class UpdateFavoriteTeamImageTask extends TaskBase<String> {

	public static class Event extends BaseEvent<String> {
		public final long tagId;

		public Event(long tagId) {
			this.tagId = tagId;
		}
	}

	private final OldTeamApi api;

	private long tagId;

	@Inject
	public UpdateFavoriteTeamImageTask(OldTeamApi api) {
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
		TeamInfo info = ApiHelper.execute(api.getInfo(tagId));

		// A missing logo is stored and returned as an empty string rather than null.
		String iconUrl = (info.getLogo() != null) ? info.getLogo() : "";

		// favorite type 1 is a team
		SQLite.update(Favorite.class)
				.set(Favorite_Table.imageUrl.eq(iconUrl))
				.where(Favorite_Table.type.eq(1))
				.and(Favorite_Table.tagId.eq(tagId))
				.execute();

		return iconUrl;
	}
}
