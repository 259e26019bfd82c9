/*
 * Helpers that tint drawables and image views and read the theme's borderless ripple drawable.
 */
package ru.pelrorex.modules.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableUtils {
    public static void setColor(Drawable drawable, int color) {
        // SRC_IN keeps the image's own alpha and replaces its colour, so only the non-transparent
        // parts take the tint.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setColor(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The theme's borderless ripple (selectableItemBackgroundBorderless), or null if it has none.
     */
    public static Drawable getSelectableItemBorderless(Context context) {
        TypedArray array = context.obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = array.getDrawable(0);
        // Recycling returns the TypedArray to the system pool; the drawable read before this stays
        // usable.
        array.recycle();
        return drawable;
    }
}
