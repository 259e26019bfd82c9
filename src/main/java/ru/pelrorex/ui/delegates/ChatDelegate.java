/*
 * Keeps a subscription to a match's public chat channel in step with start and stop, collecting
 * incoming messages into a ChatObservable. setMatchId must be called before the first onStart,
 * because the channel name and observable are built once there and kept after later id changes.
 */
package ru.pelrorex.ui.delegates;

import javax.inject.Inject;

import ru.pelrorex.api.model.chat.ChatPacket;
import ru.pelrorex.service.ChatService;
import ru.pelrorex.ui.views.assist.ChatObservable;

public class ChatDelegate {

    private final ChatService service;
    private ChatService.Listener listener = new ChatService.Listener() {

        @Override
        public void onSubscribed(String channel) {
        }

        @Override
        public void onMessage(ChatPacket.Message message) {
            observable.add(message);
        }
    };
    private String channel;
    private long matchId;
    private ChatObservable observable;
    private boolean subscribed;
    private boolean stopped;

    @Inject
    public ChatDelegate(ChatService service) {
        this.service = service;
        // Starting as stopped makes the first onStart report true.
        this.stopped = true;
    }

    /**
     * Subscribes to the match chat channel; returns true if the delegate was stopped before.
     */
    public boolean onStart() {
        if (channel == null) {
            channel = buildChannel(matchId);
            observable = new ChatObservable();
        }

        // Guards against subscribing twice when onStart repeats without an onStop in between.
        if (!subscribed) {
            service.subscribe(channel, listener);
            subscribed = true;
        }

        boolean result = stopped;
        stopped = false;
        return result;
    }

    public void onStop() {
        if (subscribed) {
            service.unsubscribe(channel);
            subscribed = false;
        }
        stopped = true;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    /**
     * Null until the first onStart.
     */
    public ChatObservable getObservable() {
        return observable;
    }

    private static String buildChannel(long matchId) {
        // For example, matchId 42 gives "ru-public-match_42".
        return "ru-public-match_" + matchId;
    }
}
