/*
 * Checks that the toolbar's sport switch opens the categories sheet and that tapping Хоккей there
 * moves the match center to hockey. The test opens the match center from the sidebar and waits for
 * Футбол in the toolbar, then taps R.id.switcher. It waits for the sheet to list three sports and
 * taps Хоккей. Finally it waits for today's page to become the old page and for the toolbar to
 * read Хоккей.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.AppRun.find;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.lines;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.pageFor;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.matchcenter.old.ui.fragments.OldMatchCenterPageFragment;
import ru.pelrorex.modules.matchcenter.ui.views.MatchCenterToolbarContent;

/** The toolbar's kind of sport opens the categories sheet; the sport tapped there is the one the match center shows. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterCategoriesSheetFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void hockeyTappedInTheSheetSwitchesTheMatchCenterToHockey() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        MatchCenterToolbarContent toolbar = find(center.requireActivity().getWindow().getDecorView(), MatchCenterToolbarContent.class);
        // The toolbar shows Футбол before the switch, so the final Хоккей check proves the tap
        // changed it.
        assertTrue(AppRun.until(() -> lines(AppRun.text(toolbar)).contains("Футбол")));

        AppRun.click(toolbar.findViewById(R.id.switcher));
        assertTrue(AppRun.until(() -> sheet(center) != null
                && lines(AppRun.text(sheet(center).requireView())).containsAll(java.util.List.of("Футбол", "Хоккей", "Баскетбол"))));
        // The sheet is looked up again here, now that the wait has shown it exists.
        AppRun.click(sheet(center).requireView(), "Хоккей");

        // hockey is served by the old match center page
        assertTrue(AppRun.until(() -> pageFor(center, today) instanceof OldMatchCenterPageFragment));
        assertTrue(AppRun.text(toolbar), lines(AppRun.text(toolbar)).contains("Хоккей"));
    }

    /**
     * Returns the first child fragment of the match center that is the categories sheet, has a
     * view and is not being removed, or null if there is none. The removing check keeps a closing
     * sheet from counting as open.
     */
    private static Fragment sheet(MatchCenterFragment center) {
        for (Fragment f : center.getChildFragmentManager().getFragments()) {
            View view = f.getView();
            if (f instanceof MatchCenterCategoriesSheetFragment && view != null && !f.isRemoving()) return f;
        }
        return null;
    }
}
