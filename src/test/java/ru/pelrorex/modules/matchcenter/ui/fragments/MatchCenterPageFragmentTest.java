package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.lines;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.row;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.areas.MatchCenterArea;

/** The open day's list follows the live events that the backend stand-in sends on matchCenterEvents. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterPageFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aGoalThatTheStandInSendsReachesTheOpenList() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        // the live match of the data: ЦСКА – Локомотив
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") != null));
        Backend backend = Backend.start();
        // the open list subscribes to matchCenterEvents over the stand-in's WebSocket
        assertTrue(AppRun.until(() -> backend.events.listenerCount(MatchCenterArea.MATCH_EVENTS) > 0));
        int away;
        synchronized (backend.store) {
            JsonObject match = backend.store.get("matches", 9003);
            JsonObject goal = new JsonObject();
            goal.addProperty("minute", match.get("currentMinute").getAsInt() + 1);
            goal.addProperty("type", "SCORE_CHANGE");
            goal.addProperty("side", "away");
            // three goals in the next minute: a score that the list has not shown
            for (int i = 0; i < 3; i++) match.getAsJsonArray("timeline").add(goal);
            away = match.getAsJsonObject("away").get("score").getAsInt() + 3;
            MatchCenterArea.advance(backend, 1);
        }
        String score = String.valueOf(away);
        assertTrue(AppRun.until(() -> lines(row(center, today, "Локомотив")).contains(score)));
    }
}
