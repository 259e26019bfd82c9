package ru.pelrorex.modules.profile.ui.fragments;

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
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Another user's profile, opened by its app link after the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void profileLinkShowsTheUsersInfo() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        openAppLink("profile/2");
        ContainerActivity profile = AppRun.follow(ContainerActivity.class);
        View screen = profile.getWindow().getDecorView();
        // stubs/backend/data/users.json: user 2, her rating points, her subscription (tag 2202) and her best post
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Лучшие посты")));
        String shown = AppRun.text(screen);
        for (String text : new String[] {"Ольга", "540", "Зенит", "Дерби: схема 4-3-3 против 3-5-2"}) {
            assertTrue(shown, shown.contains(text));
        }
    }

    /** An app link from outside the app: AppLinkActivity with the link as its data. */
    private static void openAppLink(String link) {
        Uri uri = AppLink.Companion.invoke(link).getUri();
        AppRun.start(new Intent(Intent.ACTION_VIEW, uri).setClass(RuntimeEnvironment.getApplication(), AppLinkActivity.class));
    }
}
