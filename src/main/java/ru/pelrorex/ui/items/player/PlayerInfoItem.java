/*
 * A player info row with two text lines, held as CharSequence so spanned text can be passed, shown
 * with the player info line layout.
 */
package ru.pelrorex.ui.items.player;

import ru.pelrorex.R;
import ru.pelrorex.ui.items.Item;

public class PlayerInfoItem extends Item {

    public final CharSequence firstLine;
    public final CharSequence secondLine;

    public PlayerInfoItem(CharSequence firstLine, CharSequence secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public int getViewType() {
        return R.layout.item_player_info_line;
    }
}
