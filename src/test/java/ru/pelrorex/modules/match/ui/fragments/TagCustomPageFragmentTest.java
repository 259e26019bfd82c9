package ru.pelrorex.modules.match.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;
import ru.pelrorex.modules.match.ui.activities.TagPageRun;

/** Custom pages of a tag page: a tab for each enabled page of the tag that the backend stand-in holds, showing the page's text. */
@RunWith(RobolectricTestRunner.class)
public class TagCustomPageFragmentTest {

    @BeforeClass
    public static void backend() {
        // the team page's selectors, as in TagDetailsActivityTest
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void teamPageShowsTheTabOfItsEnabledCustomPageWithItsText() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // team Спартак (tag 2201): its pages История and, disabled, Музей (stubs/backend/data/customPages.json)
        TagDetailsActivity tag = TagPageRun.open(main, "sports://team/2201");
        View page = AppRun.tab(tag, "История");
        assertTrue(AppRun.until(() -> AppRun.html(page).contains("Спартак основан весной 1922 года")));
        String screen = AppRun.text(tag.getWindow().getDecorView());
        assertTrue(screen, screen.contains("История\n") && !screen.contains("Музей"));
    }
}
