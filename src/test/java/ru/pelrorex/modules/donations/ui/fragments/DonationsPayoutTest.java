package ru.pelrorex.modules.donations.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity;

/**
 * Job 22, payouts: the author opens his donations from his profile's "Донаты" row, starts a payout
 * ("Вывести"), attaches a card on the stand-in's card page and pays the donations received out. A tall
 * screen, so that the profile's info list lays out its rows down to the donations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DonationsPayoutTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theAuthorAttachesACardAndPaysHisDonationsOut() throws Exception {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        // Ivan's own profile: its info shows his balance (300 ₽ from Пётр, stubs/backend/data) under "Донаты"
        Activity profile = AppRun.openAppLink("profile/1");
        View info = profile.getWindow().getDecorView();
        assertTrue(AppRun.text(info), AppRun.until(() -> AppRun.text(info).contains("Донаты")));
        AppRun.click(info, "300 ₽");
        SimpleFragmentActivity donations = AppRun.follow(SimpleFragmentActivity.class);
        View screen = donations.getWindow().getDecorView();
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Пётр\n+ 300 ₽")));

        // the payout sheet: no card yet, so its payout button waits for one
        ComposeNodes.clickText(screen, "Вывести");
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Привязать карту")));
        ComposeNodes.clickText(screen, "Привязать карту");

        // the card page of the stand-in; the author fills its form, the site leads the web view on
        ContainerActivity card = AppRun.follow(ContainerActivity.class);
        Intent cardPage = card.getIntent();
        WebView web = AppRun.find(card.getWindow().getDecorView(), WebView.class);
        assertTrue(AppRun.until(() -> shadowOf(web).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Backend.start().url() + "/payments/card/add?user=1", url);
        try (Response added = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("pan", "4276 3800 1234 5678").add("exp", "12/29").build()).build()).execute()) {
            AppRun.redirect(web, added.header("Location"));
        }
        assertTrue(card.isFinishing());
        shadowOf(donations).receiveResult(cardPage, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        // the sheet shows the card; paying out leaves the balance at what the bank fee (5 %) leaves
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("5678")));
        ComposeNodes.clickText(screen, "Вывести");
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Заявка на вывод средств принята")));
        List<JsonObject> payouts = Backend.start().store.where("payouts", p -> Json.lng(p, "userId") == 1);
        assertEquals(1, payouts.size());
        assertEquals(285.0, Json.dbl(payouts.get(0), "amount"), 0.001);
        // the screen, loaded again: nothing left to pay out
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Текущий баланс\n0 ₽")));
    }
}
