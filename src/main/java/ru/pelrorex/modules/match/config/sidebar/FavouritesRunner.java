/*
 * Runs the favourites sidebar action by asking the given router to show a freshly created
 * favourites fragment each time it runs.
 */
package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.favorites.FavoritesFragment;

public class FavouritesRunner implements IRunner {
    @Override
    public void run(IRouter router) {
        router.showFragment(FavoritesFragment.newInstance());
    }
}
