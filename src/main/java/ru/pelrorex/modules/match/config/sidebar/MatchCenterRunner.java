package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.MatchCenterFragment;

/**
 * Opens the match center screen through the router, with a new fragment each run.
 */
public class MatchCenterRunner implements IRunner {
    @Override
    public void run(IRouter router) {
        router .showFragment(new MatchCenterFragment());
    }
}
