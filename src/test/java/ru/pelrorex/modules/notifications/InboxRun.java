package ru.pelrorex.modules.notifications;

import static org.junit.Assert.assertTrue;

import android.view.View;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The notifications inbox as the notifications tests reach it. */
public final class InboxRun {

    private InboxRun() {
    }

    /** Opens the inbox as a user does, from the bell of the sidebar's profile row; returns its screen. */
    public static ContainerActivity open(MainActivity main) {
        View bell = AppRun.openSidebar(main).findViewById(R.id.notification_icon);
        assertTrue("the profile row has no bell", bell != null);
        bell.performClick();
        return AppRun.follow(ContainerActivity.class);
    }
}
