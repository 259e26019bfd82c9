package ru.pelrorex.modules.comments.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.donations.ui.activities.DonationPaymentActivity;

/**
 * Job 22, a paid comment: a logged-in reader attaches a donation to a comment on a blog post whose
 * author takes donations; the app opens the stand-in's payment page, the reader pays there, and the
 * comment, hidden until then, is published with its paid donation.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDonationTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aCommentWithADonationIsPublishedOncePaid() throws Exception {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        // blog post 7201 of Ольга, who takes donations (stubs/backend/data/feed.json, donations.json)
        Intent open = FeedCommentsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new FeedCommentsParams(7201, 7201, -1L, DocType.BLOG_POST, null, null, Collections.emptyList(), null), null, null);
        FeedCommentsActivity comments = (FeedCommentsActivity) AppRun.start(open);
        View screen = comments.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Хороший разбор.")));

        // the ruble option left of the field opens the donation panel; its check mark attaches 100 ₽
        ComposeNodes.type(screen, "Спасибо за разбор!");
        assertTrue(AppRun.until(() -> clickable(screen, "ruble") != null));
        click(clickable(screen, "ruble"));
        click(clickable(screen, "check"));
        ComposeNodes.clickDescribed(screen, "icon_send");

        // the payment page of the order the app started
        DonationPaymentActivity page = AppRun.follow(DonationPaymentActivity.class);
        Intent payment = page.getIntent();
        WebView web = AppRun.find(page.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Backend.start().url() + "/payments/donation/"));
        // the reader pays on the page (its form), which leads the web view to the payment result
        try (Response paid = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(url + "/pay").post(RequestBody.create(new byte[0])).build()).execute()) {
            String result = paid.header("Location");
            AppRun.redirect(web, result);
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(comments).receiveResult(payment, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        // the stand-in publishes the comment with its confirmed donation; the app says it is sent
        assertTrue(String.valueOf(comment("Спасибо за разбор!")), AppRun.until(() -> comment("Спасибо за разбор!") != null && !Json.bool(comment("Спасибо за разбор!"), "deleted")));
        JsonObject donation = Json.obj(comment("Спасибо за разбор!"), "donation");
        assertEquals("CONFIRMED", Json.str(donation, "status"));
        assertEquals(100.0, Json.dbl(donation, "amount"), 0.001);
        assertTrue(AppRun.toasted(R.string.comment_sent));
        // the post's comments, opened again, list it
        FeedCommentsActivity again = (FeedCommentsActivity) AppRun.start(open);
        assertTrue(AppRun.until(() -> CommentsScreen.comments(again).contains("Спасибо за разбор!")));
    }

    @Test
    public void aBankLinkCutShortLeavesThePaymentPageOpen() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        DonationPaymentActivity page = (DonationPaymentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), DonationPaymentActivity.class)
                .putExtra(DonationPaymentActivity.EXTRA_PAYMENT_URL, Backend.start().url() + "/payments/donation/1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        WebView web = AppRun.find(page.getWindow().getDecorView(), WebView.class);
        // a bank app's intent link without its closing ";end"
        AppRun.redirect(web, "intent://pay#Intent;scheme=bank100000000111;package=ru.sberbankmobile");
        assertFalse(page.isFinishing());
        assertTrue(AppRun.toasted(R.string.app_not_found));
    }

    /** The stand-in's comment of Ivan (user 1) on the blog post with the text, or null. */
    private static JsonObject comment(String text) {
        List<JsonObject> found = Backend.start().store.where("comments",
                c -> Json.lng(c, "objectId") == 7201 && Json.lng(c, "userId") == 1 && text.equals(Json.str(c, "text")));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * An icon button of the comment input (a clickable node in the button role): "ruble", the option
     * left of the text field; "check", the donation panel's confirm button (the second after send).
     */
    private static SemanticsNode clickable(View screen, String which) {
        float fieldLeft = Float.MAX_VALUE;
        List<SemanticsNode> nodes = ComposeNodes.nodes(screen);
        for (SemanticsNode n : nodes) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) fieldLeft = Math.min(fieldLeft, n.getBoundsInRoot().getLeft());
        }
        int afterSend = -1;
        for (SemanticsNode n : nodes) {
            if (n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null) == null
                    || !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            if ("ruble".equals(which) && n.getBoundsInRoot().getRight() <= fieldLeft) return n;
            if (afterSend >= 0 && ++afterSend == 2 && "check".equals(which)) return n;
            for (SemanticsNode child : n.getChildren()) {
                List<String> d = child.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                if (d != null && d.contains("icon_send")) afterSend = 0;
            }
        }
        return null;
    }

    private static void click(SemanticsNode node) {
        if (node == null) throw new AssertionError("no such button in the comment input");
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        AppRun.idle(500);
    }
}
