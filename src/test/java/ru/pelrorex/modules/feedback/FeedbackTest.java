/*
 * Drives the app from launch through the sidebar's support item to the feedback form, types a
 * name, an email and a message, attaches a freshly written PNG through a simulated document-picker
 * result, and sends the form. The backend is started once for the class, and after sending the
 * test reads what the app posted from the backend store's "feedback" collection. It checks that
 * the stored message carries the typed text, the email and the app version, that one image
 * arrived, and that the message field is emptied.
 */
package ru.pelrorex.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Feedback: the sidebar's support item opens the form; a message with a picked image reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class (JUnit needs a static method for @BeforeClass),
        // so the backend is up before the app is launched and can be read afterwards.
        AppRun.backend();
    }

    @Test
    public void sidebarSupportSendsAMessageWithAnImage() throws IOException {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_support);
        // The form opens asynchronously after the sidebar click, and findViewById returns null
        // until its message field exists, so the test polls instead of looking the field up at
        // once.
        assertTrue(AppRun.until(() -> main.findViewById(R.id.message) != null));
        // Runs pending work for another 500 ms after the field appears, before any field is typed
        // into.
        AppRun.idle(500);
        ((EditText) main.findViewById(R.id.name)).setText("Иван");
        ((EditText) main.findViewById(R.id.email)).setText("ivan@example.org");
        ((EditText) main.findViewById(R.id.message)).setText("Не грузятся матчи");

        // the user picks an image in the system's document picker
        File image = new File(main.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x4 ARGB bitmap compressed to PNG gives a small valid image file; PNG is lossless,
            // so the quality value of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "Picker";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), picker);
        ShadowActivity shadow = shadowOf(main);
        // ShadowActivity.clickMenuItem returns true only when the item was found and handled, so
        // the assertion fails if the attach action is missing.
        assertTrue(shadow.clickMenuItem(R.id.action_attach));
        AppRun.idle(200);
        // The intent the app started is handed back unchanged to receiveResult, so the result is
        // delivered against the request the app actually made.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Once the attachment is listed, the picked file's name appears in the recycler's text.
        assertTrue(AppRun.until(() -> AppRun.text(main.findViewById(R.id.recycler_view)).contains("screen.png")));

        assertTrue(shadow.clickMenuItem(R.id.action_send));
        // The backend store is read only after the success toast, so the request has already
        // completed.
        assertTrue(AppRun.toasted(R.string.send_mail_success));
        // Entries accumulate in the store, so the test takes the last one as the message this test
        // sent.
        List<JsonObject> received = Backend.start().store.collection("feedback");
        JsonObject last = received.get(received.size() - 1);
        assertTrue(last.toString(), last.get("message").getAsString().contains("Не грузятся матчи"));
        assertTrue(last.toString(), last.get("message").getAsString().contains("ivan@example.org"));
        // the device info names the app's version (the manifest's versionName and versionCode)
        assertTrue(last.toString(), last.get("message").getAsString().contains("1.0 (1)"));
        // Expects 1 for the single picked file.
        assertEquals(1, last.get("images").getAsInt());
        // the form is cleared after sending
        assertEquals("", ((EditText) main.findViewById(R.id.message)).getText().toString());
    }
}
