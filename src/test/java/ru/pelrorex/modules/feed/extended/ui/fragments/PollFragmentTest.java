/*
 * Opens a poll's page through its poll/<id> app link, without logging in, and checks the activity
 * it opens: the poll's question, two of its variants and no poll-loading error. The backend is
 * started once for the class, before the app launches.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A poll's own page (PollFragment), opened by its app link poll/<id>: the poll the backend serves, with its variants. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class PollFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void pollLinkOpensThePollWithItsVariants() {
        AppRun.launch();
        // MainActivity is followed first, so the app is up before the link is opened.
        AppRun.follow(MainActivity.class);
        // poll 8002 of stubs/backend/data/polls.json, a completed one
        Activity page = AppRun.openAppLink("poll/8002");
        // The page itself is the message, so a null or wrong activity shows what actually opened.
        assertTrue(String.valueOf(page), page instanceof ContainerActivity);
        View screen = page.getWindow().getDecorView();
        // The poll loads after the page opens, so this polls until its question appears.
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Лучший вратарь тура?")));
        String shown = AppRun.text(screen);
        assertTrue(shown, shown.contains("Дмитрий Орлов") && shown.contains("Павел Соколов"));
        // Rules out a screen that shows the poll's text alongside the load error string.
        assertFalse(shown, shown.contains(page.getString(R.string.error_load_poll)));
    }
}
