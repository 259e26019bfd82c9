package ru.pelrorex.modules.match.ui.items.chat;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.legacy.api.model.chat.MatchChat;
import ru.pelrorex.modules.match.ui.items.ChatMessageItem;
import ru.pelrorex.modules.match.ui.items.TimestampItem;

/**
 * Builds the chat items of the messages that get_chat.json returns; a message of the signed-in
 * user is marked as own. Messages without an author or text are left out.
 */
public class TimestampItemsBuilder {
    private final Context context;
    private final AuthManager authManager;

    @Inject
    public TimestampItemsBuilder(Context context, AuthManager authManager) {
        this.context = context;
        this.authManager = authManager;
    }

    public List<TimestampItem> build(List<MatchChat.Message> messages) {
        List<TimestampItem> items = new ArrayList<>(messages.size());
        long userId = authManager.getId();
        for (MatchChat.Message message : messages) {
            if (TextUtils.isEmpty(message.getUserName()) || TextUtils.isEmpty(message.getContent())) {
                continue;
            }
            String time = DateTimeUtils.formatChatMessageTime(context, message.getPostedTime() * 1000L);
            boolean own = userId > 0 && message.getUserId() == userId;
            items.add(new ChatMessageItem(message, time, own));
        }
        return items;
    }
}
