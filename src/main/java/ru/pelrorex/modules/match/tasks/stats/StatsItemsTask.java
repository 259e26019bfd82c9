/*
 * Loads every tournament of one category and groups them by tournament type into list items.
 * International and country tournaments become one flat item each, national tournaments are
 * regrouped under their flag countries, and every other type is dropped. Tournaments are sorted by
 * name first, so items inside each list follow that order. Country groups are sorted by country
 * name, except the extracted group, which is placed first. withParams must set the category before
 * run.
 */
package ru.pelrorex.modules.match.tasks.stats;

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

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.Flag;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.entities.Tournament;
import ru.pelrorex.modules.match.ui.items.statistics.ChildItem;
import ru.pelrorex.modules.match.ui.items.statistics.GroupItem;
import ru.pelrorex.modules.utils.CollectionUtils;

public class StatsItemsTask extends TaskBase<Map<Tournament.Type, List<Item>>> {
	private final TournamentApi api;
	/**
	 * Used only to turn each country's name resource id into the header text of its group.
	 */
	private final Resources res;

	private long categoryId;

	@Inject
	public StatsItemsTask(TournamentApi api, Resources res) {
		this.api = api;
		this.res = res;
	}

	@Override
	protected BaseEvent<Map<Tournament.Type, List<Item>>> buildEvent() {
		return new Event(categoryId);
	}

	public StatsItemsTask withParams(long categoryId) {
		this.categoryId = categoryId;
		return this;
	}

	@Override
	public Map<Tournament.Type, List<Item>> run(TaskContext context) throws Exception {
		Tournament[] tournaments = ApiHelper.execute(api.getAll(categoryId));
		return groupByType(tournaments);
	}

	private Map<Tournament.Type, List<Item>> groupByType(Tournament[] tournaments) {
		// Sorts the array from the API in place. A tournament with a null name sorts before every
		// named one.
		Arrays.sort(tournaments, new TournamentComparator());
		Map<Tournament.Type, List<Item>> result = new HashMap<>();
		// Only these two keys are pre-seeded, so result.get returns null for any other type. The
		// loop relies on that null to send NATIONAL tournaments aside and to drop the remaining
		// types.
		result.put(Tournament.Type.INTERNATIONAL, new ArrayList<Item>());
		result.put(Tournament.Type.COUNTRIES, new ArrayList<Item>());
		List<Tournament> nationalTournaments = new ArrayList<>();
		for (int i = 0; i < tournaments.length; i++) {
			Tournament tournament = tournaments[i];
			Tournament.Type type = Tournament.Type.forId(tournament.getTypeId());
			List<Item> items = result.get(type);
			if (items != null) {
				items.add(TaskHelper.buildGroup(tournament));
			} else if (type == Tournament.Type.NATIONAL) {
				nationalTournaments.add(tournament);
			}
		}
		// The result always holds exactly these three keys after this line. NATIONAL may map to an
		// empty list.
		result.put(Tournament.Type.NATIONAL, groupByCountry(nationalTournaments));
		return result;
	}

	/**
	 * Builds the output from the flag grouping: the extracted group comes first if it exists, then
	 * all remaining country groups sorted by name.
	 */
	private List<Item> groupByCountry(List<Tournament> tournaments) {
		List<Item> result = new ArrayList<>();
		SparseArray<List<Tournament>> array = groupByFlag(tournaments);
		GroupItem item = extractRussia(array);
		if (item != null) {
			result.add(item);
		}
		List<GroupItem> groups = buildGroups(array);
		Collections.sort(groups, new GroupItemComparator());
		result.addAll(groups);

		return result;
	}

	/**
	 * SparseArray iterates its keys in ascending order, so the groups come out in flag id order
	 * until the caller re-sorts them by name.
	 */
	private List<GroupItem> buildGroups(SparseArray<List<Tournament>> array) {
		List<GroupItem> result = new ArrayList<>();
		int n = array.size();
		for (int i = 0; i < n; i++) {
			result.add(buildGroup(array.keyAt(i), array.valueAt(i)));
		}
		return result;
	}

	// Takes Russia's group (flag id 1285) out of the array so it can be listed first
	private GroupItem extractRussia(SparseArray<List<Tournament>> array) {
		List<Tournament> tournaments = array.get(1285);
		GroupItem item;
		if (tournaments != null) {
			// The entry must be removed before buildGroups runs. Otherwise the same country would
			// be listed twice, once first and once in sorted position.
			array.remove(1285);
			item = buildGroup(1285, tournaments);
		} else {
			item = null;
		}

		return item;
	}

	/**
	 * Files each tournament under every one of its flag ids, so a tournament with flags 7 and 9
	 * appears in both groups. A tournament without flags is left out entirely. Each group keeps
	 * the name-sorted order of the input.
	 */
	private SparseArray<List<Tournament>> groupByFlag(List<Tournament> tournaments) {
		SparseArray<List<Tournament>> array = new SparseArray<>();
		int n = tournaments.size();
		for (int i = 0; i < n; i++) {
			Tournament tournament = tournaments.get(i);
			Flag[] flags = tournament.getFlags();
			if (!CollectionUtils.isEmpty(flags)) {
				for (int j = 0; j < flags.length; j++) {
					int index = flags[j].getFlagId();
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
		// The Country returned here is used without a null check, so every flag id is expected to
		// be known to Countries.
		Country country = Countries.get(countryId);
		GroupItem item = new GroupItem(res.getString(country.nameResId), country.flagResId);
		item.setChildren(buildChildren(tournaments));
		return item;
	}

	/**
	 * Makes one child per tournament, in list order.
	 */
	private ChildItem[] buildChildren(List<Tournament> tournaments) {
		ChildItem[] items = new ChildItem[tournaments.size()];
		for (int i = 0, n = tournaments.size(); i < n; i++) {
			items[i] = new ChildItem(tournaments.get(i));
		}
		return items;
	}

    /**
     * Compares two strings in a null-safe way. When both are non-null it uses String.compareTo,
     * which is case-sensitive. A non-null string ranks after null, and two nulls are equal. For
     * example, compare("A", null) returns 1, compare(null, "A") returns -1, and compare(null,
     * null) returns 0.
     */
    private static int compare(String str1, String str2) {
        if (str1 != null && str2 != null) {
            return str1.compareTo(str2);
        }
        if (str1 != null) {
            return 1;
        }
        if (str2 != null) {
            return -1;
        }
        return 0;
    }

	/**
	 * Orders tournaments by name using the null-safe compare above.
	 */
	private static class TournamentComparator implements Comparator<Tournament> {
		@Override
		public int compare(Tournament tournament, Tournament tournament2) {
			return StatsItemsTask.compare(tournament.getName(), tournament2.getName());
		}
	}

	/**
	 * Orders country groups by their displayed name using the same rules.
	 */
	private static class GroupItemComparator implements Comparator<GroupItem> {
		@Override
		public int compare(GroupItem groupItem, GroupItem groupItem2) {
			return StatsItemsTask.compare(groupItem.getName(), groupItem2.getName());
		}
	}

	/**
	 * Carries the category id of the result it reports.
	 */
	public static class Event extends BaseEvent<Map<Tournament.Type, List<Item>>> {
		public final long categoryId;

		public Event(long categoryId) {
			this.categoryId = categoryId;
		}
	}
}
