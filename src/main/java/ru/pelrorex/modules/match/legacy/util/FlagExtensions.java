/*
 * Static helpers that turn an array of Flag models into an int array, holding either flag drawable
 * resource ids looked up through Countries or the raw flag ids. Empty or null input returns the
 * shared empty int array rather than a new one.
 */
package ru.pelrorex.modules.match.legacy.util;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class FlagExtensions {

    public static int[] toFlagIds(Flag[] flags) {
        if (CollectionUtils.emptyOrNull(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        } else {
            int[] ids = new int[flags.length];
            for (int i = 0; i < flags.length; i++) {
                // Looks up each flag's id in Countries and keeps that entry's flagResId,
                // preserving input order.
                ids[i] = Countries.get(flags[i].getId()).flagResId;
            }
            return ids;
        }
    }

    public static int[] toIds(Flag[] flags) {
        if (CollectionUtils.emptyOrNull(flags)) {
            return CollectionUtils.EMPTY_INT_ARRAY;
        } else {
            int[] ids = new int[flags.length];
            for (int i = 0; i < flags.length; i++) {
                ids[i] = (flags[i].getId());
            }
            return ids;
        }
    }
}
