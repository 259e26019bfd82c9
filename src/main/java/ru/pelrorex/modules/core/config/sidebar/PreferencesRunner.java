/*
 * Runner that opens MainPreferencesActivity: run creates an explicit intent from the router's
 * context and hands it to the router to start, adding no extras.
 */
package ru.pelrorex.modules.core.config.sidebar;

import android.content.Intent;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.activities.preferences.MainPreferencesActivity;

public class PreferencesRunner implements IRunner {
    public PreferencesRunner() {
    }

    @Override
    public void run(IRouter router) {
        Intent intent = new Intent(router.getContext(), MainPreferencesActivity.class);
        router.startActivity(intent);
    }
}
