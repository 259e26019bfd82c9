/*
 * Loads a team's match calendar for a season and an optional year. withParams sets the team id,
 * the season id and the year. run calls the suspending API method inside runBlocking, so the
 * calling thread waits for the list, and then copies the list into an array.
 */
package ru.pelrorex.modules.match.tasks.team;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.api.TeamApi;

public class TeamCalendarTask extends TaskBase<TeamMatch[]> {
   private long tagId;
   private int seasonId;
   /**
    * Boxed so that it can be null; it is passed unchanged to getCalendar.
    */
   private Integer year;
   private final TeamApi api;

   @Inject
   public TeamCalendarTask(TeamApi api) {
      this.api = api;
   }

   public TeamCalendarTask withParams(long tagId, int seasonId, Integer year) {
      this.tagId = tagId;
      this.seasonId = seasonId;
      this.year = year;
      return this;
   }

   protected BaseEvent<TeamMatch[]> buildEvent() {
      return new TeamCalendarTask.Event();
   }

   public TeamMatch[] run(TaskContext context) throws Exception {
      // runBlocking with the empty coroutine context runs the lambda and blocks the current thread
      // until it completes; the third getCalendar argument is always null here.
      return BuildersKt.<List<TeamMatch>>runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> this.api.getCalendar(this.tagId, this.seasonId, null, this.year, continuation))
            .toArray(new TeamMatch[0]);
   }

   public static class Event extends BaseEvent<TeamMatch[]> {
   }
}
