/*
 * Drives the app end to end against the backend started once for the class. It logs in, opens blog
 * 1 by its app link, opens the post titled POST from that list, then deletes the post through the
 * content screen's menu and its confirmation dialog. The steps depend on their order: the delete
 * menu item is clicked on the ContentActivity that the list click leads to. The test passes only
 * when the success toast appears.
 */
package ru.pelrorex.modules.postseditor.data.repository;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/** Deleting a post: the author deletes her blog post from its page (the post editor's deletePost); the site no longer has it. */
@RunWith(RobolectricTestRunner.class)
public class DeletePostTest {

    /**
     * This title is searched for in the blog list and must also appear on the content page, so it
     * has to match the fixture text exactly.
     */
    private static final String POST = "Дерби: схема 4-3-3 против 3-5-2";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void authorDeletesHerPostFromItsPage() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");

        // Olga's blog "Тактика" (stubs/backend/data/blogs.json) and her post in it (feed.json)
        Activity blog = AppRun.openAppLink("blog/1");
        View list = blog.getWindow().getDecorView();
        assertTrue(AppRun.text(list), AppRun.until(() -> AppRun.text(list).contains(POST)));
        AppRun.click(AppRun.startingWith(list, POST));
        ContentActivity content = AppRun.follow(ContentActivity.class);
        assertTrue(AppRun.until(() -> AppRun.text(content.getWindow().getDecorView()).contains(POST)));

        // The idle before the menu click lets the page settle. The idle after it lets the
        // confirmation dialog show before its positive button is pressed.
        AppRun.idle(500);
        assertTrue(shadowOf(content).clickMenuItem(R.id.action_delete_post));
        AppRun.idle(300);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppRun.toasted(R.string.msg_delete_post_success));
    }
}
