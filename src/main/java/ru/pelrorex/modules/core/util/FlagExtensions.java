/*
 * Static helpers that turn a Flag array into an id array or a name. toIds copies each flag's id.
 * toFlagIds looks each id up in Countries and takes its flagResId. A null or empty array gives
 * CollectionUtils.EMPTY_INT_ARRAY or "".
 */
package ru.pelrorex.modules.core.util;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class FlagExtensions {

    public static int[] toIds(Flag[] extras){
        if (CollectionUtils.emptyOrNull(extras)){
            return CollectionUtils.EMPTY_INT_ARRAY;
        }
        final int[] ids = new int[extras.length];
        for (int i = 0; i<extras.length; i++){
            ids[i] = extras[i].getId();
        }
        return ids;
    }

    public static int[] toFlagIds(Flag[] extras){
        if (CollectionUtils.emptyOrNull(extras)){
            return CollectionUtils.EMPTY_INT_ARRAY;
        }
        final int[] ids = new int[extras.length];
        for (int i = 0; i < extras.length; i++){
            ids[i] = Countries.get(extras[i].getId()).flagResId;
        }
        return ids;
    }

    public static String getFlagName(Flag[] extras) {
        if (CollectionUtils.emptyOrNull(extras)) {
            return "";
        }
        // Each pass overwrites name, so the result is the last flag's name; with [A, B] it is B's.
        String name = "";
        for (int i = 0; i < extras.length; i++) {
            name = extras[i].getName();
        }
        return name;
    }
}
