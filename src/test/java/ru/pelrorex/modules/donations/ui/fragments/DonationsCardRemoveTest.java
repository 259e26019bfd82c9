package ru.pelrorex.modules.donations.ui.fragments;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity;

/**
 * Job 22, cards: the author removes his saved card from the payout sheet of his donations (the button
 * beside the card); the sheet offers to attach one again. A tall screen, so that the profile's info list
 * lays out its rows down to the donations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DonationsCardRemoveTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theAuthorRemovesHisSavedCard() {
        // Ivan's card, as the stand-in's card page keeps it once attached
        Backend.start().store.insert("donationCards", Json.of("userId", 1, "pan", "4276 **** **** 5678", "type", "VISA", "expDate", "12/29"));
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity profile = AppRun.openAppLink("profile/1");
        View info = profile.getWindow().getDecorView();
        assertTrue(AppRun.text(info), AppRun.until(() -> AppRun.text(info).contains("Донаты")));
        AppRun.click(info, "300 ₽");
        View screen = AppRun.follow(SimpleFragmentActivity.class).getWindow().getDecorView();
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Пётр\n+ 300 ₽")));

        ComposeNodes.clickText(screen, "Вывести");
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Visa *** 5678")));
        ComposeNodes.clickAfter(screen, "Visa *** 5678");
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Привязать карту")));
        assertNull(Backend.start().store.first("donationCards", c -> Json.lng(c, "userId") == 1));
    }
}
