package ru.pelrorex.modules.match.ui.activities;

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
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.R;

/**
 * The main chat (the app's FunctionsConfig.mainChatId, "main"), opened with the intent that the sidebar's chat item and
 * the chat app link build, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ChatActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theMainChatShowsItsMessagesAndSendsOne() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        ChatActivity chat = (ChatActivity) AppRun.start(ChatActivity.createIntent(RuntimeEnvironment.getApplication(), "main"));
        // the messages of chat "section_main" in stubs/backend/data/chats.json, with their authors
        assertTrue(AppRun.until(() -> AppRun.text(chat.getWindow().getDecorView()).contains("Всем привет! Кто смотрит матчи сегодня?")));
        String screen = AppRun.text(chat.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Я за дерби вечером"));
        // a signed-in user sends a message: the stand-in keeps it and the chat shows it
        View root = chat.getWindow().getDecorView();
        AppRun.type(root, R.id.chat_message_input, "Смотрю дерби из дома");
        AppRun.click(root.findViewById(R.id.chat_message_send));
        assertTrue(AppRun.until(() -> !Backend.start().store.where("chats",
                m -> "section_main".equals(Json.str(m, "chat")) && "Смотрю дерби из дома".equals(Json.str(m, "content"))).isEmpty()));
        assertTrue(AppRun.until(() -> AppRun.text(chat.getWindow().getDecorView()).contains("Смотрю дерби из дома")));
    }
}
