package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.pageFor;

import android.app.Activity;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.matchcenter.old.ui.fragments.OldMatchCenterPageFragment;

/** The default category chosen in the match center's settings is the one the match center opens on. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterDefaultCategoryFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void hockeyChosenAsDefaultOpensTheMatchCenterOnHockey() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the app's own link to the setting: the match center, then its extra options on the default category
        // (the match center may pass its screens on at once: the link returns the last one shown)
        Activity shown = AppRun.openAppLink("match-center/settings/section");
        while (shown.findViewById(R.id.doneButton) == null) shown = AppRun.follow(ContainerActivity.class);
        Activity screen = shown;
        AppRun.until(() -> AppRun.text(screen.getWindow().getDecorView()).contains("Хоккей"));
        String text = AppRun.text(screen.getWindow().getDecorView());
        assertTrue(text, text.contains("Хоккей"));
        AppRun.click(screen.getWindow().getDecorView(), "Хоккей");
        AppRun.click(screen.findViewById(R.id.doneButton));
        assertTrue(screen.isFinishing());

        // the next time the user opens the app and its match center, it opens on hockey, served by the old page
        MatchCenterFragment center = MatchCenterRun.openFromSidebar();
        LocalDate today = LocalDate.now();
        assertTrue(AppRun.until(() -> pageFor(center, today) instanceof OldMatchCenterPageFragment));
    }
}
