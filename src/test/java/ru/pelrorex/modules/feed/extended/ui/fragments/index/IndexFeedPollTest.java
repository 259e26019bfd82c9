package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A vote in a poll: a logged-in user's vote is taken once; a second one, from the index, is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class IndexFeedPollTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void loggedInUserVotesOnceInTheIndexPoll() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Главные новости")));
        RecyclerView list = AppRun.find(main.findViewById(R.id.fragment_container), RecyclerView.class);
        AppRun.scrollTo(list, "Кто выиграет Премьер-лигу?");
        // the user votes on the poll's own page (its app link)
        Activity page = AppRun.openAppLink("poll/8001");
        View pollScreen = page.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(pollScreen).contains("Кто выиграет Премьер-лигу?")));
        AppRun.click(pollScreen, "ЦСКА");
        assertTrue(AppRun.toasted(R.string.voting_success));
        page.finish();
        AppRun.idle(300);
        // the backend keeps the vote: a second one, from the index that still offers the poll, is refused
        ShadowToast.reset();
        AppRun.scrollTo(list, "Зенит");
        AppRun.click(list, "Зенит");
        assertTrue(AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(main.getString(R.string.voting_error), ShadowToast.getTextOfLatestToast());
    }
}
