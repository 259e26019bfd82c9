/*
 * Row holding two fixed lines of player info text, always reporting the single VIEW_TYPE constant
 * as its view type.
 */
package ru.pelrorex.modules.match.ui.items.player;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class PlayerInfoItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_player_info;
    public final CharSequence firstLine, secondLine;

    public PlayerInfoItem(CharSequence firstLine, CharSequence secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
