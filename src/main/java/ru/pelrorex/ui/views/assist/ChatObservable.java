/*
 * Passes each chat message to registered observers, or keeps it in a buffer while none are
 * registered; nothing empties the buffer automatically, so a reader calls getBuffer and then
 * clearBuffer.
 */
package ru.pelrorex.ui.views.assist;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import ru.pelrorex.api.model.chat.ChatPacket;

public class ChatObservable extends Observable {

    private List<ChatPacket.Message> buffer = new ArrayList<>();

    public void add(ChatPacket.Message m) {
        // Observable sends nothing from notifyObservers unless setChanged was called first.
        setChanged();
        if(countObservers() > 0) {
            notifyObservers(m);
        } else{
            buffer.add(m);
        }
    }

    public List<ChatPacket.Message> getBuffer() {
    return buffer;
}

    public void clearBuffer(){
        buffer.clear();
    }
}
