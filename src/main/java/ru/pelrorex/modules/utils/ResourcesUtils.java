/*
 * Converts dp values to pixels and loads drawables whose bounds are scaled by screen density. The
 * dp overloads chain from Context to Resources to the density overload, which does the rounding.
 */
package ru.pelrorex.modules.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class ResourcesUtils {

    /**
     * Reads each entry with getDimension, which already applies the density; an empty array
     * returns null, not an empty array.
     */
    public static float[] dpToPx(TypedArray array, float defaultValue) {
        final int length = array.length();
        float[] dims = null;
        if (length > 0) {
            dims = new float[length];
            for (int i = 0; i < length; i++)
            dims[i] = array.getDimension(i, defaultValue);
        }
        return dims;
    }

    public static int dpToPx(Context context, float dip) {
        return dpToPx(context.getResources(), dip);
    }

    public static int dpToPx(Resources resources, float dip) {
        final float density = resources.getDisplayMetrics().density;
        return dpToPx(density, dip);
    }

    /**
     * At density 2.0, 10.3 dp is 20.6, and truncating 21.1 gives 21.
     */
    public static int dpToPx(float density, float dip) {
        // 0.5f for rounding
        return (int) (dip * density + 0.5f);
    }

    /**
     * width and height are in dp; at density 1.5 a width of 24 sets a right bound of 36 pixels.
     */
    public static Drawable getDrawable(Resources resources, int id, int width, int height) {
        final Drawable drawable = resources.getDrawable(id);
        if (drawable != null) {
            final float density = resources.getDisplayMetrics().density;
            drawable.setBounds(0, 0, Math.round(width * density), Math.round(height * density));
        }
        return drawable;
    }
}
