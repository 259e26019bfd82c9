/*
 * Joins a chat channel through ChatService and pushes each incoming message into a ChatObservable
 * that the view reads through getObservable. setChannel has to run before onStart, because onStart
 * subscribes with whatever channel string is stored at that moment. onStart and onStop pair
 * subscribe with unsubscribe, and the subscribed flag keeps repeated starts from subscribing
 * twice.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import javax.inject.Inject;

import ru.pelrorex.modules.core.language.Language;
import ru.pelrorex.modules.match.api.model.ChatType;
import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.legacy.services.ChatService;
import ru.pelrorex.modules.match.legacy.ui.view.assist.ChatObservable;

public class ChatDelegate {

    private final ChatService service;

    private ChatObservable observable;

    private boolean subscribed;

    private boolean stopped;

    private String channel;

    private final ChatService.Listener listener = new Listener();

    @Inject
    public ChatDelegate(ChatService chatService) {
        this.service = chatService;
        // Starting in the stopped state makes the first onStart return true.
        stopped = true;
    }

    private class Listener implements ChatService.Listener {

        @Override
        public void onMessage(ChatPacket.Message message) {
            observable.add(message);
        }

        @Override
        public void onSubscribed(String channelName) {

        }
    }

    /**
     * Returns true only when the delegate was stopped before this call. The observable is created
     * once and kept across stop and start, so messages already in it stay.
     */
    public boolean onStart() {
        if (observable == null) {
            observable = new ChatObservable();
        }

        if (!subscribed) {
            service.subscribe(channel, listener);
            subscribed = true;
        }

        boolean wasStopped = stopped;
        stopped = false;
        return wasStopped;
    }

    public void onStop() {
        if (subscribed) {
            service.unsubscribe(channel);
            subscribed = false;
        }

        stopped = true;
    }

    public void setChannel(Language lang, ChatType type, String key) {
        // Example: domain "x", type value "y" and key "42" give "x-public-y_42".
        channel = lang.getDomain() + "-public-" + type.getValue() + "_" + key;
    }

    public ChatObservable getObservable() {
        return observable;
    }

    public interface Callback {

    }
}
