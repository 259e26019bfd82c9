package ru.pelrorex.modules.tour.ui.util;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class FlagExtensions {
    // Maps each flag to the flag image resource of its country.
    public static int[] toFlagIds(Flag[] flags) {
        if (CollectionUtils.emptyOrNull(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        }
        int[] flagIds = new int[flags.length];
        for (int i = 0; i < flags.length; i++) {
            flagIds[i] = Countries.get(flags[i].getFlagId()).flagResId;
        }
        return flagIds;
    }
}
