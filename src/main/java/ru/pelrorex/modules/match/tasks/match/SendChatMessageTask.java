/*
 * Posts one chat message to a match through ChatApi and returns the API's SendResult as the task
 * result. withParams must set the text and match id before run. withParams takes the message
 * first, while api.send takes the match id first.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.services.ChatApi;

public class SendChatMessageTask extends TaskBase<ChatApi.SendResult> {
    private final ChatApi api;
    private String message;
    private long matchId;

    @Inject
    public SendChatMessageTask(ChatApi api) {
        this.api = api;
    }

    public SendChatMessageTask withParams(String message, long matchId) {
        this.message = message;
        this.matchId = matchId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public ChatApi.SendResult run(TaskContext context) throws Exception {
        // Arguments are passed in the API's own order, match id first and message text second.
        return api.send(matchId, message);
    }

    public static class Event extends BaseEvent<ChatApi.SendResult> {
    }
}
