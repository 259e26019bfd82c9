/*
 * Queues chat subscribe and unsubscribe packets, which a background worker thread sends over one
 * lazily opened web socket. Incoming chat messages and subscription confirmations go to a listener
 * on the main thread. Callers enqueue through subscribe or unsubscribe; the worker waits on the
 * queue's monitor, takes packets in order and blocks in acquire until a socket is open. Socket
 * callbacks store or clear the socket and wake acquire through a separate lock. Parsed messages
 * are posted to a main-looper handler, which invokes the listener.
 */
package ru.pelrorex.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.LinkedList;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import ru.pelrorex.api.model.chat.ChatPacket;
import ru.pelrorex.api.model.chat.Packet;
import ru.pelrorex.ui.util.Logger;

public class ChatService extends WebSocketListener implements Handler.Callback {
    private final OkHttpClient httpClient;
    private final Gson gson;
    private final Handler handler;
    /**
     * Pending outgoing packets, oldest first. Guarded by its own monitor, which is also what the
     * worker waits on for new work.
     */
    private final LinkedList<Packet> packets = new LinkedList<>();

    /**
     * Written by socket callbacks on the HTTP client's threads and read by the worker, hence
     * volatile. Null means there is no open connection.
     */
    private volatile WebSocket webSocket;

    /**
     * Monitor on which acquire waits until a socket callback reports open, failure or close.
     */
    private final Object lock = new Object();
    private WorkerThread thread;
    private Listener listener;

    @Inject
    public ChatService(OkHttpClient httpClient, Gson gson) {
        this.httpClient = httpClient;
        this.gson = gson;
        // Bound to the main looper, so handleMessage, and through it the listener, runs on the
        // main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Replaces the listener, so only the latest caller gets callbacks. Any queued packet for the
     * same chat is dropped first, so only the newest request per chat is sent; unsubscribe then
     * subscribe for chat 42 before the worker wakes leaves just the subscribe.
     */
    public void subscribe(String chatId, Listener listener) {
        this.listener = listener;
        synchronized (packets) {
            removeAllWithChannel(packets, chatId);
            packets.add(new Packet("subscribe", chatId));
            packets.notifyAll();
        }

        // The worker is started lazily and restarted if it has ended.
        if (thread == null || !thread.isAlive()) {
            thread = new WorkerThread();
            thread.start();
        }
    }

    /**
     * If no worker is running, this packet stays queued until a later subscribe starts one.
     */
    public void unsubscribe(String chatId) {
        synchronized (packets) {
            removeAllWithChannel(packets, chatId);
            packets.add(new Packet("unsubscribe", chatId));
            packets.notifyAll();
        }
    }

    /**
     * Code 1 carries a confirmed channel id and code 2 a parsed chat message. Returning false for
     * other codes lets the handler's own handleMessage run.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                System.out.println(1);
                return true;

            case 1:
                if (listener != null) {
                    listener.onSubscribed((String)msg.obj);
                }
                return true;

            case 2:
                if (listener != null) {
                    listener.onMessage((ChatPacket.Message)msg.obj);
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Sends queued packets in a loop and leaves only when interrupted while waiting for the queue
     * or for a connection.
     */
    private class WorkerThread extends Thread {
        @Override
        public void run() {
            while(true) {
                Packet packet;
                synchronized (packets) {
                    // waiting for new packets
                    while (packets.isEmpty()) {
                        try {
                            packets.wait();
                        } catch (InterruptedException e) {
                            // waiting was interrupted
                            break;
                        }
                    }

                    // is being interrupted
                    if (isInterrupted()) {
                        return;
                    }

                    // taking the first packet from queue
                    packet = packets.pollFirst();
                }

                // waiting until the connection will be established
                WebSocket webSocket;
                try {
                    // Blocks while a connection attempt is in progress. A null result means the
                    // attempt failed or the socket closed, and the packet taken from the queue is
                    // then dropped.
                    webSocket = acquire();
                } catch (InterruptedException e) {
                    return;
                }

                // sending packet further
                if (webSocket != null){
                    send(webSocket, packet);
                }
            }
        }
    }

    // ================================================================================
    // Web socket listener
    // ================================================================================

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The socket is stored before notifying, so the woken worker sees it.
        this.webSocket = webSocket;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Clearing the socket makes the next acquire reconnect. The notify releases a worker still
        // waiting, which then gets null.
        this.webSocket = null;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if(text != null) {
            // Each frame is parsed first as a generic packet, only to read its event name.
            Packet packet = gson.fromJson(text, Packet.class);
            String event = packet.getEvent();

            if ("chat_message".equals(event)) {
                // Chat frames are parsed again as a chat packet; only parse errors of that second
                // pass are caught and logged. Events other than these two are ignored.
                try {
                    ChatPacket chatPacket = gson.fromJson(text, ChatPacket.class);
                    Message
                        .obtain(handler, 2, chatPacket.getMessage())
                        .sendToTarget();
                } catch (JsonSyntaxException exc) {
                    Logger.error(this, "Can not parse chat message: " + text, exc);
                }
            } else if ("subscription_succeeded".equals(event)) {
                // The confirmed channel id reaches onSubscribed on the main thread.
                Message
                    .obtain(handler, 1, packet.getChannel())
                    .sendToTarget();
            }
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        this.webSocket = null;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    // ================================================================================
    // Internal methods
    // ================================================================================

    WebSocket acquire() throws InterruptedException {
        // connect is called while the lock is held. The callbacks must take the same lock to
        // notify, so they cannot signal before wait releases it. An already open socket is
        // returned without blocking.
        if (webSocket == null) {
            synchronized (lock) {
                connect();
                lock.wait();
            }
        }
        return webSocket;
    }

    private void connect() {
        Request request = new Request.Builder()
                .url("wss://wss.chatservice.example/socket")
                .build();
        // Returns at once; the outcome arrives through this object's listener callbacks.
        httpClient.newWebSocket(request, this);
    }

    void send(WebSocket webSocket, Packet packet) {
        // Serialized with Gson against the Packet type.
        webSocket.send(gson.toJson(packet, Packet.class));
    }

    /**
     * Removes matches in place through the iterator. equals is called on channel, so a null chat
     * id throws.
     */
    private static void removeAllWithChannel (LinkedList<Packet> packets, String channel) {
        Iterator<Packet> iterator = packets.iterator();
        while(iterator.hasNext()) {
            Packet packet = iterator.next();
            if(channel.equals(packet.getChannel())) {
                iterator.remove();
            }
        }
    }

    public interface Listener {
        void onSubscribed(String chatId);

        void onMessage(ChatPacket.Message message);
    }
}
