/*
 * Fetches a team's statistics seasons, removes the seasons that have no tournaments, and reverses
 * the order of the rest. withParams stores the team id used by run. A null response is returned as
 * null without filtering.
 */
package ru.pelrorex.modules.match.tasks.team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class TeamStatSeasonsTask extends TaskBase<Season[]> {
   /**
    * Holds the id passed to withParams; it stays 0 if run is called before withParams.
    */
   private long tagId;
   private final OldTeamApi api;

   @Inject
   public TeamStatSeasonsTask(OldTeamApi api) {
      this.api = api;
   }

   public TeamStatSeasonsTask withParams(long tagId) {
      this.tagId = tagId;
      return this;
   }

   protected BaseEvent<Season[]> buildEvent() {
      return new TeamStatSeasonsTask.Event();
   }

   public Season[] run(TaskContext context) throws Exception {
      Season[] seasons = ApiHelper.execute(this.api.getStatSeasons(this.tagId));
      if (seasons != null) {
         seasons = filter(seasons);
         // Arrays.asList is backed by the array, so reversing the list reverses the seasons array
         // itself, e.g. [a, b, c] becomes [c, b, a]. When nothing was filtered, this is the array
         // from the response.
         Collections.reverse(Arrays.asList(seasons));
      }

      return seasons;
   }

   // drops seasons without tournaments; returns the same array if nothing was dropped
   private static Season[] filter(Season[] seasons) {
      List<Season> result = new ArrayList<>();

      for (Season season : seasons) {
         if (!CollectionUtils.isEmpty(season.getTournaments())) {
            result.add(season);
         }
      }

      // With three seasons and one of them empty, a new array of two is returned; with none empty,
      // the original array is returned unchanged.
      return result.size() != seasons.length ? result.toArray(new Season[result.size()]) : seasons;
   }

   public static class Event extends BaseEvent<Season[]> {
   }
}
