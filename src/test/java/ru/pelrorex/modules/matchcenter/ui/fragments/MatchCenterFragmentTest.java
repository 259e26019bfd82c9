package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.clickDay;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.itemOf;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.page;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.pageFor;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.textView;

import android.content.Intent;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/** The match center from the sidebar: the matches of a day from the backend stand-in, then of another day; a match opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarShowsTheMatchesOfTodayThenOfTomorrowAndAMatchOpensItsPage() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        // stubs/backend/data/matches.json: today ЦСКА – Локомотив (Премьер-лига, live) and the match of
        // the day Зенит – Спартак (Лига чемпионов); tomorrow ЦСКА – Зенит (Премьер-лига)
        assertTrue(AppRun.until(() -> page(center, today).contains("Локомотив") && page(center, today).contains("Лига чемпионов")));
        assertTrue(page(center, today), page(center, today).contains("Матч дня"));
        clickDay(center, tomorrow);
        assertTrue(AppRun.until(() -> page(center, tomorrow).contains("ЦСКА")));
        String page = page(center, tomorrow);
        assertTrue(page, page.contains("Зенит") && page.contains("Премьер-лига"));
        assertFalse(page, page.contains("Локомотив") || page.contains("Лига чемпионов"));

        // a tap on the match opens its match page
        itemOf(textView(pageFor(center, tomorrow).requireView(), "ЦСКА")).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9007L, next.getLongExtra("key_match_id", 0));
    }
}
