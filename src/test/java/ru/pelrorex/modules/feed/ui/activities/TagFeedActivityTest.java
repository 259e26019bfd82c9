package ru.pelrorex.modules.feed.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A tag's feed (app link lenta/<tag id>): the news, articles and posts of the backend tagged with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class TagFeedActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void tagLinkOpensTheFeedOfTheTag() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the tag of the team СКА (2205): the news of the match and an article about it, nothing of the other teams
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, AppLink.Companion.invoke("lenta/2205").getUri())
                .setClass(app, AppLinkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppRun.start(link);
        View feed = AppRun.follow(TagFeedActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(feed).contains("Авангард увёз победу из Петербурга")
                && AppRun.text(feed).contains("Почему СКА проигрывает дома")));
        assertFalse(AppRun.text(feed).contains("Спартак обыграл Зенит в дерби"));
    }
}
