/*
 * Opens the index section: run builds a category with id 0 through Categories.create, names it,
 * and asks the router to show it.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import android.os.Bundle;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.storage.model.categories.Category;

public class IndexPageRunner implements IRunner {
    @Override
    public void run(IRouter router, Bundle params) {
        Category indexPage = Categories.create(router.getContext(), 0L);
        // The name always comes from the sidebar_index string resource, replacing whatever name
        // create assigned.
        indexPage.setName(router.getContext().getString(R.string.sidebar_index));
        router.showSection(indexPage);
    }
}
