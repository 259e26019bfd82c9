/*
 * Fetches a team's players and flattens them into list items, with a section header followed by
 * the player items for each position group. withParams supplies the team id to fetch and a
 * category id used to map each player's numeric amplua to an Amplua value. run returns an empty
 * list when the API result is empty. Otherwise the players are sorted by raw amplua, and
 * consecutive players with the same mapped Amplua form one group. Players whose id and tag id are
 * both zero are left out of their group.
 */
package ru.pelrorex.modules.match.tasks.team;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.team.TeamPlayer;
import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.match.entities.Amplua;
import ru.pelrorex.modules.match.ui.items.team.TeamLineUpPlayerItem;
import ru.pelrorex.modules.match.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.modules.match.util.FlagExtensions;
import ru.pelrorex.modules.utils.CollectionUtils;

public class TeamLineUpFragmentTask extends TaskBase<List<Item>> {
   private long categoryId;
   private long tagId;
   /**
    * Orders players ascending by raw amplua number so that players of one position sit next to
    * each other before grouping.
    */
   private Comparator<TeamPlayer> byAmplua = new Comparator<TeamPlayer>() {
      public int compare(TeamPlayer lhs, TeamPlayer rhs) {
         return lhs.getAmplua() - rhs.getAmplua();
      }
   };
   private final TeamApi api;
   private final Resources res;

   @Inject
   public TeamLineUpFragmentTask(TeamApi api, Resources res) {
      this.api = api;
      this.res = res;
   }

   public TeamLineUpFragmentTask withParams(long categoryId, long tagId) {
      this.categoryId = categoryId;
      this.tagId = tagId;
      return this;
   }

   protected BaseEvent<List<Item>> buildEvent() {
      return new TeamLineUpFragmentTask.Event();
   }

   public List<Item> run(TaskContext context) throws Exception {
      TeamPlayer[] players = ApiHelper.execute(this.api.getPlayers(this.tagId));
      // The empty branch returns Collections.emptyList, which cannot be modified, while build
      // returns a modifiable ArrayList.
      return CollectionUtils.isEmpty(players) ? Collections.emptyList() : this.build(players);
   }

   // groups players by amplua, each non-empty group preceded by a section header
   private List<Item> build(TeamPlayer[] players) {
      // Sorts the array returned by the API in place.
      Arrays.sort(players, this.byAmplua);
      List<Item> result = new ArrayList<>();
      // Starting from UNKNOWN, the first player with another Amplua flushes an empty group, so no
      // header is added. For example, amplua values mapping to A, A, B yield header A, p1, p2,
      // header B, p3.
      Amplua groupAmplua = Amplua.UNKNOWN;
      List<Item> group = new ArrayList<>();

      for (TeamPlayer player : players) {
         Amplua playerAmplua = Amplua.get(this.categoryId, player.getAmplua());
         // On a change of Amplua, the finished group is emitted under its header; a group whose
         // players were all skipped gets no header.
         if (playerAmplua != groupAmplua) {
            if (group.size() > 0) {
               result.add(this.buildSection(groupAmplua));
               result.addAll(group);
            }

            groupAmplua = playerAmplua;
            group = new ArrayList<>();
         }

         // Skipped players still take part in grouping, because the Amplua switch above happens
         // before this check.
         if (player.getId() != 0L || player.getTagId() != 0L) {
            group.add(buildPlayerItem(player));
         }
      }

      // The final group has no following change of Amplua to trigger its flush, so it is emitted
      // here.
      if (group.size() > 0) {
         result.add(this.buildSection(groupAmplua));
         result.addAll(group);
      }

      return result;
   }

   private Item buildSection(Amplua amplua) {
      String sectionName = this.res.getString(amplua.getNameResId());
      return new TeamLineUpSectionItem(sectionName);
   }

   private static Item buildPlayerItem(TeamPlayer player) {
      TeamLineUpPlayerItem item = new TeamLineUpPlayerItem();
      item.setTagId(player.getTagId());
      // trim requires a non-null name from the API.
      item.setName(player.getName().trim());
      // A number of 0 or less is shown as "-", while 7 is shown as "7".
      item.setNumber(player.getNumber() > 0 ? String.valueOf(player.getNumber()) : "-");
      item.setLogoUrl(player.getPhoto());
      item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
      // The values array is filled in the order age, weight, height.
      item.setValues(new String[]{player.getAge(), player.getWeight(), player.getHeight()});
      return item;
   }

   public static class Event extends BaseEvent<List<Item>> {
   }
}
