/*
 * Keeps one match's chat subscription in step with the host's start and stop. The channel name and
 * the ChatObservable are created on the first onStart, from the match id set before it, and
 * incoming messages are added to that observable. onStart reports whether the chat was stopped
 * before, so the host knows to reload; onStop unsubscribes and marks the chat stopped.
 */
package ru.pelrorex.modules.match.ui.delegates;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.services.ChatService;
import ru.pelrorex.modules.match.ui.view.assist.ChatObservable;

public class ChatDelegate {

    private final ChatService service;
    private String channel;
    private long matchId;
    private ChatObservable observable;
    private ChatService.Listener listener = new ChatService.Listener() {
        @Override
        public void onSubscribed(String channel) {
        }

        @Override
        public void onMessage(ChatPacket.Message message) {
            observable.add(message);
        }
    };
    private boolean subscribed;
    /**
     * Starts true, so the first onStart returns true.
     */
    private boolean stopped = true;
    private ILocaleHolder localeHolder;

    @Inject
    public ChatDelegate(ChatService service, ILocaleHolder localeHolder) {
        this.service = service;
        this.localeHolder = localeHolder;
    }

    public boolean onStart() {
        if(channel == null) {
            // Built only once, so a later setMatchId does not change the channel.
            channel = buildChannel(matchId);
            observable = new ChatObservable();
        }
        if(!subscribed) {
            service.subscribe(channel, listener);
            subscribed = true;
        }
        boolean needReload = stopped;
        stopped = false;
        return needReload;
    }

    public void onStop() {
        if(subscribed) {
            service.unsubscribe(channel);
            subscribed = false;
        }
        stopped = true;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    /**
     * Null until the first onStart creates it.
     */
    public ChatObservable getObservable() {
        return observable;
    }

    private String buildChannel(long matchId) {
        // Example: country code "ru" and match id 42 give "ru-public-match_42".
        return String.format("%s-public-match_%d", localeHolder.getCountryCode(), matchId);
    }

}
