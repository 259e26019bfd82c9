package ru.pelrorex.modules.statuses.ui.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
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
        openAppLink("status/30002");
        StatusActivity status = AppRun.follow(StatusActivity.class);
        View screen = status.getWindow().getDecorView();
        // stubs/backend/data/statuses.json: status 30002 by user 2
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Ольга"));
    }

    /** An app link from outside the app: AppLinkActivity with the link as its data. */
    private static void openAppLink(String link) {
        Uri uri = AppLink.Companion.invoke(link).getUri();
        AppRun.start(new Intent(Intent.ACTION_VIEW, uri).setClass(RuntimeEnvironment.getApplication(), AppLinkActivity.class));
    }
}
