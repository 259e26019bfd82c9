/*
 * Downloads a match's chat through ChatApi and turns its messages into MessageItem rows in reverse
 * array order. Each row gets a plain-text user name and content, a time label formatted with the
 * injected Android Context, and a flag that marks messages written by the signed-in user, whose id
 * comes from AuthManager. withParams sets the match id that run reads.
 */
package ru.pelrorex.modules.match.tasks.match;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;

import javax.inject.Inject;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.chat.MatchChat;
import ru.pelrorex.modules.match.api.services.ChatApi;
import ru.pelrorex.modules.match.ui.items.chat.MessageItem;

public class MatchChatTask extends TaskBase<MessageItem[]> {
    private final Context context;
    private final ChatApi api;
    private final AuthManager authManager;
    private long matchId;
    private boolean useCache;

    @Inject
    public MatchChatTask(Context context, ChatApi api, AuthManager authManager) {
        this.context = context;
        this.api = api;
        this.authManager = authManager;
    }

    public MatchChatTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public MessageItem[] run(TaskContext context) throws Exception {
        MatchChat chat = api.getMatchChat(matchId);
        return build(chat.getMessages());
    }

    private MessageItem[] build(MatchChat.Message[] messages) {
        int size = messages.length;
        MessageItem[] items = new MessageItem[size];
        // Read once before the loop. A user id of 0 or below never marks any message as the user's
        // own, because of the check at the end of the constructor call below.
        long userId = authManager.getId();
        // messages are stored in reverse order
        for (int i = 0, j = size - 1; i < size; i++, j--) {
            MatchChat.Message message = messages[i];
            // The posted time is multiplied by 1000 to get milliseconds for DateUtils, while the
            // unscaled value is still passed to the item.
            long time = message.getPostedTime() * 1000L;
            // Html.fromHtml(...).toString() turns markup and entities in the name and text into
            // plain characters.
            items[j] = new MessageItem(message.getId(), Html.fromHtml(message.getUserName()).toString(), Html.fromHtml(message.getContent()).toString(), message.getPostedTime(), formatTime(time), userId > 0 && message.getUserId() == userId);
        }
        return items;
    }

    private String formatTime(long time) {
        // Messages from today show only the clock time. Any other day also adds the date, using
        // the formatting rules of the given Context.
        int format = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(time)) {
            format |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, time, format);
    }

    public static class Event extends BaseEvent<MessageItem[]> {
    }
}
