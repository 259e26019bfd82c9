package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** One section of a user's profile feed, opened by its app link (profile/{id}/feed/{section}). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedSectionFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void commentsSectionListsTheUsersComments() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity section = AppRun.openAppLink("profile/2/feed/comments");
        View screen = section.getWindow().getDecorView();
        // stubs/backend/data/comments.json: user 2's comment, under the news it was written to (7001)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Спартак обыграл Зенит в дерби"));
    }
}
