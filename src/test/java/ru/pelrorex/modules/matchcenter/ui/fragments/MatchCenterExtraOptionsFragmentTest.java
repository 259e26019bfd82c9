package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;

/** The options' "other settings" open the match center's extra options: notifications and the default category. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterExtraOptionsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void otherSettingsOpenTheExtraOptions() {
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        AppRun.click(MatchCenterRun.options(center).requireView().findViewById(R.id.extra_settings));
        Activity screen = AppRun.next(3000);
        assertTrue(String.valueOf(screen), screen instanceof ContainerActivity);
        // the categories of the stand-in (football, hockey, basketball) are more than one: the default category is offered
        assertTrue(AppRun.until(() -> AppRun.text(screen.getWindow().getDecorView())
                .contains(screen.getString(R.string.match_center_option_default_category))));
        String text = AppRun.text(screen.getWindow().getDecorView());
        assertTrue(text, text.contains(screen.getString(R.string.match_center_option_notifications)));
    }
}
