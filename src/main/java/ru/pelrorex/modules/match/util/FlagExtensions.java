/*
 * Turns arrays of flag models into int arrays in input order. Both toIds overloads copy each
 * flag's getFlagId, and toFlagIds maps each id through Countries.get to that entry's flagResId.
 */
package ru.pelrorex.modules.match.util;

import ru.pelrorex.modules.match.api.model.Flag;
import ru.pelrorex.modules.match.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.utils.CollectionUtils;

public class FlagExtensions {

    public static int[] toIds(Flag[] flags) {
        final int[] ids;

        if (CollectionUtils.isEmpty(flags)) {
            // Input that CollectionUtils.isEmpty reports as empty yields the shared static
            // EMPTY_INT_ARRAY rather than a new array, so writing into the result would change it
            // for every caller.
            ids = CollectionUtils.EMPTY_INT_ARRAY;
        } else {
            ids = new int[flags.length];

            for (int i = 0; i < flags.length; i++) {
                ids[i] = flags[i].getFlagId();
            }
        }

        return ids;
    }

    public static int[] toIds(TournamentInfo.Flag[] flags) {
        final int[] ids;

        if (CollectionUtils.isEmpty(flags)) {
            ids = CollectionUtils.EMPTY_INT_ARRAY;
        } else {
            ids = new int[flags.length];

            for (int i = 0; i < flags.length; i++) {
                ids[i] = flags[i].getFlagId();
            }
        }

        return ids;
    }

    public static int[] toFlagIds(Flag[] flags) {
        final int[] flagIds;

        if (CollectionUtils.isEmpty(flags)) {
            flagIds = CollectionUtils.EMPTY_INT_ARRAY;
        } else {
            flagIds = new int[flags.length];

            for (int i = 0; i < flags.length; i++) {
                // Countries.get is called once per flag and its result is dereferenced directly.
                flagIds[i] = Countries.get(flags[i].getFlagId()).flagResId;
            }
        }

        return flagIds;
    }

}
