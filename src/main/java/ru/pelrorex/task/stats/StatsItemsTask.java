/*
 * Loads all tournaments of a category and splits them by tournament type into lists of rows.
 * groupByType sorts them by name, puts INTERNATIONAL and COUNTRIES tournaments straight into their
 * lists as single rows, and collects NATIONAL ones for groupByCountry. groupByCountry groups those
 * under country rows keyed by flag id, puts the 1285 group first and orders the rest by country
 * name. withParams must run before run and buildEvent, which both read categoryId.
 */
package ru.pelrorex.task.stats;

import android.content.res.Resources;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.Flag;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.stats.ChildItem;
import ru.pelrorex.ui.items.stats.GroupItem;
import ru.pelrorex.util.CollectionUtils;

public class StatsItemsTask extends TaskBase<Map<Tournament.Type, List<Item>>> {
    private long categoryId;

    private final TournamentApi api;
    private final Resources res;

    @Inject
    public StatsItemsTask(TournamentApi api, Resources res) {
        this.api = api;
        this.res = res;
    }

    public StatsItemsTask withParams(long categoryId) {
        this.categoryId = categoryId;

        return this;
    }

    @Override
    protected BaseEvent<Map<Tournament.Type, List<Item>>> buildEvent() {
        return new Event(categoryId);
    }

    @Override
    public Map<Tournament.Type, List<Item>> run(TaskContext context) throws Exception {
        Tournament[] tournaments = ApiHelper.execute(api.getAll(categoryId));

        return groupByType(tournaments);
    }

    private Map<Tournament.Type, List<Item>> groupByType(Tournament[] tournaments) {
        // Sorts the caller's array in place; because every later step walks it in order, rows
        // within each type and tournaments within each country group end up in name order.
        Arrays.sort(tournaments, new TournamentComparator());

        Map<Tournament.Type, List<Item>> result = new HashMap<>();
        result.put(Tournament.Type.INTERNATIONAL, new ArrayList<Item>());
        result.put(Tournament.Type.COUNTRIES, new ArrayList<Item>());

        List<Tournament> nationalTournaments = new ArrayList<>();
        for (int i = 0; i < tournaments.length; i++) {
            Tournament tournament = tournaments[i];
            Tournament.Type type = Tournament.Type.forId(tournament.getTypeId());

            // Only the two pre-seeded types return a list here; NATIONAL has no entry yet and
            // falls to the else branch, and any other type, including a null one, is dropped.
            List<Item> items = result.get(type);
            if (items != null) {
                items.add(TaskHelper.buildGroup(tournament));
            }
            else if (type == Tournament.Type.NATIONAL) {
                nationalTournaments.add(tournament);
            }
        }

        // Added after the loop so the NATIONAL entry never existed during it; the map always ends
        // with these three keys, each holding a possibly empty list.
        result.put(Tournament.Type.NATIONAL, groupByCountry(nationalTournaments));

        return result;
    }

    private List<Item> groupByCountry(List<Tournament> tournaments) {
        List<Item> result = new ArrayList<>();

        SparseArray<List<Tournament>> array = groupByFlag(tournaments);
        // The 1285 group is taken out first so it leads the list and is not built a second time by
        // buildGroups.
        GroupItem item = extractRussia(array);
        if (item != null) {
            result.add(item);
        }

        List<GroupItem> groups = buildGroups(array);
        // Sorts by the localized country name set in buildGroup rather than by flag id, which is
        // the order the SparseArray iterates in.
        Collections.sort(groups, new GroupItemComparator());

        result.addAll(groups);

        return result;
    }

    private List<GroupItem> buildGroups(SparseArray<List<Tournament>> array) {
        List<GroupItem> result = new ArrayList<>();

        for (int i = 0, n = array.size(); i < n; i++) {
            result.add(buildGroup(array.keyAt(i), array.valueAt(i)));
        }

        return result;
    }

    // 1285 is the flag id of Russia
    private GroupItem extractRussia(SparseArray<List<Tournament>> array) {
        List<Tournament> tournaments = array.get(1285);

        if (tournaments != null) {
            array.remove(1285);
            return buildGroup(1285, tournaments);
        }

        return null;
    }

    /**
     * A tournament with several flags is added to each of their groups, so it can show under more
     * than one country; one whose flags CollectionUtils.isEmpty reports as empty is in no group
     * and gets no national row.
     */
    private SparseArray<List<Tournament>> groupByFlag(List<Tournament> tournaments) {
        SparseArray<List<Tournament>> array = new SparseArray<>();

        for (int i = 0, n = tournaments.size(); i < n; i++) {
            Tournament tournament = tournaments.get(i);
            Flag[] flags = tournament.getFlags();

            if (!CollectionUtils.isEmpty(flags)) {
                for (int j = 0; j < flags.length; j++) {
                    int index = flags[j].getId();

                    List<Tournament> group = array.get(index);
                    if (group == null) {
                        group = new ArrayList<>();
                        array.put(index, group);
                    }

                    group.add(tournament);
                }
            }
        }

        return array;
    }

    private GroupItem buildGroup(int countryId, List<Tournament> tournaments) {
        // The country id here is the flag id that keys the SparseArray.
        Country country = Countries.get(countryId);
        
        GroupItem item = new GroupItem(res.getString(country.nameResId), country.flagResId);
        item.setChildren(buildChildren(tournaments));

        return item;
    }
    
    private ChildItem[] buildChildren(List<Tournament> tournaments) {
        ChildItem[] items = new ChildItem[tournaments.size()];
        
        for (int i = 0, n = tournaments.size(); i < n; i++) {
            items[i] = new ChildItem(tournaments.get(i));
        }
        
        return items;
    }

    private static class TournamentComparator implements Comparator<Tournament> {
        @Override
        public int compare(Tournament lhs, Tournament rhs) {
            return StatsItemsTask.compare(lhs.getName(), rhs.getName());
        }
    }

    private static class GroupItemComparator implements Comparator<GroupItem> {
        @Override
        public int compare(GroupItem lhs, GroupItem rhs) {
            return StatsItemsTask.compare(lhs.getName(), rhs.getName());
        }
    }

    /**
     * Orders two possibly null names with null before any non-null value: compare(null, "A") gives
     * -1, compare("A", null) gives 1, two nulls give 0, and two strings use String.compareTo,
     * which is case-sensitive.
     */
    private static int compare(String str1, String str2) {
        return (str1 != null && str2 != null)
            ? str1.compareTo(str2)
            : ((str1 != null) ? 1 : (str2 != null) ? -1 : 0);
    }

    public static class Event extends BaseEvent<Map<Tournament.Type, List<Item>>> {
        public final long categoryId;

        public Event(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}
