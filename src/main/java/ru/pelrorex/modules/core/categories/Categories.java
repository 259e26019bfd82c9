/*
 * Maps fixed numeric category ids to string and icon resources, and builds storage Category models
 * from them. byId scans every constant linearly and returns the first one with a matching id, or
 * null. create(Context, long) goes through byId before filling a Category with the id and the
 * localized name. The is* helpers compare a raw id against one constant's id, and isSupported
 * combines three of them.
 */
package ru.pelrorex.modules.core.categories;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.storage.model.categories.Category;

public enum Categories {

    ALL(0, R.string.category_all, R.drawable.ic_sidebar_empty),
    AUTO(227, R.string.category_auto, R.drawable.ic_sidebar_auto),
    BIATHLON(225, R.string.category_biathlon, R.drawable.ic_sidebar_biathlon),
    BOXING(213, R.string.category_boxing, R.drawable.ic_sidebar_boxing),
    HOCKEY(209, R.string.category_hockey, R.drawable.ic_sidebar_hockey),
    TENNIS(212, R.string.category_tennis, R.drawable.ic_sidebar_tennis),
    KAZAKHSTAN(1044646546, R.string.category_kazakhstan, R.drawable.ic_sidebar_default),
    MAIN_PAGE(20160511, R.string.category_main, R.drawable.ic_sidebar_empty),
    FOOTBALL(208, R.string.category_football, R.drawable.ic_sidebar_football),
    BASKETBALL(210, R.string.category_basketball, R.drawable.ic_sidebar_basketball),
    MAIN_NEWS(20112015, R.string.category_main_news, R.drawable.ic_sidebar_empty),
    PERSONAL_FEED(12072014, R.string.category_personal, R.drawable.ic_sidebar_empty),
    WC2018(74667497, R.string.category_wc_2018, R.drawable.ic_sidebar_wc2018),
    BOOKMAKERS_BONUSES(24373829, R.string.sidebar_bookmaker_bonuses, R.drawable.ic_sidebar_bookmaker_bonuses);

    /**
     * Ids are long values compared with ==; they are what Category models carry, independent of
     * the enum ordinal.
     */
    public final long id;
    @StringRes
    public final int nameRes;
    @DrawableRes
    public final int iconRes;

    private Categories(long id, int nameRes, int iconRes) {
        this.id = id;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    /**
     * Only the id and the name resolved through the given Context are copied; iconRes is not set
     * on the Category.
     */
    public static Category create(Context context, Categories categories) {
        Category category = new Category();
        category.setId(categories.id);
        category.setName(context.getString(categories.nameRes));
        return category;
    }

    public static Category create(Context context, long id) {
        return create(context, byId(id));
    }

    public static Categories byId(long id) {
        // This is a linear scan over values(). The ids are distinct among the constants, so at
        // most one can match.
        for (Categories categories : values()) {
            if (categories.id == id) return categories;
        }
        return null;
    }

    public static boolean isFootball(long id) {
        return id == FOOTBALL.id;
    }

    public static boolean isHockey(long id) {
        return id == HOCKEY.id;
    }

    public static boolean isBasketball(long id) {
        return id == BASKETBALL.id;
    }

    public static boolean isBiathlon(long id) {
        return id == BIATHLON.id;
    }

    public static boolean isAuto(long id){
        return id == AUTO.id;
    }

    public static boolean isKazakhstan(long id){
        return id == KAZAKHSTAN.id;
    }

    /**
     * Категории, которые поддерживаются
     *
     * @param id категория
     * @return true, если категория поддерживается, иначе false
     */
    public static boolean isSupported(long id) {
        // Only the football, hockey and basketball ids return true. For example, 208 passes, while
        // 212 (TENNIS) and 0 (ALL) fail.
        return isFootball(id) || isHockey(id) || isBasketball(id);
    }
}
