/*
 * Builds a StateListDrawable from a bitmap resource. The plain bitmap shows normally, and a copy
 * recoloured to one colour shows while checked, selected, pressed, focused or activated.
 * getColoredImage keeps each pixel's alpha but replaces its colour.
 */
package ru.pelrorex.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class ColorUtils {
    public static final int[] DRAWABLE_STATE_CHECKED = new int[] { android.R.attr.state_checked };
    public static final int[] DRAWABLE_STATE_SELECTED = new int[] { android.R.attr.state_selected };
    public static final int[] DRAWABLE_STATE_PRESSED = new int[] { android.R.attr.state_pressed };
    public static final int[] DRAWABLE_STATE_FOCUSED = new int[] { android.R.attr.state_focused };
    public static final int[] DRAWABLE_STATE_ACTIVATED = new int[] { android.R.attr.state_activated };
    public static final int[] DRAWABLE_STATE_WILD_CARD = StateSet.WILD_CARD;

    /**
     * StateListDrawable picks the first entry whose states match, so these highlight sets are
     * added before the wildcard.
     */
    public static final int[][] HIGHLIGHT_STATES = {
            DRAWABLE_STATE_CHECKED,
            DRAWABLE_STATE_SELECTED,
            DRAWABLE_STATE_PRESSED,
            DRAWABLE_STATE_FOCUSED,
            DRAWABLE_STATE_ACTIVATED
    };

    public static Drawable createStateListDrawable(Resources res, int drawableResId, int colorResId) {
        final Bitmap bmpOriginal = getOriginalBitmap(res, drawableResId);
        final int color = res.getColor(colorResId);
        // recycle is false because the original bitmap is still used for the normal state.
        final Bitmap bmpColored = getColoredImage(bmpOriginal, color, false);
        Drawable drawable;

        if (bmpColored == null) {
            // When decodeResource cannot produce a bitmap, for example from a non-bitmap resource,
            // the untinted drawable is returned with no highlight states.
            drawable = res.getDrawable(drawableResId);
        } else {
            drawable = new StateListDrawable();
            final Drawable coloredDrawable = new BitmapDrawable(res, bmpColored);
            addHighlightStates((StateListDrawable) drawable, coloredDrawable);
            final Drawable originalDrawable = new BitmapDrawable(res, bmpOriginal);
            addNormalState((StateListDrawable) drawable, originalDrawable);
        }

        return drawable;
    }

    private static Bitmap getOriginalBitmap(Resources res, int drawableResId) {
        return BitmapFactory.decodeResource(res, drawableResId);
    }

    private static Bitmap getColoredImage(Bitmap bmpOriginal, int color, boolean recycle) {
        if (bmpOriginal == null) {
            return null;
        }

        // A mutable copy is taken so the pixels can be read. If the copy fails, the result is null
        // and the caller falls back to the plain drawable.
        final Bitmap bmpMutable = bmpOriginal.copy(bmpOriginal.getConfig(), true);
        if (bmpMutable == null) {
            return null;
        }

        // One int per pixel, so a 100x100 bitmap needs a 10000-entry array.
        int[] pixels = new int[bmpMutable.getWidth() * bmpMutable.getHeight()];
        bmpMutable.getPixels(pixels, 0, bmpMutable.getWidth(), 0, 0, bmpMutable.getWidth(), bmpMutable.getHeight());

        if (recycle) {
            bmpOriginal.recycle();
        }
        for (int i = 0; i < pixels.length; i++) {
            // Only the all-zero pixel, fully transparent black, is kept as is. Every other pixel
            // takes the target colour with its own alpha, so a pixel with alpha 128 becomes the
            // colour at alpha 128.
            if (pixels[i] != 0) {
                final int pixelAlpha = Color.alpha(pixels[i]);
                pixels[i] = android.support.v4.graphics.ColorUtils.setAlphaComponent(color, pixelAlpha);
            }
        }

        Bitmap bmpMasked = Bitmap.createBitmap(bmpMutable.getWidth(), bmpMutable.getHeight(), bmpMutable.getConfig());
        bmpMasked.setPixels(pixels, 0, bmpMutable.getWidth(), 0, 0, bmpMutable.getWidth(), bmpMutable.getHeight());
        // Only the temporary mutable copy is recycled; the masked bitmap is a separate one.
        bmpMutable.recycle();

        return bmpMasked;
    }

    private static void addHighlightStates(StateListDrawable drawable, Drawable highlightDrawable) {
        for (int[] state : HIGHLIGHT_STATES) {
            drawable.addState(state, highlightDrawable);
        }
    }

    private static void addNormalState(StateListDrawable drawable, Drawable normalDrawable) {
        // The wildcard matches every state, so it must be the last entry or it would hide the
        // highlight states.
        drawable.addState(DRAWABLE_STATE_WILD_CARD, normalDrawable);
    }
}
