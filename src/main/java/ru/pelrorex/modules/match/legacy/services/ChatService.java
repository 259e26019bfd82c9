/*
 * Keeps one chat WebSocket and feeds it subscribe and unsubscribe requests made on the UI thread.
 * Requests go into a shared queue that a single worker thread drains in order. The worker opens
 * the socket on demand through acquire, which blocks until onOpen or onFailure signals the lock.
 * Incoming frames arrive on OkHttp's thread, are parsed with Gson and posted to a main-looper
 * Handler, so Listener callbacks run on the main thread. Only one listener is kept, and each
 * subscribe replaces it.
 */
package ru.pelrorex.modules.match.legacy.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.LinkedList;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.legacy.api.model.chat.Packet;

import timber.log.Timber;

public class ChatService extends WebSocketListener implements Handler.Callback {

    private final OkHttpClient httpClient;
    private final Gson gson;
    private final Handler handler;

    /**
     * Pending outgoing packets, guarded by synchronizing on the list itself. The list is also the
     * monitor the worker waits on.
     */
    private final LinkedList<Packet> packets = new LinkedList<>();
    /**
     * Signals only that a connect attempt has ended, whether it opened or failed.
     */
    private final Object lock = new Object();

    private WorkerThread thread;
    /**
     * Written by OkHttp callbacks and read on the worker thread, so it is volatile.
     */
    private volatile WebSocket webSocket;
    private Listener listener;

    private final ILocaleHolder localeHolder;

    @Inject
    public ChatService(OkHttpClient httpClient, Gson gson, ILocaleHolder localeHolder) {
        this.httpClient = httpClient;
        this.gson = gson;
        this.localeHolder = localeHolder;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @UiThread
    public void subscribe(String channel, Listener listener) {
        this.listener = listener;
        synchronized (packets) {
            removeAllWithChannel(packets, channel);
            packets.add(new Packet("subscribe", channel));
            packets.notifyAll();
        }
        if (thread == null || !thread.isAlive()) {
            thread = new WorkerThread();
            thread.start();
        }
    }

    @UiThread
    public void unsubscribe(String channel) {
        synchronized (packets) {
            removeAllWithChannel(packets, channel);
            packets.add(new Packet("unsubscribe", channel));
            packets.notifyAll();
        }
    }

    public interface Listener {
        void onSubscribed(String channel);
        void onMessage(ChatPacket.Message message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 carries a channel name, 2 a chat message and 0 only prints. Any other code
        // returns false, leaving the message unhandled.
        switch (msg.what) {
            case 1:
                if (listener != null) {
                    listener.onSubscribed((String) msg.obj);
                }
                return true;
            case 2:
                if (listener != null) {
                    listener.onMessage((ChatPacket.Message) msg.obj);
                }
                return true;
            case 0:
                System.out.println(1);
                return true;
        }
        return false;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        // The socket is stored before the waiter in acquire is woken, so acquire returns the open
        // socket.
        this.webSocket = webSocket;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onFailure(@NonNull WebSocket websocket, @NonNull Throwable t, Response response) {
        // Clearing the field lets the next acquire connect again. The current waiter gets null
        // instead.
        webSocket = null;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        // Each frame is parsed twice: first as a plain Packet to read its event, then as a
        // ChatPacket only for chat_message. Frames with other events are ignored.
        Packet packet = gson.fromJson(text, Packet.class);
        String event = packet.getEvent();
        if ("chat_message".equals(event)) {
            try {
                ChatPacket chatPacket = gson.fromJson(text, ChatPacket.class);
                Message.obtain(handler, 2, chatPacket.getMessage()).sendToTarget();
            } catch (JsonSyntaxException e) {
                Timber.e(e, "Can not parse chat message: %s", text);
            }
        } else if ("subscription_succeeded".equals(event)) {
            Message.obtain(handler, 1, packet.getChannel()).sendToTarget();
        }
    }

    // Blocks until the socket is opened or has failed.
    WebSocket acquire() throws InterruptedException {
        if (webSocket == null) {
            synchronized (lock) {
                // connect runs while holding lock, so onOpen and onFailure cannot call notifyAll
                // until wait has released it. The wakeup therefore cannot fire before the wait
                // begins.
                connect();
                lock.wait();
            }
        }
        return webSocket;
    }

    private void connect() {
        Request request = new Request.Builder()
                .url(socketUrl(localeHolder.getBaseUrl()))
                .build();
        webSocket = httpClient.newWebSocket(request, this);
    }

    /**
     * The chat socket lives on the API's host: the API base URL with the WebSocket scheme
     * (http -> ws, https -> wss) and the path /socket.
     */
    static String socketUrl(String baseUrl) {
        HttpUrl api = HttpUrl.get(baseUrl);
        String scheme = api.isHttps() ? "wss" : "ws";
        int defaultPort = HttpUrl.defaultPort(api.scheme());
        String port = api.port() == defaultPort ? "" : ":" + api.port();
        return scheme + "://" + api.host() + port + "/socket";
    }

    void send(WebSocket webSocket, Packet packet) {
        webSocket.send(gson.toJson(packet, Packet.class));
    }

    /**
     * Packets whose channel is null never match, so they stay in the list.
     */
    private static void removeAllWithChannel(LinkedList<Packet> list, String channel) {
        Iterator<Packet> iterator = list.iterator();
        while (iterator.hasNext()) {
            Packet p = iterator.next();
            if (channel.equals(p.getChannel())) {
                iterator.remove();
            }
        }
    }

    /**
     * Sends queued packets one at a time, oldest first, connecting before a send whenever needed.
     */
    private class WorkerThread extends Thread {

        @Override
        public void run() {
            while (true) {
                Packet packet;
                synchronized (packets) {
                    // Sleeps until subscribe or unsubscribe adds a packet and calls notifyAll.
                    while (packets.isEmpty()) {
                        try {
                            packets.wait();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    if (isInterrupted()) {
                        break;
                    }
                    // The packet is taken under the queue lock, but the lock is released before
                    // connecting and sending, so the UI thread can keep queuing in the meantime.
                    packet = packets.pollFirst();
                }
                WebSocket webSocket;
                try {
                    webSocket = acquire();
                } catch (InterruptedException e) {
                    // An interrupt while connecting ends this thread, and the next subscribe
                    // starts a new one because isAlive then returns false.
                    break;
                }
                // A null socket means the connect attempt failed. The packet is dropped and the
                // loop moves on to the next one.
                if (webSocket != null) {
                    send(webSocket, packet);
                }
            }
        }

    }

}
