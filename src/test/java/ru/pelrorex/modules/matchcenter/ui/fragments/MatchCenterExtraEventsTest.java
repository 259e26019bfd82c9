package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.lines;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.row;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.areas.MatchCenterArea;

/** With the odds switched on, the odds updates that the stand-in sends on matchCenterExtraEvents reach the open list. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterExtraEventsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void anOddsUpdateThatTheStandInSendsReachesTheOpenList() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        Backend backend = Backend.start();
        // the live match ЦСКА – Локомотив: its 1X2 odds in the data x 4.2, a 7.5
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") != null));
        MatchCenterRun.options(center).requireView().findViewById(R.id.coefs).performClick();
        assertTrue(AppRun.until(() -> lines(row(center, today, "Локомотив")).containsAll(List.of("4.2", "7.5"))));
        // the open list listens on matchCenterEvents and, with the odds on, on matchCenterExtraEvents
        assertTrue(AppRun.until(() -> backend.events.listenerCount(MatchCenterArea.MATCH_EVENTS) >= 2));
        synchronized (backend.store) {
            JsonObject match = backend.store.get("matches", 9003);
            JsonObject odds = new JsonObject();
            odds.addProperty("minute", match.get("currentMinute").getAsInt() + 1);
            odds.addProperty("type", "LINE_ONE_X_TWO");
            odds.addProperty("resultType", "AWAY");
            odds.addProperty("value", 9.25);
            match.getAsJsonArray("timeline").add(odds);
            MatchCenterArea.advance(backend, 1);
        }
        assertTrue(AppRun.until(() -> lines(row(center, today, "Локомотив")).contains("9.25")));
    }
}
