package ru.pelrorex.modules.donations.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity;
import ru.pelrorex.modules.donations.navigator.DonationsNavigatorImpl;

/**
 * Job 22, availability: a user who has received no donations sees on his donations screen (opened as
 * the profile opens it, DonationsNavigator) whether he can receive them (stubs/backend/data: Пётр's
 * rating, 5 points, is below what donations ask).
 */
@RunWith(RobolectricTestRunner.class)
public class DonationsAvailabilityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aUserWithTooLowARatingIsToldWhenDonationsComeIn() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("petr@example.org", "petr-pass-3");
        new DonationsNavigatorImpl().openDonations(main);
        View screen = CommentsScreen.follow(SimpleFragmentActivity.class).getWindow().getDecorView();
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Донаты недоступны")));
        // the rating decides before the user's own setting (off for Пётр)
        String texts = ComposeNodes.text(screen);
        assertTrue(texts, texts.contains("0 ₽\nВывести\nДонаты недоступны\nДонаты станут доступны, когда ваш рейтинг вырастет\nПодробнее"));
    }
}
