/*
 * Fetches the info record of one team. withParams stores the team id, and run executes the getInfo
 * request for it and returns the result. The calendar manager is injected and kept in a field.
 */
package ru.pelrorex.modules.match.tasks.team;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public class TeamInfoTask extends TaskBase<TeamInfo> {
   /**
    * Holds the id passed to withParams; it stays 0 if run is called before withParams.
    */
   private long tagId;
   private final OldTeamApi api;
   private final CalendarManager calendarManager;

   @Inject
   public TeamInfoTask(OldTeamApi api, CalendarManager calendarManager) {
      this.api = api;
      this.calendarManager = calendarManager;
   }

   public TeamInfoTask withParams(long tagId) {
      this.tagId = tagId;
      return this;
   }

   protected BaseEvent<TeamInfo> buildEvent() {
      return new TeamInfoTask.Event();
   }

   public TeamInfo run(TaskContext context) throws Exception {
      // Exceptions thrown while executing the request propagate out of run.
      return ApiHelper.execute(this.api.getInfo(this.tagId));
   }

   public static class Event extends BaseEvent<TeamInfo> {
   }
}
