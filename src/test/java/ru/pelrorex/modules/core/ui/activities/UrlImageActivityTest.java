package ru.pelrorex.modules.core.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;

/** The image screen: a picture of an article's body, tapped in the reader, opens full screen from the site; one the site does not have says so. */
@RunWith(RobolectricTestRunner.class)
public class UrlImageActivityTest {

    /** The caption of the picture in the body of article 7101 (stubs/backend/data/feed.json). */
    private static final String CAPTION = "Схема Спартака после перестройки";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void pictureOfTheReaderOpensFullScreenAndAMissingOneSaysSo() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity reader = AppRun.openAppLink("material/7101");
        View screen = reader.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Как Спартак перестроил полузащиту")));
        View picture = AppRun.scrollTo(screen, CAPTION);
        assertNotNull(AppRun.text(screen), picture);
        AppRun.click(picture.findViewById(R.id.image));

        UrlImageActivity image = AppRun.follow(UrlImageActivity.class);
        SubsamplingScaleImageView photo = image.findViewById(R.id.scale_photo);
        // the picture (data/img/articles/7101-1.jpg) in the zoomable view, no "could not load"
        assertTrue(AppRun.until(photo::isReady));
        assertTrue(image.findViewById(R.id.zeroData).getVisibility() != View.VISIBLE);

        // a picture that the site does not have: the screen says so
        String missing = System.getProperty(Backend.URL_PROPERTY) + "/storage/img/articles/7101-9.jpg";
        UrlImageActivity none = (UrlImageActivity) AppRun.start(UrlImageActivity.createIntent(RuntimeEnvironment.getApplication(), missing));
        View zeroData = none.findViewById(R.id.zeroData);
        assertTrue(AppRun.until(() -> zeroData.getVisibility() == View.VISIBLE));
        assertTrue(AppRun.text(zeroData), AppRun.text(zeroData).contains(none.getString(R.string.error_load_image)));
    }

    @Test
    public void pictureWhoseAddressHoldsAPercentSignSaysItCannotLoad() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // "100%" is no escape (two hex digits must follow the percent sign): the screen says it
        // could not load the picture instead of closing with an error
        String percent = System.getProperty(Backend.URL_PROPERTY) + "/storage/img/articles/100%.jpg";
        UrlImageActivity image = (UrlImageActivity) AppRun.start(UrlImageActivity.createIntent(RuntimeEnvironment.getApplication(), percent));
        View zeroData = image.findViewById(R.id.zeroData);
        assertTrue(AppRun.until(() -> zeroData.getVisibility() == View.VISIBLE));
        assertTrue(AppRun.text(zeroData), AppRun.text(zeroData).contains(image.getString(R.string.error_load_image)));
    }
}
