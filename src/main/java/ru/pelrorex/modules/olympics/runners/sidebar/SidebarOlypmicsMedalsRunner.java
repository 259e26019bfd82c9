/*
 * Sidebar runner that ignores its Bundle and tells the router to show a new OlympicsMedalsFragment
 * each time it runs.
 */
package ru.pelrorex.modules.olympics.runners.sidebar;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsMedalsFragment;

class SidebarOlypmicsMedalsRunner implements IRunner {

    @Override
    public void run(IRouter router, Bundle args) {
        router.showFragment(new OlympicsMedalsFragment());
    }
}
