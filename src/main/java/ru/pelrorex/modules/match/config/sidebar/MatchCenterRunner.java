/*
 * Sidebar runner that, on each run, hands the router a newly constructed match center fragment to
 * display instead of reusing an earlier one.
 */
package ru.pelrorex.modules.match.config.sidebar;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment;

public class MatchCenterRunner implements IRunner {
    @Override
    public void run(IRouter router, Bundle params) {
        router .showFragment(new MatchCenterFragment());
    }
}
