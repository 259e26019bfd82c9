/*
 * Fills a ListView with six fixed match statistics, each row showing the first team's value, a
 * name and the second team's value. scatter builds the rows with localized names on its first
 * call. Every call then overwrites the values in place and calls notifyDataSetChanged. Rows are
 * not enabled, and all report id 0.
 */
package ru.pelrorex.modules.match.ui.adapters.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat;
import ru.pelrorex.modules.match.ui.adapters.base.BaseSVAdapter;
import ru.pelrorex.modules.match.ui.view.match.MatchStatView;

public class MatchStatsAdapter extends BaseSVAdapter {

    /**
     * The order fixes the row order and must match the indexes in update(Item[], MatchTeamsStat),
     * where index 0 is fouls and index 5 is substitutions.
     */
    private static final int[] NAME_RES_IDS = new int[] {
            R.string.match_stats_fouls,
            R.string.match_stats_yellow_cards,
            R.string.match_stats_red_cards,
            R.string.match_stats_offsides,
            R.string.match_stats_penalties,
            R.string.match_stats_substitutions
    };

    /**
     * Starts empty, so getCount is 0 until the first scatter.
     */
    private Item[] items = new Item[] {};

    public MatchStatsAdapter(Context context) {
        super(context);
    }

    public void scatter(MatchTeamsStat stats) {
        // Names are resolved only once. Later calls reuse the same Item objects.
        if (items.length == 0) {
            items = buildItems(mInflater.getContext().getResources());
        }
        update(items, stats);
        notifyDataSetChanged();
    }

    private void update(Item[] items, MatchTeamsStat s) {
        MatchTeamsStat.TeamStat t1 = s.getFirstTeamStat();
        MatchTeamsStat.TeamStat t2 = s.getSecondTeamStat();
        // The first team's stat always fills the left value and the second team's the right value.
        update(items[0], t1.getFouls(), t2.getFouls());
        update(items[1], t1.getYellowCards(), t2.getYellowCards());
        update(items[2], t1.getRedCards(), t2.getRedCards());
        update(items[3], t1.getOffsides(), t2.getOffsides());
        update(items[4], t1.getPenalties(), t2.getPenalties());
        update(items[5], t1.getSubstitutions(), t2.getSubstitutions());
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Item getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated root is cast to MatchStatView below, so item_match_stats must have that
        // view as its root.
        if (convertView == null) convertView = getInflater().inflate(R.layout.item_match_stats, parent, false);

        Item item = getItem(position);

        MatchStatView v = (MatchStatView) convertView;
        v.getLeftText().setText(item.leftValue);
        v.getRightText().setText(item.rightValue);
        v.getNameText().setText(item.valueName);

        // Only positions 1, 3 and 5 get the row_odd color. Even positions keep whatever background
        // the view already has.
        if (position % 2 == 1) convertView.setBackgroundResource(R.color.row_odd);

        return convertView;
    }

    private static Item[] buildItems(Resources r) {
        Item[] items = new Item[NAME_RES_IDS.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new Item(r.getString(NAME_RES_IDS[i]));
        }
        return items;
    }

    /**
     * Each count becomes a decimal string, so fouls of 12 and 9 show as "12" and "9".
     */
    private static void update(Item item, int value1, int value2) {
        item.leftValue = String.valueOf(value1);
        item.rightValue = String.valueOf(value2);
    }

    /**
     * Row model with a fixed name and two values replaced on each scatter.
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
