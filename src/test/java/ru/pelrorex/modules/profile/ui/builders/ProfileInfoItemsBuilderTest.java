package ru.pelrorex.modules.profile.ui.builders;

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
        assertNotNull(AppRun.text(mine), scrollTo(list, "Донаты\n"));
        View amount = scrollTo(list, "\u20bd");
        assertNotNull(AppRun.text(list), amount);
        assertTrue(AppRun.text(amount), AppRun.text(amount).contains("300 \u20bd"));
        View other = AppRun.openAppLink("profile/2").getWindow().getDecorView();
        assertTrue(AppRun.text(other), AppRun.until(() -> AppRun.text(other).contains("Лучшие посты")));
        assertNull(AppRun.text(other), scrollTo(other.findViewById(R.id.list), "Донаты\n"));
    }

    /** Scrolls the list position by position until a row shows the text (a part of its texts); returns that row (null at the end). */
    private static View scrollTo(RecyclerView list, String text) {
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            list.scrollToPosition(position);
            AppRun.idle(50);
        }
        return null;
    }
}
