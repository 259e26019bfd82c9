/*
 * Fetches the calendar seasons of one team through the team API. withParams stores the team id,
 * and run executes the API call for that id and returns the season array as the task result.
 */
package ru.pelrorex.modules.match.tasks.team;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamCalendarSeason;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public class TeamCalendarSeasonsTask extends TaskBase<TeamCalendarSeason[]> {
   /**
    * Holds the id passed to withParams; it stays 0 if run is called before withParams.
    */
   private long tagId;
   private final OldTeamApi api;

   @Inject
   public TeamCalendarSeasonsTask(OldTeamApi api) {
      this.api = api;
   }

   public TeamCalendarSeasonsTask withParams(long teamId) {
      this.tagId = teamId;
      return this;
   }

   protected BaseEvent<TeamCalendarSeason[]> buildEvent() {
      return new TeamCalendarSeasonsTask.Event();
   }

   public TeamCalendarSeason[] run(TaskContext context) throws Exception {
      // ApiHelper.execute runs the request built by getCalendarSeasons, and any exception it
      // throws propagates out of run.
      return ApiHelper.execute(this.api.getCalendarSeasons(this.tagId));
   }

   public static class Event extends BaseEvent<TeamCalendarSeason[]> {
   }
}
