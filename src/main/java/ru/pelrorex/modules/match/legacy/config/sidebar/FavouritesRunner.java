/*
 * Runner that asks the given router to show a newly created FavoritesFragment each time it runs.
 * It keeps no state of its own.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.legacy.ui.fragments.favorites.FavoritesFragment;

/**
 * TODO to delete
 */
@Deprecated
public class FavouritesRunner implements IRunner {
    @Override
    public void run(IRouter router) {
        router.showFragment(FavoritesFragment.newInstance());
    }
}
