/*
 * Builds analytics screen names for the main page and for its statuses view, appending the
 * category id unless the category is null or ALL.
 */
package ru.pelrorex.modules.feed.extended.analytics;

import java.util.Locale;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.storage.model.categories.Category;

public class Screens {

    /**
     * A category with id 7 gives "main/7", while null or Categories.ALL gives plain "main".
     */
    public static String getMainPageScreenName(Category category) {
        return category != null && category.getId() != Categories.ALL.id ? String.format(Locale.US, "main/%d", category.getId()) : "main";
    }
    public static String getStatusesOnMainPageScreenName(Category category) {
        return category != null && category.getId() != Categories.ALL.id ? String.format(Locale.US, "main_statuses/%d", category.getId()) : "main_statuses";
    }

}
