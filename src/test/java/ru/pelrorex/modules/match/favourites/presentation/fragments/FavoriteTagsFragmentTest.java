/*
 * End-to-end tests of favourite tags. Each test stars a team by opening its page through an app
 * link and clicking the page's fav view, then reaches the favourites list, either through the
 * sidebar or, in the last test, through FavoriteTagsNavigatorImpl into a ContainerActivity built
 * by hand. Rows are matched by text with "\n" prepended, so a name counts only when it stands as a
 * whole line. starSpartak holds the open, star, finish and idle sequence that the second and third
 * tests share. The backend starts once for the class, and each test launches the app again.
 */
package ru.pelrorex.modules.match.favourites.presentation.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.navigator.FavoriteTagsNavigatorImpl;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** Favourite tags: a team starred on its page shows on the favourites screen that the sidebar opens. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTagsFragmentTest {

    @BeforeClass
    public static void backend() {
        // This is set before the backend and app start, so spinners in the screens under test use
        // real selection behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void starredTeamShowsOnTheFavouritesScreen() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // team Спартак (tag 2201 in stubs/backend/data/teams.json): its page's star
        TagDetailsActivity team = (TagDetailsActivity) AppRun.openAppLink("team/2201");
        View page = team.getWindow().getDecorView();
        // The page's text starts with the team name and a line break only once the team's data has
        // loaded into it, so the star is not clicked on an empty page.
        assertTrue(AppRun.until(() -> AppRun.text(page).startsWith("Спартак\n")));
        AppRun.click(page.findViewById(R.id.fav));
        team.finish();
        // Lets the finished page close and its pending work run before the sidebar is used.
        AppRun.idle(300);
        // the sidebar's favourites header opens the favourites screen
        AppRun.openSidebarItem(main, R.string.favourites_title);
        // The sidebar navigation puts its screen into fragment_container, so this lookup yields
        // the fragment that was just shown.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof FavoriteTagsFragment);
        // The first argument is the view's text at assertion time, used as the failure message;
        // the "\n" prefix lets a first line match as a whole line too.
        assertTrue(AppRun.text(shown.getView()), AppRun.until(() -> ("\n" + AppRun.text(shown.getView())).contains("\nСпартак\n")));
    }

    @Test
    public void aTeamDeletedInAnEarlierEditStaysWhenStarredAgain() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // Stars the team before the favourites screen is opened, so the edit below has a row to
        // delete.
        starSpartak();
        AppRun.openSidebarItem(main, R.string.favourites_title);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppRun.until(() -> ("\n" + AppRun.text(shown.getView())).contains("\nСпартак\n")));
        // one edit: Спартак deleted and saved
        shadowOf(main).clickMenuItem(R.id.menu_edit_favorites);
        AppRun.idle(300);
        // scrollTo brings the Спартак row on screen and returns it; in edit mode that row's
        // closeIcon deletes it from the list.
        AppRun.click(AppRun.scrollTo(shown.getView(), "Спартак").findViewById(R.id.closeIcon));
        shadowOf(main).clickMenuItem(R.id.menu_save_favorites);
        // Checked right after saving, without waiting, so the deletion must already show in the
        // list.
        assertFalse(AppRun.text(shown.getView()), ("\n" + AppRun.text(shown.getView())).contains("\nСпартак\n"));
        // Gives the save time to finish before the same team is starred again.
        AppRun.idle(1000);
        // starred again on its page, then a later edit that deletes nothing
        starSpartak();
        shadowOf(main).clickMenuItem(R.id.menu_edit_favorites);
        // An edit saved with no deletions; the final check shows that this save does not repeat
        // the earlier deletion.
        shadowOf(main).clickMenuItem(R.id.menu_save_favorites);
        AppRun.idle(1000);
        AppRun.openSidebarItem(main, R.string.favourites_title);
        // After the sidebar item is opened again, the fragment is looked up afresh rather than
        // reusing the earlier reference.
        Fragment again = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppRun.text(again.getView()), AppRun.until(() -> ("\n" + AppRun.text(again.getView())).contains("\nСпартак\n")));
    }

    @Test
    public void aTagRemovedInPushSettingsAndCancelledComesBackBesideTheNext() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        starSpartak();
        // team Зенит (tag 2202), starred after Спартак, so listed below it
        TagDetailsActivity team = (TagDetailsActivity) AppRun.openAppLink("team/2202");
        View page = team.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(page).startsWith("Зенит\n")));
        AppRun.click(page.findViewById(R.id.fav));
        team.finish();
        AppRun.idle(300);
        // the favourite tags of push settings, started as the settings start them
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new FavoriteTagsNavigatorImpl().openFavoriteTags(main, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the intent of a started activity without creating it, so the
        // ContainerActivity is built and set up from that intent here.
        ContainerActivity tags = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        View screen = tags.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Спартак\n") && AppRun.text(screen).contains("Зенит\n")));
        // Спартак, the top tag, removed and the removal cancelled on the snackbar
        shadowOf(tags).clickMenuItem(R.id.menu_edit_favorites);
        AppRun.idle(300);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Спартак was starred first, so it is expected in the first laid-out row, which
        // getChildAt(0) returns.
        assertTrue(AppRun.text(list), ("\n" + AppRun.text(list.getChildAt(0))).contains("\nСпартак\n"));
        AppRun.click(list.getChildAt(0).findViewById(R.id.closeIcon));
        AppRun.idle(300);
        // Clicks the view that shows the cancel string, which is the snackbar's undo action.
        AppRun.click(screen, tags.getString(R.string.cancel));
        AppRun.idle(300);
        // After the cancel both names show again; the test checks only that both are present, not
        // their order.
        assertTrue(AppRun.text(list), AppRun.text(list).contains("Спартак\n") && AppRun.text(list).contains("Зенит\n"));
    }

    /** Stars team Спартак (tag 2201) on its page and leaves the page. */
    private static void starSpartak() {
        // The team page's text begins with the team name once its data has loaded, as in the first
        // test.
        TagDetailsActivity team = (TagDetailsActivity) AppRun.openAppLink("team/2201");
        View page = team.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(page).startsWith("Спартак\n")));
        AppRun.click(page.findViewById(R.id.fav));
        // Closes the page and idles 300 ms, so the caller goes on from the main screen.
        team.finish();
        AppRun.idle(300);
    }
}
