package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.find;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.lines;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.row;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.matchcenter.ui.views.MatchCenterToolbarContent;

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

        options(center).requireView().findViewById(R.id.coefs).performClick();
        assertTrue(AppRun.until(() -> lines(row(center, today, "Локомотив")).containsAll(List.of("4.2", "7.5"))));
    }

    /** Opens the options sheet from the toolbar's "more" button (when it is not open). */
    private static Fragment options(MatchCenterFragment center) {
        Fragment open = shownOptions(center);
        if (open != null) return open;
        find(center.requireActivity().getWindow().getDecorView(), MatchCenterToolbarContent.class).findViewById(R.id.more).performClick();
        assertTrue(AppRun.until(() -> shownOptions(center) != null));
        return shownOptions(center);
    }

    private static Fragment shownOptions(MatchCenterFragment center) {
        for (Fragment f : center.getChildFragmentManager().getFragments()) {
            if (f instanceof MatchCenterOptionsFragment && f.getView() != null && !f.isRemoving()) return f;
        }
        return null;
    }
}
