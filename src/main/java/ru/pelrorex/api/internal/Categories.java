/*
 * Maps a fixed set of category ids to string resources, looks constants up by id, and builds
 * Category models from them. Each constant pairs a long id with a string resource, and create
 * resolves that resource through the given Context. The ids are plain long literals; the
 * underscores inside them are only digit separators.
 */
package ru.pelrorex.api.internal;

import android.content.Context;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Category;

public enum Categories {

    ALL(0L, R.string.categories_all),
    HOCKEY(209L, R.string.categories_hockey),
    TENNIS(212L, R.string.categories_tennis),
    MAIN(2016_05_11L, R.string.text_sectionOfMain),
    FOOTBALL(208L, R.string.text_sectionOfFootball),
    BASKETBALL(210L, R.string.category_basketball),
    MAIN_NEWS(2011_2015L, R.string.text_sectionOfFeedNews),
    PERSONAL_FEED(1207_2014L, R.string.text_sectionOfMyTapes);

    public final long id;
    public final int nameRes;

    Categories(long id, int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    public static Category create(Context ctx, Categories value) {
        Category category = new Category();
        category.setId(value.id);
        category.setName(ctx.getString(value.nameRes));
        return category;
    }

    /**
     * Scans every constant in declaration order and returns the first whose id matches. An id that
     * no constant carries returns null, so callers must check the result.
     */
    public static Categories byId(long categoryId) {
        for (Categories value : values()) {
            if (value.id == categoryId) {
                return value;
            }
        }
        return null;
    }

    /**
     * Compares the raw id directly, so it works even for ids that byId would not recognise.
     */
    public static boolean isFootball(long categoryId) {
        return categoryId == FOOTBALL.id;
    }

    public static boolean isHockey(long categoryId) {
        return categoryId == HOCKEY.id;
    }
}
