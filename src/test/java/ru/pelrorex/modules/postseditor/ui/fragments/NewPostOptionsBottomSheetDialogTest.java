/*
 * Checks the new-post flow. After a login, the sidebar item opens a
 * NewPostOptionsBottomSheetDialog, which is found among the main activity's fragments and whose
 * view must list the drafts entry. Clicking create_new_post starts a PostEditorActivity whose
 * WebView must load the create-post page. The expected URL is built from the backend URL system
 * property, so the test follows whatever host the backend was started on.
 */
package ru.pelrorex.modules.postseditor.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.postseditor.ui.activity.PostEditorActivity;

/** Writing a new post: after a login the sidebar's new post item offers a new post or the drafts; a new post opens the site's create-post page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class NewPostOptionsBottomSheetDialogTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void newPostFromTheSidebarOpensTheCreatePostPage() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");

        AppRun.openSidebarItem(main, R.string.post_editor_onboarding_title);
        // The sheet appears only after the sidebar click has been handled, so options(main) is
        // polled until the fragment exists and has a view. The requireView call below relies on
        // that.
        assertTrue(AppRun.until(() -> options(main) != null && options(main).getView() != null));
        View sheet = options(main).requireView();
        String shown = AppRun.text(sheet);
        assertTrue(shown, shown.contains(main.getString(R.string.posts_drafts_title)));

        AppRun.click(sheet.findViewById(R.id.create_new_post));
        Activity editor = AppRun.next(3000);
        assertTrue(String.valueOf(editor), editor instanceof PostEditorActivity);
        WebView web = AppRun.find(editor.getWindow().getDecorView(), WebView.class);
        // the site's create-post page, over https on the host of the app's API (ApplicationConfig.createUrlWithPath)
        String page = "https://" + URI.create(System.getProperty(Backend.URL_PROPERTY)).getAuthority() + "/star-pages/app/tribuna/create-post/";
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), AppRun.until(() -> page.equals(shadowOf(web).getLastLoadedUrl())));
    }

    /**
     * Returns the first fragment of the support fragment manager that is a
     * NewPostOptionsBottomSheetDialog, or null while none is attached; the polling above checks
     * for null before using it.
     */
    private static Fragment options(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewPostOptionsBottomSheetDialog) return fragment;
        }
        return null;
    }
}
