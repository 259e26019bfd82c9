package ru.pelrorex.modules.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity;
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourAuthFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourHelloFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushFragment;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * The onboarding tour on a first start: the splash opens it; greeting, favourites (the sports of the
 * stand-in, and the tags like a picked sport), pushes, sign-in offer; finishing it opens the main
 * screen and marks the tour shown. The favourites' search finds tags from three letters on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTourTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void firstStartGoesThroughTheTourToMain() {
        AppRun.launchFirstTime();
        NewTourActivity tour = AppRun.follow(NewTourActivity.class);
        View screen = tour.getWindow().getDecorView();

        AppRun.click(screen, tour.getString(R.string.tour_next));

        // stubs/backend/data/sports.json: the sports of the first start are picked but tennis
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Футбол") && AppRun.text(screen).contains("Теннис")));
        // unpicking hockey brings nothing; picking it again brings its tags (item2item.json, tags_info.json)
        AppRun.click(AppRun.scrollTo(screen, "Хоккей"));
        AppRun.idle(1000);
        assertFalse(AppRun.text(screen), AppRun.text(screen).contains("СКА"));
        AppRun.click(AppRun.scrollTo(screen, "Хоккей"));
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("СКА") && AppRun.text(screen).contains("Континентальная лига")));
        AppRun.click(screen.findViewById(R.id.button_save));

        assertTrue(AppRun.until(() -> step(tour) instanceof TourPushFragment));
        AppRun.click(step(tour).requireView().findViewById(R.id.button_next));

        assertTrue(AppRun.until(() -> step(tour) instanceof TourAuthFragment && step(tour).requireView().findViewById(R.id.skip).isShown()));
        AppRun.click(step(tour).requireView().findViewById(R.id.skip));

        AppRun.follow(MainActivity.class);
        assertTrue(tour.isFinishing());
        assertFalse(tour.getSharedPreferences("session", Context.MODE_PRIVATE).getBoolean(StringUtils.md5("show_tour"), true));
    }

    /** Back from the greeting leaves the tour not completed: no main screen, and the next start shows it again. */
    @Test
    public void backFromTheGreetingLeavesTheTourNotShown() {
        AppRun.launchFirstTime();
        NewTourActivity tour = AppRun.follow(NewTourActivity.class);
        assertTrue(AppRun.until(() -> step(tour) instanceof TourHelloFragment));

        tour.onBackPressed();

        assertTrue(tour.isFinishing());
        assertNull(AppRun.next(1500));
        assertTrue(tour.getSharedPreferences("session", Context.MODE_PRIVATE).getBoolean(StringUtils.md5("show_tour"), true));
    }

    /** Signed in from the greeting (the app's login screen), the user gets no sign-in step: the tour ends after the pushes. */
    @Test
    public void signedInFromTheGreetingSkipsTheSignInStep() {
        AppRun.launchFirstTime();
        NewTourActivity tour = AppRun.follow(NewTourActivity.class);
        View screen = tour.getWindow().getDecorView();
        AppRun.click(screen, tour.getString(R.string.tour_login));
        LoginActivity login = AppRun.follow(LoginActivity.class);
        AppRun.signIn(login, "ivan@example.org", "ivan-pass-1");
        assertTrue(AppRun.until(login::isFinishing));

        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Теннис")));
        AppRun.click(screen.findViewById(R.id.button_save));
        assertTrue(AppRun.until(() -> step(tour) instanceof TourPushFragment));
        AppRun.click(step(tour).requireView().findViewById(R.id.button_next));

        AppRun.follow(MainActivity.class);
        assertTrue(tour.isFinishing());
    }

    /** The favourites' search finds a tag by the start of its name (search_tags.json): the team and its sport. */
    @Test
    public void favouritesSearchFindsATeamByTheStartOfItsName() {
        View search = openFavouritesSearch();
        AppRun.type(search, R.id.search_edit_text, "Лок");
        assertTrue(AppRun.text(search), AppRun.until(() -> AppRun.text(search).contains("Локомотив\nФутбол")));
    }

    /** A query of fewer than three letters is not searched: the list stays empty, with no "nothing found". */
    @Test
    public void favouritesSearchOfTwoLettersShowsNothing() {
        View search = openFavouritesSearch();
        AppRun.type(search, R.id.search_edit_text, "Ло");
        AppRun.idle(1000);
        assertEquals("", AppRun.text(search.findViewById(R.id.recycler_view)));
    }

    private static View openFavouritesSearch() {
        AppRun.launchFirstTime();
        NewTourActivity tour = AppRun.follow(NewTourActivity.class);
        View screen = tour.getWindow().getDecorView();
        AppRun.click(screen, tour.getString(R.string.tour_next));
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Футбол")));
        AppRun.click(screen.findViewById(R.id.search_layout_container));
        return screen.findViewById(R.id.search_container);
    }

    private static Fragment step(NewTourActivity tour) {
        return tour.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
