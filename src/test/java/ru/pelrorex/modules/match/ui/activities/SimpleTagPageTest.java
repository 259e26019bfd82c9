package ru.pelrorex.modules.match.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The page of a tag of type other (SimpleTagDetailsRepository, tag_info.json): a team's coach, opened from the team's line-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen: the line-up gets room below the page's header
public class SimpleTagPageTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void coachRowOfTheLineUpOpensTheCoachsPage() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // team Спартак (tag 2201) and its coach Олег Ветров (tag 4401 in stubs/backend/data/coaches.json)
        TagDetailsActivity team = TagPageRun.open(main, "sports://team/2201");
        View screen = team.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(team.getString(R.string.tab_lineup))));
        View lineUp = AppRun.tab(team, team.getString(R.string.tab_lineup));
        assertTrue(AppRun.until(() -> AppRun.text(lineUp).contains(team.getString(R.string.trainer) + "\nОлег Ветров\n")));
        AppRun.click(lineUp, "Олег Ветров");

        TagDetailsActivity coach = AppRun.follow(TagDetailsActivity.class);
        View page = coach.getWindow().getDecorView();
        assertTrue(AppRun.text(page), AppRun.until(() -> AppRun.text(page).startsWith("Олег Ветров\n")));
        assertFalse(AppRun.text(page).contains(coach.getString(R.string.error_load_data)));
    }
}
