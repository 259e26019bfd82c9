/*
 * Sidebar drawer item for a tag that maps an int type code to a type string. getInfo returns that
 * string, and toString prints it together with the id and the name.
 */
package ru.pelrorex.modules.match.ui.sidebar;

import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public class TagDrawerItem extends CustomUrlPrimaryDrawerItem {

    private String type;

    public TagDrawerItem(int type) {
        // Code 2 gives team_tag and code 4 gives player_tag. Codes -1, 1 and 3 throw
        // IllegalStateException. Any other code leaves type null.
        switch (type) {
            case -1:
            case 1:
            case 3:
                throw new IllegalStateException("favourite type " + type + " not suppor in tag drawer item");
            case 2:
                this.type = "team_tag";
                break;
            case 4:
                this.type = "player_tag";
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sidebar_tag;
    }

    @Override
    public String getInfo() {
        return type;
    }

    @Override
    public String toString() {
        // The name is added only when it is non-null and has non-empty text, as in { type:
        // team_tag; id: 5; name: text }; otherwise only type and id are printed.
        return getName() != null && StringUtils.notEmpty(getName().getText())
                ? "{ type: " + type + "; id: " + getIdentifier() + "; name: " + getName().getText() + " }"
                : "{ type: " + type + "; id: " + getIdentifier() + " }";
    }
}
