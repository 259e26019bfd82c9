/*
 * Opens tag pages from a running app through TagPageRun, which sends a view intent through
 * AppLinkActivity. A legacy team_calendar link must land on the page with its pager on the matches
 * tab, read as the adapter's title for the current item. A team id the backend lacks must leave
 * the page showing the load error with the retry action.
 */
package ru.pelrorex.modules.match.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The tag page's app links (TagDetailsAppLinkProcessor): a legacy host names its tab; a tag the backend does not know ends in the error with retry. */
@RunWith(RobolectricTestRunner.class)
public class TagDetailsAppLinksTest {

    @BeforeClass
    public static void backend() {
        // Makes Robolectric report spinner selections on layout, as Android does, which the tag
        // page's selectors need.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void legacyCalendarLinkOpensTheCalendarTabAndAnUnknownTeamShowsTheError() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);

        TagDetailsActivity calendar = TagPageRun.open(main, "sports://team_calendar/2201");
        ViewPager pager = calendar.findViewById(R.id.pager);
        assertTrue(AppRun.until(() -> pager.getAdapter() != null));
        assertEquals(calendar.getString(R.string.tab_matches), pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        TagDetailsActivity unknown = TagPageRun.open(main, "sports://team/999999");
        View screen = unknown.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(unknown.getString(R.string.error_load_data))));
        assertTrue(AppRun.text(screen).contains(unknown.getString(R.string.action_retry)));
    }
}
