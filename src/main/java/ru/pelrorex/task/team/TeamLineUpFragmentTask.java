/*
 * Loads a team's players for one tag and turns them into a flat list of display items for a
 * line-up screen, with a section heading before each run of players who share a position.
 * withParams stores the category and tag, then run fetches the players through TeamApi and passes
 * any non-empty array to build. build sorts by the raw position code, maps each code to an Amplua
 * for the category, and emits a section item followed by its player items whenever the mapped
 * position changes. The resulting list reaches listeners through the task's Event.
 */
package ru.pelrorex.task.team;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.team.TeamPlayer;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.team.TeamLineUpPlayerItem;
import ru.pelrorex.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.util.CollectionUtils;

public class TeamLineUpFragmentTask extends TaskBase<List<Item>> {

    public static class Event extends BaseEvent<List<Item>> { }

    private long categoryId;
    private long tagId;

    private final TeamApi api;
    private final Resources res;

    @Inject
    public TeamLineUpFragmentTask(TeamApi api, Resources res) {
        this.api = api;
        this.res = res;
    }

    /**
     * Must be called before run: tagId selects whose players are requested, while categoryId only
     * affects how position codes map to Amplua. Returns this for chaining.
     */
    public TeamLineUpFragmentTask withParams(long categoryId, long tagId) {
        this.categoryId = categoryId;
        this.tagId = tagId;

        return this;
    }

    @Override
    protected BaseEvent<List<Item>> buildEvent() {
        return new Event();
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        TeamPlayer[] players = ApiHelper.execute(api.getPlayers(tagId));
        // An empty answer gives an immutable empty list rather than a list with no sections.
        return CollectionUtils.isEmpty(players) ? Collections.<Item> emptyList() : build(players);
    }

    /**
     * Orders players by ascending raw position code, so players who share a code sit next to each
     * other, which the grouping in build relies on.
     */
    private Comparator<TeamPlayer> byAmplua = new Comparator<TeamPlayer>() {
        @Override
        public int compare(TeamPlayer lhs, TeamPlayer rhs) {
            return lhs.getAmplua() - rhs.getAmplua();
        }
    };

    private List<Item> build(TeamPlayer[] players) {

        // Sorts the caller's array in place.
        Arrays.sort(players, byAmplua);

        List<Item> result = new ArrayList<Item>();

        // Starting at UNKNOWN means players whose code maps to UNKNOWN join the first group
        // without opening a new one; their heading is still written when that group is flushed.
        Amplua groupAmplua = Amplua.UNKNOWN;
        List<Item> group = new ArrayList<Item>();

        for (TeamPlayer player : players) {

            Amplua playerAmplua = Amplua.get(categoryId, player.getAmplua());

            // A change of mapped position flushes the finished group under its own heading.
            // Example: codes 3, 1, 1 sort to 1, 1, 3; if 1 maps to A and 3 to B, the result is
            // section A, two players, section B, one player.
            if (playerAmplua != groupAmplua) {

                if (group.size() > 0) {
                    result.add(buildSection(groupAmplua));
                    result.addAll(group);
                }

                groupAmplua = playerAmplua;
                group = new ArrayList<Item>();
            }


            // Entries whose id and tag id are both zero get no item; if a group holds only such
            // entries, it stays empty and no heading is written for it.
            if (player.getId() != 0 || player.getTagId() != 0) {
                group.add(buildPlayerItem(player));
            }
        }

        // Flushes the last group, since the loop never sees a position change after it.
        if (group.size() > 0) {
            result.add(buildSection(groupAmplua));
            result.addAll(group);
        }

        return result;
    }

    private Item buildSection(Amplua amplua) {
        String sectionName = res.getString(amplua.getNameResId());
        return new TeamLineUpSectionItem(sectionName);
    }

    private static Item buildPlayerItem(TeamPlayer player) {
        TeamLineUpPlayerItem item = new TeamLineUpPlayerItem();
        item.setTagId(player.getTagId());
        item.setName(player.getName().trim());
        // A positive shirt number becomes its digits, so 7 gives "7", while zero or a negative
        // number gives "-". The values array keeps the order age, weight, height.
        item.setNumber(player.getNumber() > 0 ? String.valueOf(player.getNumber()) : "-");
        item.setLogoUrl(player.getPhoto());
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
        item.setValues(new String[] { player.getAge(), player.getWeight(), player.getHeight() });
        return item;
    }


}
