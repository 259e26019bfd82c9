package ru.pelrorex.modules.olympics.ui.util;

import androidx.annotation.StringRes;

import ru.pelrorex.modules.olympics.R;

/**
 * The final types of a schedule event (the server's final_type_id) that the schedule treats apart.
 */
public enum FinalType {
    PLACE_3RD(4, R.string.playoff_third_place_match_label),
    FINAL(5, R.string.final1);

    public final int id;
    @StringRes
    public final int nameResId;

    FinalType(int id, @StringRes int nameResId) {
        this.id = id;
        this.nameResId = nameResId;
    }

    /**
     * Null for an id of no type here.
     */
    public static FinalType byId(int id) {
        for (FinalType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
