/*
 * Runner that opens FeedbackActivity through the router, creating an explicit Intent from the
 * router's context; the passed Bundle is not read or forwarded.
 */
package ru.pelrorex.modules.core.runners.sidebar;

import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.activities.FeedbackActivity;

public class FeedbackRunner implements IRunner {

    @Override
    public void run(IRouter router, Bundle bundle) {
        final Intent intent = new Intent(router.getContext(), FeedbackActivity.class);
        router.startActivity(intent);
    }
}
