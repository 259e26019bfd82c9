/*
 * Section header for a team line-up list; it holds only its non-null title and always reports the
 * single line-up section layout as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TeamLineUpSectionItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_team_lineup_section;

    @NonNull
    public final String name;

    public TeamLineUpSectionItem(@NonNull String name) {
        this.name = name;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
