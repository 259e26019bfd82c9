/*
 * Publishes a status with a picture. After login the editor is opened by app link, text is typed,
 * the gallery button is clicked and a picked file is returned as an activity result before
 * publishing. The test checks the saved status in the backend store, the share it points to by
 * shareId, and that share's type and stored size. The picture is a real PNG written to a temporary
 * file with the JDK's ImageIO, so the editor has an actual file to read.
 */
package ru.pelrorex.modules.statuses.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;

/** A status with a picture picked from the gallery: the editor uploads it, the status carries it. */
@RunWith(RobolectricTestRunner.class)
public class CreatedStatusAttachmentViewTest {

    private static final String TEXT = "Вид с трибуны";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void pickedPictureIsUploadedAndPublishedWithTheStatus() throws Exception {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity editor = AppRun.openAppLink("statuses/add");
        assertTrue(String.valueOf(editor), editor instanceof NewStatusActivity);
        View form = editor.getWindow().getDecorView();
        AppRun.type(form, R.id.input, TEXT);
        // the gallery button asks for a picture: the gallery gives a 2000x1000 one
        AppRun.click(form.findViewById(R.id.attach_image_btn));
        // The gallery button must start an activity for a result with ACTION_GET_CONTENT; the same
        // intent is answered below.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File picture = File.createTempFile("tribune", ".png");
        ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Replies to that request with RESULT_OK and a file Uri, as a gallery would.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View attached = form.findViewById(R.id.created_attachment).findViewById(R.id.image_container);
        assertTrue(AppRun.until(attached::isShown));
        shadowOf(editor).clickMenuItem(R.id.action_publish_status);
        assertTrue(AppRun.until(editor::isFinishing));
        Backend backend = Backend.start();
        JsonObject saved, share;
        synchronized (backend.store) {
            saved = backend.store.first("statuses", s -> TEXT.equals(Json.str(s, "text")));
            // A missing status leaves share null instead of throwing here, so both are then
            // reported by assertNotNull.
            share = saved == null ? null : backend.store.get("shares", Json.lng(saved, "shareId"));
        }
        assertNotNull(saved);
        assertNotNull(share);
        assertEquals("image", Json.str(share, "type"));
        // scaled down to the site's size (share/addimagerules.json: 1280) before the upload
        JsonObject size = Json.obj(share, "meta");
        assertEquals(1280, Json.num(size, "original_width"));
        // 2000x1000 scaled to width 1280 keeps the 2:1 ratio: 1000 × 1280 / 2000 = 640.
        assertEquals(640, Json.num(size, "original_height"));
    }
}
