/*
 * A career section header that passes its view type and show-total flag to SectionItem.
 */
package ru.pelrorex.ui.items.player;

import ru.pelrorex.ui.items.SectionItem;

public class PlayerCareerSectionItem extends SectionItem {

    public PlayerCareerSectionItem(int viewType, boolean showTotal) {
        super(viewType, showTotal);
    }
}
