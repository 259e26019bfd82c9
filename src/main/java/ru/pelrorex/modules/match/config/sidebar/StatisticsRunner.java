/*
 * Runs the statistics sidebar action by having the router show a new statistics fragment instance
 * every time it runs.
 */
package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.statistics.StatisticsFragment;

public class StatisticsRunner implements IRunner {
    @Override
    public void run(IRouter router) {
        router.showFragment(StatisticsFragment.newInstance());
    }
}
