/*
 * Turns on the bonuses switch once per class, then in each test goes from launch to MainActivity,
 * opens the betting_bonuses app link, passes the birth-date check with a date thirty years back,
 * and waits for the backend's bonus list. One test checks which bonuses appear; the other scrolls
 * the list to its end and taps the responsible-betting principles entry, passing as long as the
 * tap does not throw.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * Betting bonuses (switched on by the remote config): the betting_bonuses link first asks the
 * user's birth date; an adult then sees the active bonuses of the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmakerBonusFlowFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
        // Published before any test launches the app, so the switch is already set when the
        // screens read it.
        FirebaseRemoteConfig.publish(Map.of("bonuses_sidebar_switch", "true"));
    }

    @Test
    public void adultSeesTheActiveBonusesAfterTheAgeCheck() {
        View root = bonusesAfterTheAgeCheck();
        String text = AppRun.text(root);
        assertTrue(text, text.contains("Бонус за регистрацию."));
        assertFalse(text, text.contains("Акция завершена."));
    }

    @Test
    public void tapOnTheResponsibleBettingPrinciplesDoesNotCrash() {
        View root = bonusesAfterTheAgeCheck();
        View row = AppRun.withText(root, "Фрибет новым игрокам за первую ставку.");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // RecyclerView creates views only for rows that are laid out, so the principles entry can
        // only be found by findViewById once the last rows are scrolled into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.text(root), AppRun.until(() -> root.findViewById(R.id.responsibleBetsPrinciples) != null));

        // the backend's principles_url ends in "/bookmakers/principles/", no post id
        AppRun.click(root.findViewById(R.id.responsibleBetsPrinciples));
    }

    private static View bonusesAfterTheAgeCheck() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity shown = AppRun.openAppLink("betting_bonuses");
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        View root = shown.getWindow().getDecorView();
        assertTrue(AppRun.text(root), AppRun.until(() -> root.findViewById(R.id.dateBirthEditText) != null));

        // the age check: a birth date 30 years ago
        AppRun.click(root.findViewById(R.id.dateBirthEditText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.time.LocalDate born = java.time.LocalDate.now().minusYears(30);
        // DatePicker months count from zero while LocalDate's run from 1 to 12, hence the minus
        // one; for example, a March date becomes month 2.
        picker.updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.click(root.findViewById(R.id.confirmButton));

        // stubs/backend/data/bettingBonuses.json: the active bonuses, not the finished one
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains("Фрибет новым игрокам за первую ставку.")));
        return root;
    }
}
