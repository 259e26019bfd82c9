/*
 * Legend row item that holds the texts to show. Its view type is the general legend layout by
 * default, or a layout the caller chooses, such as the team stat player legend.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class LegacyLegendItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_legend;
    public static final int VIEW_TYPE_TEAM_STAT_PLAYER = R.layout.item_legend_team_stat_player;

    private final int viewType;

    /**
     * The varargs array is stored as passed, so a caller that passes an existing array shares it
     * with this item.
     */
    public final CharSequence[] values;

    public LegacyLegendItem(int viewType, CharSequence... values) {
        this.viewType = viewType;
        this.values = values;
    }

    public LegacyLegendItem(CharSequence... values) {
        this(VIEW_TYPE, values);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Returns false, so the list draws no decoration below the legend row.
     */
    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }
}
