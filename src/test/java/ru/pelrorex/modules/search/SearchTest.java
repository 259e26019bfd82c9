/*
 * Walks the search flow end to end. It opens the search screen from the sidebar, waits for the
 * suggestions and submits a query. It then waits until the results replace the suggestions, taps
 * the add button on the found tag's row and waits for its icon to switch.
 */
package ru.pelrorex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity;

/** Search: the sidebar's search opens the universal search; a query finds tags of the backend; a found tag goes to favourites. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarSearchFindsATagAndAddsItToFavourites() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebar(main).findViewById(R.id.sidebar_search_btn).performClick();
        SimpleFragmentActivity search = AppRun.follow(SimpleFragmentActivity.class);
        View screen = search.getWindow().getDecorView();
        // before a query: the suggestions of the site's config (stubs/backend/data/configs/search-suggest.json)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Лига чемпионов")));

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("зени", true);
        // The suggestion must also be gone, so the text checked comes from the result list and not
        // the earlier suggestions.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Зенит") && !AppRun.text(screen).contains("Лига чемпионов")));

        View row = AppRun.scrollTo(search.findViewById(R.id.list), "Зенит");
        assertNotNull(AppRun.text(screen), row);
        ImageView add = row.findViewById(R.id.addButton);
        // The shadow records which drawable resource the icon was created from, so the row's state
        // is read as a resource id.
        assertEquals(R.drawable.ic_add_icon, shadowOf(add.getDrawable()).getCreatedFromResId());
        add.performClick();
        // The row is looked up again on each check because the list may rebind or recreate it
        // after the tap.
        assertTrue(AppRun.until(() -> shadowOf(((ImageView) AppRun.scrollTo(search.findViewById(R.id.list), "Зенит").findViewById(R.id.addButton)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_added_icon));
    }
}
