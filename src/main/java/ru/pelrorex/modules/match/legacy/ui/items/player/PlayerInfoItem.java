/*
 * List item holding two lines of player info text, marked non-null and fixed at construction, that
 * uses the player info layout as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items.player;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class PlayerInfoItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_player_info;

    @NonNull
    public final CharSequence firstLine;
    @NonNull
    public final CharSequence secondLine;

    public PlayerInfoItem(@NonNull CharSequence firstLine, @NonNull CharSequence secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
