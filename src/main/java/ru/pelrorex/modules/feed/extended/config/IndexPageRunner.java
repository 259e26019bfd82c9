/*
 * Opens the index page: builds a category with Categories.create using the router's context and
 * 0L, renames it with the localized sidebar index string, and passes it to the router to show.
 */
package ru.pelrorex.modules.feed.extended.config;

import ru.pelrorex.modules.core.api.internal.Categories;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.storage.model.categories.Category;

public class IndexPageRunner implements IRunner {

    @Override
    public void run(IRouter router) {
        Category section = Categories.create(router.getContext(), 0L);
        String title = router.getContext().getString(R.string.sidebar_index);
        section.setName(title);
        router.showSection(section);
    }

}
