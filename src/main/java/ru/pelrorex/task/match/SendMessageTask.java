/*
 * Sends one chat message for a match through the legacy ChatApi and returns its SendResult.
 * withParams takes the message text first and the match id second, and run passes them to send in
 * the opposite order.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.modules.match.legacy.api.services.ChatApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class SendMessageTask extends TaskBase<ChatApi.SendResult> {
    private long matchId;
    private String message;
    private final ChatApi api;

    @Inject
    public SendMessageTask(ChatApi api) {
        this.api = api;
    }

    public SendMessageTask withParams(String message, long matchId) {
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
        // Any exception from send propagates out of run unchanged.
        return api.send(matchId, message);
    }

    public static class Event extends BaseEvent<ChatApi.SendResult> {}
}
