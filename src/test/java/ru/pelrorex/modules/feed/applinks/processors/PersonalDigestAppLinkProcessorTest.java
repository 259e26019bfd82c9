package ru.pelrorex.modules.feed.applinks.processors;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/** The personal digest's app link (personal_digest/<day>): the signed-in user's news of that day; a signed-out user's link opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class PersonalDigestAppLinkProcessorTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theDigestOfADayShowsTheUsersNewsOfThatDay() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        // the news 7007 of stubs/backend/data/feed.json, four days ago, tagged Спартак: one of Иван's favourite tags
        Activity digest = AppRun.openAppLink("personal_digest/" + newsDay());
        assertTrue(String.valueOf(digest), digest instanceof ContentActivity);
        View screen = digest.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.html(screen).contains("1. <a href=\"sports://news/7007\">Спартак провёл открытую тренировку</a>")
                && AppRun.html(screen).contains("Тренировку Спартака посетили три тысячи болельщиков.")));
    }

    @Test
    public void theLinkOfASignedOutUserOpensNothing() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        assertNull(AppRun.openAppLink("personal_digest/" + newsDay()));
    }

    /** The day of news 7007 as the stand-in dated it ("$time:-4d 12:00" from its load), whatever the clock shows now. */
    private static String newsDay() {
        return Backend.start().store.at("-4d 12:00").toLocalDate().toString();
    }
}
