package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.lines;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.row;

import java.time.LocalDate;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;

/** The match center's options: the odds switched on show on the list's matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterOptionsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theOddsSwitchedOnInTheOptionsShowOnTheListsMatches() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        // odds are off by default: the live match ЦСКА – Локомотив shows none (its 1X2 odds in the data: x 4.2, a 7.5)
        assertTrue(AppRun.until(() -> row(center, today, "Локомотив") != null));
        assertFalse(row(center, today, "Локомотив"), lines(row(center, today, "Локомотив")).contains("7.5"));

        MatchCenterRun.options(center).requireView().findViewById(R.id.coefs).performClick();
        assertTrue(AppRun.until(() -> lines(row(center, today, "Локомотив")).containsAll(List.of("4.2", "7.5"))));
    }
}
