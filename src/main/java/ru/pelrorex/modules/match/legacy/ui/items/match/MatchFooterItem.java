/*
 * A match list item whose view type comes from the caller, with no decoration drawn after it.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

public class MatchFooterItem extends MatchViewItem {

    public MatchFooterItem(int viewType) {
        super(viewType);
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }
}
