/*
 * Builds the rows of a tournament standings table: teams are split into groups, either by group
 * name or by conference name, each group gets a header row and then one stat row per team in place
 * order, and a legend closes the list. The wide flag selects longer header, stat and legend
 * layouts; the conference flag picks the grouping key and the place used for sorting.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.table.TournamentHeaderItem;
import ru.pelrorex.modules.match.ui.items.table.TournamentTeamItem;

public class TournamentTableBuilder {
    private final LegendBuilder legendBuilder;
    private final Resources res;

    /**
     * The two getters and two comparators let buildGroups switch between group and conference mode
     * with one flag.
     */
    private CommandGroupGetter groupGetter = new CommandGroupGetter() {
        @Override
        public String get(TournamentTable.Command command) {
            return command.getGroupName();
        }
    };

    private CommandGroupGetter conferenceGetter = new CommandGroupGetter() {
        @Override
        public String get(TournamentTable.Command command) {
            return command.getConferenceName();
        }
    };

    private Comparator<TournamentTable.Command> groupComparator = new Comparator<TournamentTable.Command>() {
        @Override
        public int compare(TournamentTable.Command lhs, TournamentTable.Command rhs) {
            // Places are compared by subtraction, so lower places sort first.
            return lhs.getPlace() - rhs.getPlace();
        }
    };

    private Comparator<TournamentTable.Command> conferenceComparator = new Comparator<TournamentTable.Command>() {
        @Override
        public int compare(TournamentTable.Command lhs, TournamentTable.Command rhs) {
            return lhs.getConferencePlace() - rhs.getConferencePlace();
        }
    };

    @Inject
    public TournamentTableBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    public List<Item> build(TournamentTable table, boolean isWide) {
        // Defaults to grouping by group name.
        return build(table, false, isWide);
    }

    public List<Item> build(TournamentTable table, boolean byConference, boolean isWide) {
        List<Item> items = new ArrayList<>();

        List<Group> groups = buildGroups(table.getCommands(), byConference);
        for (Group group : groups) {
            // Every group, even one with a null name, gets a header row.
            items.add(newHeader(group.getName(), isWide));
            for (TournamentTable.Command command : group.getCommands()) {
                items.add(newRow(command, byConference, isWide));
            }
        }

        // The legend row is always added, even when the table has no teams.
        CharSequence legend = legendBuilder.build(getLegendResId(isWide));
        items.add(new LegendItem(legend));
        return items;
    }

    private Item newHeader(String section, boolean isWide) {
        CharSequence[] headers = res.getStringArray(getHeaderResId(isWide));

        // The first header column is replaced by the group name; with a null name the resource's
        // own first title stays.
        if (section != null) {
            headers[0] = section;
        }
        return new TournamentHeaderItem(headers);
    }

    private int getHeaderResId(boolean isWide) {
        return isWide ? R.array.table_match_stats_land : R.array.table_match_stats_port;
    }

    private int getLegendResId(boolean isWide) {
        return isWide ? R.array.legend_match_stats_land : R.array.legend_match_stats_port;
    }

    private TournamentTeamItem newRow(TournamentTable.Command command, boolean byConference, boolean isWide) {
        int[] statValues = getStatValues(command, isWide);
        String[] stats = buildStats(statValues);

        return new TournamentTeamItem(command, byConference, stats);
    }

    private int[] getStatValues(TournamentTable.Command command, boolean isWide) {
        // Wide rows have seven columns (matches, wins, draws, defeats, goals scored, goals
        // conceded, score); narrow rows drop the two goal columns and have five.
        return isWide ?
                new int[]{command.getMatches(),
                        command.getWins(),
                        command.getDraws(),
                        command.getDefeats(),
                        command.getGoals(),
                        command.getConcededGoals(),
                        command.getScore() } :
                new int[]{command.getMatches(),
                        command.getWins(),
                        command.getDraws(),
                        command.getDefeats(),
                        command.getScore() };
    }

    /**
     * Each value becomes its decimal text; zeros stay as "0".
     */
    private String[] buildStats(int[] values) {
        String[] stats = new String[values.length];

        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            stats[i] = String.valueOf(value);
        }

        return stats;
    }

    /**
     * Groups are runs of consecutive teams with equal names, compared with TextUtils.equals so two
     * null names count as equal. A name that returns after a different one opens a new group:
     * names A, A, B, A give three groups.
     */
    private List<Group> buildGroups(List<TournamentTable.Command> commands, boolean byConference) {
        List<Group> groups = new ArrayList<>();

        Group lastGroup = null;
        CommandGroupGetter commandGroupGetter = byConference ? conferenceGetter : groupGetter;

        for (TournamentTable.Command command : commands) {
            String groupName = commandGroupGetter.get(command);

            if (lastGroup == null || !TextUtils.equals(groupName, lastGroup.getName())) {
                lastGroup = new Group(groupName);
                groups.add(lastGroup);
            }

            lastGroup.getCommands().add(command);
            // The group is sorted again after every add, so each group ends sorted by place, or by
            // conference place in conference mode.
            Collections.sort(lastGroup.getCommands(), byConference ? conferenceComparator : groupComparator);
        }

        return groups;
    }

    private interface CommandGroupGetter {
        String get(TournamentTable.Command command);
    }

    /**
     * A name plus a team list that buildGroups fills through getCommands.
     */
    private static class Group {
        private final String name;
        private final List<TournamentTable.Command> commands = new ArrayList<>();

        public Group(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<TournamentTable.Command> getCommands() {
            return commands;
        }
    }
}
