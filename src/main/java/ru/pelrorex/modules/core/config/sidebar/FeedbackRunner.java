/*
 * Runner that opens FeedbackActivity using the router's context and startActivity. This run
 * variant takes a Bundle, but the bundle is not read, and the intent carries no extras.
 */
package ru.pelrorex.modules.core.config.sidebar;

import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.activities.FeedbackActivity;

public class FeedbackRunner implements IRunner {
    public FeedbackRunner() {
    }

    @Override
    public void run(IRouter router, Bundle bundle) {
        Intent intent = new Intent(router.getContext(), FeedbackActivity.class);
        router.startActivity(intent);
    }
}
