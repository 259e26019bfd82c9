/*
 * Builds state-list drawables in which highlighted states show a recolored copy of an image
 * resource and every other state shows the image as decoded. The recoloring keeps each pixel's
 * alpha and swaps its RGB for the target color, so the shape and soft edges survive.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class ImageColoring {

    /**
     * Each state array holds a single state; the wildcard below matches any state set.
     */
    private static final int[] DRAWABLE_STATE_CHECKED = new int[] { android.R.attr.state_checked };

    private static final int[] DRAWABLE_STATE_SELECTED = new int[] { android.R.attr.state_selected };

    private static final int[] DRAWABLE_STATE_PRESSED = new int[] { android.R.attr.state_pressed };

    private static final int[] DRAWABLE_STATE_FOCUSED = new int[] { android.R.attr.state_focused };

    private static final int[] DRAWABLE_STATE_ACTIVATED = new int[] { android.R.attr.state_activated };

    private static final int[] DRAWABLE_STATE_WILD_CARD = StateSet.WILD_CARD;

    /**
     * States are matched in the order they are added, and the first match wins. The wildcard entry
     * with the original bitmap must therefore stay last, or it would hide every colored state.
     * shouldRecycle is false because that last entry still needs the original.
     */
    public static Drawable getStateListDrawable(Context context, int imageResId, int colorResId) {
        StateListDrawable drawable = new StateListDrawable();

        Bitmap original = getOriginalBitmap(context, imageResId);
        Resources resources = context.getResources();
        int color = resources.getColor(colorResId);
        BitmapDrawable coloredDrawable = new BitmapDrawable(resources, getColoredImage(original, color, false));

        // checked
        drawable.addState(DRAWABLE_STATE_CHECKED, coloredDrawable);
        // selected
        drawable.addState(DRAWABLE_STATE_SELECTED, coloredDrawable);
        // pressed
        drawable.addState(DRAWABLE_STATE_PRESSED, coloredDrawable);
        // focused
        drawable.addState(DRAWABLE_STATE_FOCUSED, coloredDrawable);

        if(BuildUtils.isHoneyComb()) {
            // activated state is only available from Honeycomb on
            drawable.addState(DRAWABLE_STATE_ACTIVATED, coloredDrawable);
        }
        // not selected
        drawable.addState(DRAWABLE_STATE_WILD_CARD, new BitmapDrawable(resources, original));

        return drawable;
    }

    private static Bitmap getOriginalBitmap(Context context, int imageRes) {
        return BitmapFactory.decodeResource(context.getResources(), imageRes);
    }

    /**
     * Reads the pixels from a mutable copy, rewrites them and writes them into a new bitmap of the
     * same size and config, then recycles the copy. Only pixels exactly equal to Color.TRANSPARENT
     * are skipped. For example, 0x80FFFFFF with color 0xFF336699 becomes 0x80336699.
     */
    private static Bitmap getColoredImage(Bitmap original, int color, boolean shouldRecycle) {

        Bitmap newBitmap = original.copy(original.getConfig(), true);
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();

        int[] pixels = new int[width * height];
        newBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        if(shouldRecycle){
            original.recycle();
        }

        for (int i = 0; i < pixels.length; i++) {

            if(pixels[i] == Color.TRANSPARENT) {
                continue;
            }

            int pixelAlpha = getPixelAlpha(pixels[i]);
            pixels[i] = applyAlphaToPixelColor(color, pixelAlpha);
        }

        Bitmap coloredBitmap = Bitmap.createBitmap(width, height, newBitmap.getConfig());
        coloredBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        newBitmap.recycle();
        return coloredBitmap;
    }

    private static int getPixelAlpha(int color) {
        return Color.alpha(color);
    }

    private static int applyAlphaToPixelColor(int color, int alpha){

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(alpha, r, g, b);
    }

}
