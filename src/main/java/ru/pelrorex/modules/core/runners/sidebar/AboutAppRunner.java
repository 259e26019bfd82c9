/*
 * Runner that opens AboutAppActivity: it builds an explicit Intent from the router's context and
 * hands it to the router to start, ignoring the params Bundle.
 */
package ru.pelrorex.modules.core.runners.sidebar;

import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;

public class AboutAppRunner implements IRunner {

    @Override
    public void run(IRouter router, Bundle params) {
        final Intent aboutIntent = new Intent(router.getContext(), AboutAppActivity.class);
        router.startActivity(aboutIntent);
    }
}
