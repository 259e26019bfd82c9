/*
 * Sidebar runner that ignores its Bundle and shows the schedule fragment built by
 * OlympicsScheduleFragment.newInstance on every run.
 */
package ru.pelrorex.modules.olympics.runners.sidebar;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsScheduleFragment;

class SidebarOlypmicsScheduleRunner implements IRunner {

    @Override
    public void run(IRouter router, Bundle args) {
        router.showFragment(OlympicsScheduleFragment.newInstance());
    }
}
