/*
 * A match list row with a caller-given view type that turns off the decoration drawn after it.
 */
package ru.pelrorex.ui.items.match;

public class MatchFooterItem extends MatchViewItem {

    public MatchFooterItem(int viewType) {
        super(viewType);
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }
}
