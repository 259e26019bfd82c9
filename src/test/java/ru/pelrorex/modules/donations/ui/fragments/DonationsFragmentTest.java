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
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity;
import ru.pelrorex.modules.donations.navigator.DonationsNavigatorImpl;

/**
 * Job 22, donations: the user's donations screen (Compose), opened as the profile opens it
 * (DonationsNavigator), shows what the backend stand-in holds for the user: the donation received.
 */
@RunWith(RobolectricTestRunner.class)
public class DonationsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void showsTheDonationsTheUserReceived() {
        FeedCommentsActivity loggedIn = CommentsScreen.openLoggedIn(7004);
        new DonationsNavigatorImpl().openDonations(loggedIn);
        SimpleFragmentActivity donations = CommentsScreen.follow(SimpleFragmentActivity.class);
        View screen = donations.getWindow().getDecorView();
        // Ivan's balance and history: the 300 roubles Pyotr paid for his comment under Ivan's post
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Пётр\n+ 300 ₽")));
        assertTrue(ComposeNodes.text(screen), ComposeNodes.text(screen).contains("300 ₽\nВывести"));
    }
}
