/*
 * Checks the options' collapse_all and expand_all on today's page, opened from the sidebar. The
 * Локомотив match row disappears after collapsing while Премьер-лига stays in the page text, and
 * the row comes back after expanding.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.page;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.row;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;

/** The options' "collapse all" and "expand all" fold and unfold the tournaments of the day shown. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterCollapseAllTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void collapseAllHidesTheTournamentsMatchesAndExpandAllShowsThemAgain() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        // today's Премьер-лига match of the data: ЦСКА – Локомотив (live)
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") != null));

        // The options fragment's view is fetched again for each click instead of being kept.
        AppRun.click(MatchCenterRun.options(center).requireView().findViewById(R.id.collapse_all));
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") == null));
        // Collapsing hides the matches but keeps the tournament header, so its name is still in
        // the page.
        assertTrue(page(center, today), page(center, today).contains("Премьер-лига"));

        AppRun.click(MatchCenterRun.options(center).requireView().findViewById(R.id.expand_all));
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") != null));
    }
}
