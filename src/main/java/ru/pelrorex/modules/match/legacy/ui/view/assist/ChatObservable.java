/*
 * Relays chat messages to observers, and keeps them in a buffer while no observer is registered;
 * callers read the buffer and then clear it to catch up.
 */
package ru.pelrorex.modules.match.legacy.ui.view.assist;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket;

public class ChatObservable extends Observable {

    private List<ChatPacket.Message> buffer = new ArrayList<>();

    public void add(ChatPacket.Message msg) {
        setChanged();
        // With no observers, the message is stored instead of being lost.
        if (countObservers() > 0) {
            notifyObservers(msg);
        } else {
            buffer.add(msg);
        }
    }

    public List<ChatPacket.Message> getBuffer() {
        return buffer;
    }

    public void clearBuffer() {
        buffer.clear();
    }
}
