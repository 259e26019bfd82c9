/*
 * Builds the rows of a tournament standings table. Teams are split into runs sharing a group name,
 * or a conference name when byConference is set; each run gets a header row, then its teams sorted
 * by place or conference place, each row carrying stat strings. A legend row ends the list. The
 * wide flag picks the longer header, stat and legend layouts, with seven stats instead of five.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.api.model.tournament.TournamentTable.Command;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.table.TournamentHeaderItem;
import ru.pelrorex.ui.items.table.TournamentTeamItem;

public class TournamentTableBuilder {
    private CommandGroupGetter groupGetter = new CommandGroupGetter() {
        @Override
        public String get(Command command) {
            return command.getGroupName();
        }
    };

    private CommandGroupGetter conferenceGetter = new CommandGroupGetter() {
        @Override
        public String get(Command command) {
            return command.getConferenceName();
        }
    };

    private Comparator<Command> groupComparator = new Comparator<Command>() {
        @Override
        public int compare(Command o1, Command o2) {
            return o1.getPlace() - o2.getPlace();
        }
    };

    private Comparator<Command> conferenceComparator = new Comparator<Command>() {
        @Override
        public int compare(Command o1, Command o2) {
            return o1.getConferencePlace() - o2.getConferencePlace();
        }
    };

    private final LegendBuilder legendBuilder;
    private final Resources res;

    @Inject
    public TournamentTableBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    /**
     * The legend is appended even when the table has no teams, so an empty table yields a single
     * legend item.
     */
    public List<Item> build(TournamentTable table, boolean byConference, boolean wide) {
        List<Item> items = new ArrayList<>();

        for (Group group : buildGroups(table.getCommands(), byConference)) {
            items.add(newHeader(group.getName(), wide));

            for (Command command : group.getCommands()) {
                items.add(newRow(command, byConference, wide));
            }
        }

        CharSequence legend = legendBuilder.build(getLegendResId(wide));
        items.add(new LegendItem(legend));

        return items;
    }

    /**
     * Same as the three-argument build, grouping by group name.
     */
    public List<Item> build(TournamentTable table, boolean wide) {
        return build(table, false, wide);
    }

    private Item newHeader(String name, boolean wide) {
        CharSequence[] values = res.getStringArray(getHeaderResId(wide));
        // A group with a null name keeps the first column title from the resource array; otherwise
        // the group name replaces it.
        if (name != null) {
            values[0] = name;
        }

        return new TournamentHeaderItem(values);
    }

    private int getHeaderResId(boolean wide) {
        return wide ? 2131558461 : 2131558462;
    }

    private int getLegendResId(boolean wide) {
        return wide ? 2131558450 : 2131558451;
    }

    private TournamentTeamItem newRow(Command command, boolean byConference, boolean wide) {
        int[] statValues = getStatValues(command, wide);
        String[] stats = buildStats(statValues);
        return new TournamentTeamItem(command, byConference, stats);
    }

    /**
     * Wide rows add goals scored and conceded between defeats and score: 7 values against 5.
     */
    private int[] getStatValues(Command command, boolean wide) {
        if (wide) {
            return new int[] {
                    command.getMatches(), command.getWins(), command.getDraws(), command.getDefeats(),
                    command.getGoals(), command.getConcededGoals(), command.getScore()
            };
        } else {
            return new int[] {
                    command.getMatches(), command.getWins(), command.getDraws(), command.getDefeats(), command.getScore()
            };
        }
    }

    private String[] buildStats(int[] statValues) {
        String[] stats = new String[statValues.length];
        for (int j = 0; j < statValues.length; j++) {
            int statValue = statValues[j];
            stats[j] = String.valueOf(statValue);
        }
        return stats;
    }

    private List<Group> buildGroups(List<Command> commands, boolean byConference) {
        List<Group> groups = new ArrayList<>();

        CommandGroupGetter getter = byConference ? conferenceGetter : groupGetter;

        Group prevGroup = null;
        for (Command com : commands) {
            String key = getter.get(com);

            // Groups are built from consecutive runs: keys A, A, B, A produce three groups, A, B
            // and A again, so one header per group needs input already ordered by group.
            // TextUtils.equals treats two null keys as equal.
            if (prevGroup == null || !TextUtils.equals(key, prevGroup.getName())) {
                prevGroup = new Group(key);
                groups.add(prevGroup);
            }

            prevGroup.getCommands().add(com);
            Comparator<Command> comparator = byConference ? conferenceComparator : groupComparator;
            // Sorting after each insert keeps the current group in ascending place order, whatever
            // order the teams arrive in within the run.
            Collections.sort(prevGroup.getCommands(), comparator);
        }

        return groups;
    }

    /**
     * Lets buildGroups read either the group or the conference name through one code path.
     */
    private interface CommandGroupGetter {
        String get(Command command);
    }

    /**
     * A named run of teams; its mutable commands list is filled by buildGroups.
     */
    private static class Group {
        private final String name;
        private final List<Command> commands = new ArrayList<>();

        public Group(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<Command> getCommands() {
            return commands;
        }
    }
}
