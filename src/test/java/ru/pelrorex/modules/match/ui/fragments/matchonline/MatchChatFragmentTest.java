package ru.pelrorex.modules.match.ui.fragments.matchonline;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/**
 * Job 8, the match's comments: a logged-in user writes in the chat tab of the match page, opened from
 * the match link; the stand-in keeps the message in the match's chat and the tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchChatFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aLoggedInUserWritesInTheMatchChat() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // live match 9003, its chat "match_9003" in stubs/backend/data/chats.json
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9003, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View tab = AppRun.tab(match, MatchChatFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(tab).contains("Лебедев в ударе сегодня")));

        AppRun.type(tab, R.id.chat_message_input, "Вперёд, ЦСКА!");
        AppRun.click(tab.findViewById(R.id.chat_message_send));
        assertTrue(AppRun.until(() -> !Backend.start().store.where("chats",
                m -> "match_9003".equals(Json.str(m, "chat")) && "Вперёд, ЦСКА!".equals(Json.str(m, "content"))
                        && Json.lng(m, "userId") == 2).isEmpty()));
        assertTrue(AppRun.until(() -> AppRun.text(tab).contains("Вперёд, ЦСКА!")));
    }
}
