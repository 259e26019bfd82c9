/*
 * Thin wrappers that turn a preference key into a font size or typeface through CommonUtils.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

    /**
     * The small size is always two less than the big one, so 16 gives 14, matching the size-2
     * value used for pages.
     */
    public static int getSizeSmall(int sizeBig) {
        return sizeBig - 2;
    }

    public static int getSizeBig(Context context, String key) {
        return CommonUtils.getFontSizeFromPrefs(context, key);
    }

    public static Typeface getTypefaceNormal(Context context,String key) {
        return CommonUtils.getTypeFaceFromPrefs(context, key,Typeface.NORMAL);
    }

    public static Typeface getTypefaceBold(Context context,String key) {
        return CommonUtils.getTypeFaceFromPrefs(context, key,Typeface.BOLD);
    }
}
