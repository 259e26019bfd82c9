/*
 * Feeds six match statistics to MatchStatView rows, each row giving a statistic's name with the
 * first and second team's values. The first scatter call builds the items from NAME_RES_IDS, and
 * later calls reuse them. Every call overwrites their values from a MatchTeamsStat and refreshes
 * the list. Until the first call, getCount is zero. The name at index i labels whatever statistic
 * update writes to items[i].
 */
package ru.pelrorex.ui.adapter.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.ui.adapter.base.BaseSVAdapter;
import ru.pelrorex.ui.views.match.MatchStatView;

public class MatchStatsAdapter extends BaseSVAdapter {
    private static final int[] NAME_RES_IDS = new int[]{
            2131165788,
            2131165796,
            2131165792,
            2131165789,
            2131165790,
            2131165795,
    };

    /**
     * The empty array marks the not-yet-built state: getCount returns 0 and scatter knows to build
     * the items.
     */
    private Item[] items = new Item[0];

    public MatchStatsAdapter(Context context) {
        super(context);
    }

    public void scatter(MatchTeamsStat teamsStat) {
        // Items are built only once, using resources from the inflater's context; later calls only
        // change their values.
        if (items.length == 0) {
            this.items = buildItems(mInflater.getContext().getResources());
        }
        // update writes indices 0 to 5, which fits because buildItems makes one item per entry of
        // NAME_RES_IDS, six in all.
        update(items, teamsStat);
        notifyDataSetChanged();
    }

    private void update(Item[] items, MatchTeamsStat teamsStat) {
        final MatchTeamsStat.TeamStat firstTeamStat = teamsStat.getFirstTeamStat();
        final MatchTeamsStat.TeamStat secondTeamStat = teamsStat.getSecondTeamStat();

        update(items[0], firstTeamStat.getFouls(), secondTeamStat.getFouls());
        update(items[1], firstTeamStat.getYellowCards(), secondTeamStat.getYellowCards());
        update(items[2], firstTeamStat.getRedCards(), secondTeamStat.getRedCards());
        update(items[3], firstTeamStat.getOffsides(), secondTeamStat.getOffsides());
        update(items[4], firstTeamStat.getPenalties(), secondTeamStat.getPenalties());
        update(items[5], firstTeamStat.getSubstitutions(), secondTeamStat.getSubstitutions());
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Item getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused when one is given. The inflated root must be a MatchStatView,
        // because it is cast below.
        if (view == null) {
            view = getInflater().inflate(2130903263, viewGroup, false);
        }

        final Item item = getItem(position);
        final MatchStatView statView = (MatchStatView) view;
        statView.getLeftText().setText(item.leftValue);
        statView.getRightText().setText(item.rightValue);
        statView.getNameText().setText(item.valueName);

        // Only odd positions (1, 3 and 5 of the six rows) get the shaded background here.
        if (position % 2 == 1) {
            view.setBackgroundResource(2131624390);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so no row can be clicked or selected.
        return false;
    }

    private static Item[] buildItems(Resources res) {
        final Item[] items = new Item[NAME_RES_IDS.length];

        for (int i = 0; i < items.length; i++) {
            final Item item = new Item(res.getString(NAME_RES_IDS[i]));
            items[i] = item;
        }
        return items;
    }

    private static void update(Item item, int left, int right) {
        // Counts are shown as plain decimal text; for example, 3 fouls against 0 become "3" and
        // "0".
        item.leftValue = String.valueOf(left);
        item.rightValue = String.valueOf(right);
    }

    /**
     * valueName is fixed at construction, while the two values are replaced on each scatter.
     */
    private static class Item {
        final String valueName;
        String leftValue;
        String rightValue;

        public Item(String valueName) {
            this.valueName = valueName;
        }
    }
}
