/*
 * Loads Roboto fonts from assets by family name and caches each Typeface, so each font file is
 * read once per family. init must store the AssetManager before any family is first requested;
 * until then createFromAsset receives a null manager.
 */
package ru.pelrorex.modules.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import androidx.collection.SimpleArrayMap;

public class Typefaces {

    private static AssetManager assets;

    /**
     * Only these three families are accepted; the keys are the names passed to getTypeface.
     */
    private static SimpleArrayMap<String, String> fontMap;

    static {
        fontMap = new SimpleArrayMap<>();
        fontMap.put("sans-serif-light", "fonts/Roboto-Light.ttf");
        fontMap.put("sans-serif-medium", "fonts/Roboto-Medium.ttf");
        fontMap.put("sans-serif-regular", "fonts/Roboto-Regular.ttf");
    }

    private static SimpleArrayMap<String, Typeface> typefaceCache;

    static {
        typefaceCache = new SimpleArrayMap<>();
    }

    public static void init(Context context) {
        assets = context.getAssets();
    }

    /**
     * A cache hit returns at once; a family missing from fontMap throws IllegalArgumentException
     * rather than falling back to a default.
     */
    public static Typeface getTypeface(String fontFamily) {
        Typeface typeface = typefaceCache.get(fontFamily);
        if (typeface == null) {
            final String fileName = fontMap.get(fontFamily);
            if (fileName == null) {
                throw new IllegalArgumentException("Unregistered fontFamily: " + fontFamily);
            }
            typeface = Typeface.createFromAsset(assets, fileName);
            typefaceCache.put(fontFamily, typeface);
        }
        return typeface;
    }

    public static Typeface getMedium() {
        return getTypeface("sans-serif-medium");
    }

    public static Typeface getRegular() {
        return getTypeface("sans-serif-regular");
    }

}
