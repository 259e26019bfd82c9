/*
 * Converts arrays of flag models into int arrays, either the raw flag ids or the drawable resource
 * ids that HolderExtensions.bindFlags applies as backgrounds. Empty input, as judged by
 * CollectionUtils.isEmpty, returns the shared EMPTY_INT_ARRAY rather than a new array, so callers
 * must not write into the result.
 */
package ru.pelrorex.extensions;

import ru.pelrorex.api.model.Flag;
import ru.pelrorex.api.model.tournament.TournamentInfo;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.util.CollectionUtils;

public class FlagExtensions {
    public static int[] toIds(Flag[] flags) {
        if (CollectionUtils.isEmpty(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        }

        int[] result = new int[flags.length];
        for (int i = 0; i < flags.length; i++) {
            result[i] = flags[i].getId();
        }
        return result;
    }

    public static int[] toIds(TournamentInfo.Flag[] flags) {
        if (CollectionUtils.isEmpty(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        }

        int[] result = new int[flags.length];
        for (int i = 0; i < flags.length; i++) {
            result[i] = flags[i].getId();
        }
        return result;
    }

    public static int[] toFlagIds(Flag[] flags) {
        if (CollectionUtils.isEmpty(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        }

        int[] result = new int[flags.length];
        for (int i = 0; i < flags.length; i++) {
            // Each id is resolved through Countries.get and its flagResId is taken, so the output
            // keeps the input's order and length.
            result[i] = Countries.get(flags[i].getId()).flagResId;
        }
        return result;
    }
}
