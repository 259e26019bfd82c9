package ru.pelrorex.modules.match.ui.fragments.player;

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
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** The player page: opened by an app link from the running app, it shows the player's matches with his goals and his career from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the career list gets room below the page's header
public class PlayerPageTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void playerLinkShowsHisMatchesAndCareer() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Алексей Смирнов (tag 3301 in stubs/backend/data/players.json): Спартак's forward, one goal in Спартак — Зенит 2:1
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("player/3301");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_career))));
        String header = AppRun.text(screen);
        assertTrue(header, header.startsWith("Алексей Смирнов\n"));
        View stats = AppRun.tab(tag, tag.getString(R.string.tab_stats));
        // his match: the score, 90 minutes, one goal, no assists
        boolean shown = AppRun.until(() -> AppRun.text(stats).contains("Зенит"));
        String matches = AppRun.text(stats);
        assertTrue(AppRun.text(screen), shown && matches.contains("Спартак 2 : 1 Зенит\n90\n1\n0\n"));
        View career = AppRun.tab(tag, tag.getString(R.string.tab_career));
        // his career in national championships: the season of Премьер-лига with Спартак
        assertTrue(AppRun.until(() -> AppRun.text(career).contains("Премьер-лига")));
        String seasons = AppRun.text(career);
        assertTrue(seasons, seasons.contains("2024/2025\nСпартак\nПремьер-лига\n"));
    }

    @Test
    public void hockeyPlayerHeaderShowsHisPointsAndPlusMinus() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Кирилл Попов (tag 3309): СКА's forward, its one goal in СКА — Авангард 1:3
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("player/3309");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.column_plus_minus))));
        String header = AppRun.text(screen);
        assertTrue(header, header.contains("1\n" + tag.getString(R.string.column_goals_assist)) && header.contains("-2\n" + tag.getString(R.string.column_plus_minus)));
    }

    @Test
    public void careerHeaderShowsThePlayersPosition() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Алексей Смирнов (tag 3301): a forward, so his career tab's header line names that position
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("player/3301");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_career))));
        View career = AppRun.tab(tag, tag.getString(R.string.tab_career));
        assertTrue(AppRun.until(() -> AppRun.text(career).contains("Премьер-лига")));
        String header = AppRun.text(career);
        assertTrue(header, header.contains(tag.getString(R.string.amplua_striker)));
    }
}
