package ru.pelrorex.modules.match.legacy.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Store;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.util.MatchTabId;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchSetUpFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchStatsFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchTournamentFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchVideosFragment;
import ru.pelrorex.modules.match.legacy.ui.view.NewTeamView;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchChatFragment;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchCoefsFragment;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchOnlineFragment;

/**
 * The match page, opened from a match link through AppLinkActivity, against the backend stand-in. A tall
 * screen, so that each tab's list lays out all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void matchLinkOpensTheMatchPageWithItsTabs() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the app link of live match 9003 (stubs/backend/data/matches.json), as the app builds it
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9003, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        // online tab: the board with both teams, the stadium and the tournament
        View onlineTab = AppRun.tab(match, MatchOnlineFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(onlineTab).contains("ВЭБ Арена")));
        String online = AppRun.text(onlineTab);
        for (String text : new String[] {"ЦСКА", "Локомотив", "Премьер-лига"}) assertTrue(online, online.contains(text));
        // the teams' logos (stubs/backend/data/img/logos), not the default one a failed load shows
        for (int side : new int[] {R.id.match_online_team_home, R.id.match_online_team_guest}) {
            ImageView logo = ((NewTeamView) onlineTab.findViewById(side)).getLogo();
            assertTrue(AppRun.until(() -> logo.getDrawable() != null && shadowOf(logo.getDrawable()).getCreatedFromResId() == -1));
        }
        // broadcast 501 is live: its selector (online / events) over its notes, down the list
        assertNotNull(AppRun.text(onlineTab), AppRun.scrollTo(onlineTab, "Лебедев открывает счёт."));
        assertTrue(AppRun.text(onlineTab), AppRun.text(onlineTab).contains(match.getString(ru.pelrorex.modules.match.R.string.match_event_bar_live)));
        // a live match with odds: the coefficients tab shows each bookmaker's 1X2 odds
        // (stubs/backend/data/bettingOdds.json)
        View coefsTab = AppRun.tab(match, MatchCoefsFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(coefsTab).contains("4.20")));
        String coefs = AppRun.text(coefsTab);
        for (String odd : new String[] {"1.45", "7.50", "1.48", "4.05", "7.10", "1.42", "4.35", "7.80"}) assertTrue(coefs, coefs.contains(odd));
        // a football match: the line-ups tab, each side's players below its header (number and name),
        // the video and stats tabs; chat tab: the match chat's messages
        View setupTab = AppRun.tab(match, MatchSetUpFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(setupTab).contains("Локомотив")));
        String setup = AppRun.text(setupTab);
        assertTrue(setup, setup.contains("ЦСКА\nИгрок\n11\nАртём Лебедев"));
        assertTrue(setup, setup.contains("Локомотив\nИгрок\n7\nРоман Егоров"));
        assertTrue(AppRun.until(() -> AppRun.text(AppRun.tab(match, MatchVideosFragment.class)).contains("Первый тайм: лучшие моменты")));
        assertTrue(AppRun.until(() -> AppRun.text(AppRun.tab(match, MatchStatsFragment.class)).contains("Удары в створ")));
        assertTrue(AppRun.until(() -> AppRun.text(AppRun.tab(match, MatchChatFragment.class)).contains("Лебедев в ударе сегодня")));
        // tournament tab: the tournament's table of the match's season (stubs/backend: the finished
        // Спартак - Зенит 2:1 gives Спартак one game, one win, 3 points)
        View tableTab = AppRun.tab(match, MatchTournamentFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(tableTab).contains("Команда\nИ\nВ\nН\nП\nО")));
        String table = AppRun.text(tableTab);
        assertTrue(table, table.startsWith("Премьер-лига\n"));
        assertTrue(table, table.contains("1\nСпартак\n1\n1\n0\n0\n3"));
        for (String team : new String[] {"ЦСКА", "Локомотив", "Зенит"}) assertTrue(table, table.contains(team));
    }

    @Test
    public void theTournamentTableOfAFinishedMatchLoadsWhenThePageIsRestoredAfterTheProcessDied() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the app link of the tournament tab of finished match 9001 (stubs/backend/data/matches.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9001, 208, MatchTabId.TOURNAMENT)));
        // the match page it starts, shown again from the same intent; then stopped and its state saved,
        // the process dies (nothing of the old page is kept but the saved state) and Android restores
        // the page
        Intent intent = AppRun.follow(MatchActivity.class).getIntent();
        ActivityController<MatchActivity> first = Robolectric.buildActivity(MatchActivity.class, intent).setup();
        View firstTable = AppRun.tab(first.get(), MatchTournamentFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(firstTable).contains("Спартак")));
        Bundle state = new Bundle();
        first.pause().stop().saveInstanceState(state).destroy();
        MatchActivity restored = Robolectric.buildActivity(MatchActivity.class, intent).setup(state).get();
        View tableTab = AppRun.tab(restored, MatchTournamentFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(tableTab).contains("Команда\nИ\nВ\nН\nП\nО")));
        String table = AppRun.text(tableTab);
        assertTrue(table, table.contains("1\nСпартак\n1\n1\n0\n0\n3"));
    }

    @Test
    public void theLineUpsOfAFinishedMatchLoadWhenThePageIsRestoredAfterTheProcessDied() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the app link of the line-ups tab of finished match 9001 (stubs/backend/data/matches.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9001, 208, MatchTabId.SETUP)));
        // the page is restored as above: its tabs come back before the match loads again
        Intent intent = AppRun.follow(MatchActivity.class).getIntent();
        ActivityController<MatchActivity> first = Robolectric.buildActivity(MatchActivity.class, intent).setup();
        View firstLineUps = AppRun.tab(first.get(), MatchSetUpFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(firstLineUps).contains("Алексей Смирнов")));
        Bundle state = new Bundle();
        first.pause().stop().saveInstanceState(state).destroy();
        MatchActivity restored = Robolectric.buildActivity(MatchActivity.class, intent).setup(state).get();
        View lineUps = AppRun.tab(restored, MatchSetUpFragment.class);
        assertTrue(AppRun.text(lineUps), AppRun.until(() -> AppRun.text(lineUps).contains("Алексей Смирнов")));
        String setup = AppRun.text(lineUps);
        assertTrue(setup, setup.contains("Никита Морозов"));
    }

    @Test
    public void theOnlineTabOfAMatchNotStartedScrollsToItsFooter() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // match 9004 (stubs/backend/data/matches.json) has not started: its online tab ends with the
        // footer (the calendar and subscription buttons)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View onlineTab = AppRun.tab(match, MatchOnlineFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(onlineTab).contains("Лужники")));
        // scrolled down to the end, every row is made, the footer's too
        AppRun.scrollTo(onlineTab, "no row shows this");
        assertNotNull(onlineTab.findViewById(R.id.button_calendar));
    }

    @Test
    public void oddsWithdrawnFromTheMatchLeaveItsCoefficientsTab() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9003, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View coefsTab = AppRun.tab(match, MatchCoefsFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(coefsTab).contains("4.20")));
        // the bookmakers withdraw their odds on live match 9003: a later update (what its 30-second
        // timer starts when it runs out) shows none of them any more; a tick that meets a load still
        // in flight is skipped, so the ticks go on until one loads
        Store store = Backend.start().store;
        List<JsonObject> odds = store.where("bettingOdds", o -> Json.lng(o, "matchId") == 9003);
        store.remove("bettingOdds", odds::contains);
        try {
            assertTrue(AppRun.text(coefsTab), AppRun.until(() -> {
                match.onTimeElapsed();
                return !AppRun.text(coefsTab).contains("4.20");
            }));
            String coefs = AppRun.text(coefsTab);
            for (String odd : new String[] {"1.45", "7.50", "1.48", "4.05", "7.10", "1.42", "4.35", "7.80"}) assertFalse(coefs, coefs.contains(odd));
        } finally {
            odds.forEach(o -> store.insert("bettingOdds", o));
        }
    }
}
