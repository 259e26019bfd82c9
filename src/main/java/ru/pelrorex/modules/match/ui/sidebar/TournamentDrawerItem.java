/*
 * Tournament drawer item that extends the MaterialDrawer primary item with its own sidebar layout
 * and a readable toString.
 */
package ru.pelrorex.modules.match.ui.sidebar;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public class TournamentDrawerItem extends PrimaryDrawerItem {

    @Override
    public int getLayoutRes() {
        return R.layout.item_sidebar_tournament;
    }

    @Override
    public String toString() {
        // The name part is added only when getName() is non-null and its toString() is non-empty;
        // otherwise only the id is printed.
        return getName() != null && StringUtils.notEmpty(getName().toString())
                ? "{ id: " + getIdentifier() + "; name: " + getName().getText() + " }"
                : "{ id: " + getIdentifier() + " }";
    }
}
