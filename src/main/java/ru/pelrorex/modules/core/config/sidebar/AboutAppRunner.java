/*
 * Runner that opens AboutAppActivity: run builds an explicit intent from the router's context and
 * asks the router to start it, adding no extras.
 */
package ru.pelrorex.modules.core.config.sidebar;

import android.content.Intent;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;

public class AboutAppRunner implements IRunner {
    public AboutAppRunner() {
    }

    @Override
    public void run(IRouter router) {
        Intent intent = new Intent(router.getContext(), AboutAppActivity.class);
        router.startActivity(intent);
    }
}
