/*
 * Checks the drafts list. After a login, the editor/drafts app link leads to a ContainerActivity
 * that lists only the logged-in user's drafts. Clicking a draft starts a PostEditorActivity whose
 * WebView loads that draft's edit page. The expected URL keeps only the authority of the backend
 * URL property and puts the fixed edit path after it, over https.
 */
package ru.pelrorex.modules.postseditor.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.postseditor.ui.activity.PostEditorActivity;

/** Writing a post: after a login the editor/drafts link lists the user's drafts; a draft opens the site's editor page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class PostsDraftsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void draftsOfTheUserOpenInTheEditorPage() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");

        Activity drafts = AppRun.openAppLink("editor/drafts");
        // The app link may land on another activity first; in that case the ContainerActivity is
        // waited for with follow, so the list is always read from the container.
        if (!(drafts instanceof ContainerActivity)) drafts = AppRun.follow(ContainerActivity.class);
        View root = drafts.getWindow().getDecorView();
        // stubs/backend/data/postDrafts.json: Olga's drafts, not Ivan's
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains("Прессинг 4-4-2: черновик разбора")));
        String shown = AppRun.text(root);
        assertTrue(shown, shown.contains("Итоги тура: заметки"));
        // Another user's draft must be absent, which shows that the list is filtered by author and
        // not just loaded.
        assertFalse(shown, shown.contains("Вратари сезона"));

        AppRun.click(root, "Итоги тура: заметки");
        Activity editor = AppRun.next(3000);
        assertTrue(String.valueOf(editor), editor instanceof PostEditorActivity);
        WebView web = AppRun.find(editor.getWindow().getDecorView(), WebView.class);
        // the site's editor page, over https on the host of the app's API (ApplicationConfig.createUrlWithPath)
        String page = "https://" + URI.create(System.getProperty(Backend.URL_PROPERTY)).getAuthority() + "/star-pages/app/tribuna/blogs/tactics/7302/edit/";
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), AppRun.until(() -> page.equals(shadowOf(web).getLastLoadedUrl())));
    }
}
