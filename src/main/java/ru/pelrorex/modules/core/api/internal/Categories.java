/*
 * Fixed set of categories, each pairing a numeric id with a name string resource and an icon
 * drawable resource. byId maps a stored id back to its constant, and the create overloads turn a
 * constant or an id into a storage Category. Four entries (ALL, MAIN_PAGE, MAIN_NEWS,
 * PERSONAL_FEED) are pseudo-categories that CategoriesManager keeps out of the sidebar.
 */
package ru.pelrorex.modules.core.api.internal;

import android.content.Context;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.storage.model.categories.Category;

public enum Categories {
    ALL(0L, R.string.category_all, R.drawable.ic_sidebar_empty),
    AUTO(227L , R.string.category_auto, R.drawable.ic_sidebar_auto),
    BIATHLON(225L , R.string.category_biathlon, R.drawable.ic_sidebar_biathlon),
    BOXING(213L , R.string.category_boxing, R.drawable.ic_sidebar_boxing),
    HOCKEY(209L , R.string.category_hockey, R.drawable.ic_sidebar_hockey),
    TENNIS(212L , R.string.category_tennis, R.drawable.ic_sidebar_tennis),
    MAIN_PAGE(20160511L , R.string.category_main, R.drawable.ic_sidebar_empty),
    FOOTBALL(208L , R.string.category_football, R.drawable.ic_sidebar_football),
    BASKETBALL(210L , R.string.category_basketball, R.drawable.ic_sidebar_basketball),
    MAIN_NEWS(20112015L , R.string.category_main_news, R.drawable.ic_sidebar_empty),
    PERSONAL_FEED(12072014L , R.string.category_personal, R.drawable.ic_sidebar_empty);


    public final long id;
    public final int nameRes;
    public final int iconRes;

    Categories(long id, int name, int icon) {
        this.id = id;
        nameRes = name;
        iconRes = icon;
    }

    /**
     * Copies only the id and the name resolved through the context. iconRes is not carried into
     * the Category.
     */
    public static Category create(Context context, Categories category) {
        Category resultCategory = new Category();
        resultCategory.setId(category.id);
        resultCategory.setName(context.getString(category.nameRes));
        return resultCategory;
    }

    public static Category create(Context context, long id) {
        return create(context, byId(id));
    }

    /**
     * Linear scan over values(). The ids are distinct, so the first match is the only one:
     * byId(208) gives FOOTBALL and byId(1) gives null.
     */
    public static Categories byId(long id) {
        for (Categories categories : values()) {
            if (categories.id == id) {
                return categories;
            }
        }
        return null;
    }

    public static boolean isFootball(long id) {
        return id == FOOTBALL.id;
    }

    public static boolean isHockey(long id) {
        return id == HOCKEY.id;
    }
}
