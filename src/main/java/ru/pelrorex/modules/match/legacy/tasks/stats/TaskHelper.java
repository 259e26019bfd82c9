/*
 * Builds the country-grouped tournament list. Tournaments are bucketed by each flag id in a
 * SparseArray. The bucket for the configured country is pulled out and placed first, and the
 * remaining buckets become groups sorted by name. Each group takes its name string and flag icon
 * from the Countries entry for the flag id and holds one ChildItem per tournament. The SparseArray
 * is shared and changed between steps, so the preferred bucket must be removed before the others
 * are turned into groups. A separate overload builds a childless header group for a single
 * tournament.
 */
package ru.pelrorex.modules.match.legacy.tasks.stats;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.match.legacy.ui.items.statistics.ChildItem;
import ru.pelrorex.modules.match.legacy.ui.items.statistics.GroupItem;

class TaskHelper {

    /**
     * Группировка турниров по стране проведения. Первой идёт страна, соответствующая типу
     * приложения (если для неё есть турниры), остальные группы сортируются по названию.
     */

    public static List<Item> groupByCountry(List<Tournament> tournaments,
                                            ApplicationConfig applicationConfig,
                                            ResourceManager resourceManager,
                                            FlagHelper flagHelper) {
        final List<Item> items = new ArrayList<>();

        // A tournament with several flags lands in several buckets, so it can appear under more
        // than one country.
        final SparseArray<List<Tournament>> tournamentsMap = groupByFlag(tournaments);
        // Must run before buildGroups because it removes its bucket from tournamentsMap; with the
        // order swapped, that country would be listed twice.
        final GroupItem currentCountry = extractCountryByApplicationType(tournamentsMap, applicationConfig, resourceManager, flagHelper);
        if (currentCountry != null) {
            items.add(currentCountry);
        }

        final List<GroupItem> groups = buildGroups(tournamentsMap, resourceManager, flagHelper);
        // Only the remaining groups are sorted, so the preferred country stays at index 0 whatever
        // its name.
        Collections.sort(groups, new GroupItemComparator());
        items.addAll(groups);
        return items;
    }

    private static List<GroupItem> buildGroups(SparseArray<List<Tournament>> tournamentMap,
                                               ResourceManager resourceManager,
                                               FlagHelper flagHelper) {
        final List<GroupItem> result = new ArrayList<>();
        // keyAt gives the flag id, which buildGroup then uses as a country id.
        for (int i = 0, size = tournamentMap.size(); i < size; ++i) {
            result.add(buildGroup(tournamentMap.keyAt(i), tournamentMap.valueAt(i), resourceManager, flagHelper));
        }
        return result;
    }

    private static GroupItem extractCountryByApplicationType(SparseArray<List<Tournament>> tournamentMap,
                                                             ApplicationConfig applicationConfig,
                                                             ResourceManager resourceManager,
                                                             FlagHelper flagHelper) {
        // Yields null when the configured id is not one of the three ids handled by
        // getTournamentsByCountryId, or when no tournament carries that flag.
        final int countryId = ApplicationConfig.getCountryId(applicationConfig);
        final List<Tournament> tournaments = getTournamentsByCountryId(tournamentMap, countryId);
        if (tournaments != null) {
            tournamentMap.remove(countryId);
            return buildGroup(countryId, tournaments, resourceManager, flagHelper);
        } else {
            return null;
        }
    }

    // Только эти страны поднимаются в начало списка
    private static List<Tournament> getTournamentsByCountryId(SparseArray<List<Tournament>> tournamentMap, int countryId) {
        // Any other id yields null, so its tournaments stay among the name-sorted groups.
        switch (countryId) {
            case 1285:
                return tournamentMap.get(1285);
            case 1302:
                return tournamentMap.get(1302);
            case 1317:
                return tournamentMap.get(1317);
            default:
                return null;
        }
    }

    private static SparseArray<List<Tournament>> groupByFlag(List<Tournament> tournaments) {
        final SparseArray<List<Tournament>> tournamentMap = new SparseArray<>();
        for (int i = 0, size = tournaments.size(); i < size; ++i) {
            final Tournament tournament = tournaments.get(i);
            final Flag[] flags = tournament.getFlags();
            // Tournaments without flags fall into no bucket and are left out of the result.
            if (CollectionUtils.emptyOrNull(flags)) {
                continue;
            }

            for (int j = 0; j < flags.length; ++j) {
                final int flagId = flags[j].getId();
                // A bucket is created the first time its flag id is seen and reused afterwards, so
                // tournaments keep their input order within each bucket.
                List<Tournament> tmpTournaments = tournamentMap.get(flagId);
                if (tmpTournaments == null) {
                    tmpTournaments = new ArrayList<>();
                    tournamentMap.put(flagId, tmpTournaments);
                }
                tmpTournaments.add(tournament);
            }
        }
        return tournamentMap;
    }

    private static GroupItem buildGroup(int countryId, List<Tournament> tournaments, ResourceManager resourceManager, FlagHelper flagHelper) {
        final Country country = Countries.get(countryId);
        // The label comes from the country's name resource, and the icon array holds the single
        // flag drawable for that country.
        final GroupItem groupItem = new GroupItem(resourceManager.getString(country.nameResId),
                                                  new int[]{flagHelper.getFlagResId(country)});
        groupItem.setChildren(buildChildren(tournaments));
        return groupItem;
    }

    private static ChildItem[] buildChildren(List<Tournament> tournaments) {
        final ChildItem[] children = new ChildItem[tournaments.size()];
        for (int i = 0, size = tournaments.size(); i < size; ++i) {
            children[i] = new ChildItem(tournaments.get(i));
        }
        return children;
    }

    /**
     * Unlike the private overload, this one labels the group with the tournament's own name, shows
     * all its flags, stores the tournament id as the group id and sets no children.
     */
    public static GroupItem buildGroup(Tournament tournament, FlagHelper flagHelper) {
        final GroupItem item = new GroupItem(tournament.getName(),
                flagHelper.toFlagIds(tournament.getFlags()));
        item.setGroupId(tournament.getId());
        return item;
    }

    private static class GroupItemComparator implements Comparator<GroupItem> {

        @Override
        public int compare(GroupItem lhs, GroupItem rhs) {
            return TaskHelper.compare(lhs.getName(), rhs.getName());
        }
    }

    /**
     * Null-safe ordering in which a null name sorts before any non-null one: compare(null, "A") is
     * -1 and compare("A", null) is 1. Two nulls are equal, and two strings use the case-sensitive
     * String.compareTo.
     */
    static int compare(String name1, String name2) {
        if (name1 != null && name2 != null) {
            return name1.compareTo(name2);
        } else if (name1 != null) {
            return 1;
        } else if (name2 != null) {
            return -1;
        } else {
            return 0;
        }
    }
}
