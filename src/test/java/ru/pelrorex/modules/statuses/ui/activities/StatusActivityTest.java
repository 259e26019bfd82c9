/*
 * Opens status 30002 by its app link after launch, without a login, and checks that a
 * StatusActivity shows the status text and its author's name. The text check goes through
 * AppRun.until, and the name check is made once the text is there.
 */
package ru.pelrorex.modules.statuses.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** One status, opened by its app link after the start. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void statusLinkShowsTheStatusWithItsAuthor() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity status = AppRun.openAppLink("status/30002");
        assertTrue(String.valueOf(status), status instanceof StatusActivity);
        View screen = status.getWindow().getDecorView();
        // stubs/backend/data/statuses.json: status 30002 by user 2
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        // Checked once, against the same screen text, after the wait above has seen the status
        // text.
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Ольга"));
    }
}
