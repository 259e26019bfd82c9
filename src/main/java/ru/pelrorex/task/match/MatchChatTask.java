/*
 * Loads a match chat through ChatApi and turns its messages into MessageItem rows for display. run
 * fetches the chat for the stored match id and hands its messages to build. build decodes the HTML
 * in user names and texts, formats each post time with Android's DateUtils using the injected
 * Context, and flags the current user's own messages by comparing ids with AuthManager. The output
 * array holds the messages in reverse order of the input.
 */
package ru.pelrorex.task.match;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;

import javax.inject.Inject;

import ru.pelrorex.api.ChatApi;
import ru.pelrorex.api.model.chat.MatchChat;
import ru.pelrorex.auth.AuthManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.chat.MessageItem;

public class MatchChatTask extends TaskBase<MessageItem[]> {
    private long matchId;
    private boolean useCache;
    private final Context context;
    private final ChatApi api;
    private final AuthManager authManager;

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
        MatchChat dto = api.getMatchChat(matchId);
        return build(dto.getMessages());
    }

    private MessageItem[] build(MatchChat.Message[] dto) {
        // dto must be non-null; an empty array yields an empty result.
        int length = dto.length;
        MessageItem[] messages = new MessageItem[length];

        // Read once per build. An id of zero or below means no message is flagged as the user's
        // own.
        long userId = authManager.getId();

        //MessageItem складываются в обратном порядке.
        for(int i = 0, dtoIndex = length - 1; i < length; i++, dtoIndex--) {
            MatchChat.Message msg = dto[i];
            // Multiplied by 1000 to give the milliseconds that DateUtils expects. MessageItem
            // still receives the raw getPostedTime value.
            long postedTime = msg.getPostedTime() * 1000L;
            // Example with three messages: input 0 lands at slot 2, input 1 at slot 1 and input 2
            // at slot 0.
            messages[dtoIndex] = new MessageItem(
                    msg.getId(),
                    Html.fromHtml(msg.getUserName()).toString(),
                    Html.fromHtml(msg.getContent()).toString(),
                    msg.getPostedTime(),
                    formatTime(postedTime),
                    userId > 0 && msg.getUserId() == userId
            );
        }

        return messages;
    }

    private String formatTime(long time) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        // A message from today shows only its time; a message from any other day also shows its
        // date.
        if (!DateUtils.isToday(time)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, time, flags);
    }

    public static class Event extends BaseEvent<MessageItem[]> {}
}
