/*
 * Checks that the donations section is built only on the user's own profile. After a login, the
 * sidebar profile shows a Донаты section with the received balance in the row right after its
 * title, while profile 2's list has no such section. Rows are found by scrolling the RecyclerView
 * to a text, and their places are compared as adapter positions rather than child indices.
 */
package ru.pelrorex.modules.profile.ui.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The donations section: on my own profile the donations I received, on another user's none. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoItemsBuilderTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void myProfileShowsTheDonationsIReceivedAnotherUsersDoesNot() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        AppRun.openSidebarItem(main, R.string.sidebar_title_profile);
        View mine = main.getWindow().getDecorView();
        assertTrue(AppRun.text(mine), AppRun.until(() -> AppRun.text(mine).contains("Спартак")));
        // stubs/backend/data/donationOrders.json: Пётр's paid donation of 300 to Иван
        RecyclerView list = mine.findViewById(R.id.list);
        View section = AppRun.scrollTo(list, "Донаты");
        assertNotNull(AppRun.text(mine), section);
        // Adapter positions stay stable while rows are recycled during scrolling: if the title
        // sits at position 5, the amount row must sit at 6.
        int title = list.getChildAdapterPosition(section);
        // the section's row below its title shows the balance
        View amount = AppRun.scrollTo(list, "300 \u20bd");
        assertNotNull(AppRun.text(list), amount);
        assertEquals(title + 1, list.getChildAdapterPosition(amount));
        View other = AppRun.openAppLink("profile/2").getWindow().getDecorView();
        assertTrue(AppRun.text(other), AppRun.until(() -> AppRun.text(other).contains("Лучшие посты")));
        // A null from scrollTo means no row of the other profile's list holds the section title.
        // The wait above ensures that list has loaded before its absence is checked.
        assertNull(AppRun.text(other), AppRun.scrollTo(other.findViewById(R.id.list), "Донаты"));
    }
}
