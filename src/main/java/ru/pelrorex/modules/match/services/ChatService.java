/*
 * Queues subscribe and unsubscribe packets for chat channels and sends them over one web socket
 * from a background worker thread. Incoming chat messages and subscription confirmations go to a
 * single Listener on the main thread. subscribe and unsubscribe add to the shared packets list
 * while holding its monitor and wake the worker. The worker takes packets oldest first, calls
 * acquire to connect when no socket is set, and sends each packet. The web socket callbacks store
 * or clear the socket and notify the lock object that acquire waits on. Incoming frames are parsed
 * with Gson and posted through a main-looper Handler with codes 1 and 2.
 */
package ru.pelrorex.modules.match.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import okio.Buffer;

import ru.pelrorex.modules.match.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.api.model.chat.Packet;

import timber.log.Timber;

public class ChatService implements Handler.Callback, WebSocketListener {

	private final OkHttpClient httpClient;
	private final Gson gson;
	/**
	 * Bound to the main looper with this class as its callback, so listener methods run on the
	 * main thread whatever thread the socket callbacks use.
	 */
	private final Handler handler;
	private Listener listener;
	private WorkerThread thread;
	/**
	 * Pending outgoing packets. Its own monitor guards it and carries the wait/notify between
	 * callers and the worker thread.
	 */
	private final LinkedList<Packet> packets = new LinkedList<>();
	/**
	 * Monitor that acquire waits on until onOpen, onClose or onFailure signals how the connection
	 * turned out.
	 */
	private final Object lock = new Object();
	/**
	 * volatile because web socket callbacks write it and the worker thread reads it.
	 */
	private volatile WebSocket webSocket;

	@Inject
	public ChatService(OkHttpClient httpClient, Gson gson) {
		this.httpClient = httpClient;
		this.gson = gson;
		this.handler = new Handler(Looper.getMainLooper(), this);
	}

	/**
	 * Replaces any earlier listener, so only the most recent subscriber receives callbacks.
	 */
	public void subscribe(String channel, Listener listener) {
		this.listener = listener;

		synchronized (packets) {
			// Drops any queued packet for the same channel first. For example, a pending
			// unsubscribe for "a" followed by subscribe("a") leaves only the subscribe in the
			// queue.
			removeAllWithChannel(packets, channel);
			packets.add(new Packet("subscribe", channel));
			packets.notifyAll();
		}

		// Starts a new worker when none exists or the previous one has ended. unsubscribe never
		// starts one.
		if (thread == null || !thread.isAlive()) {
			thread = new WorkerThread();
			thread.start();
		}
	}

	public void unsubscribe(String channel) {
		synchronized (packets) {
			removeAllWithChannel(packets, channel);
			packets.add(new Packet("unsubscribe", channel));
			packets.notifyAll();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				System.out.println(1);
				return true;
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
		}
		return false;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		this.webSocket = webSocket;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	@Override
	public void onMessage(ResponseBody message) throws IOException {
		String json = message.string();
		Packet packet = gson.fromJson(json, Packet.class);
		String event = packet.getEvent();
		if ("chat_message".equals(event)) {
			try {
				ChatPacket chatPacket = gson.fromJson(json, ChatPacket.class);
				Message.obtain(handler, 2, chatPacket.getMessage()).sendToTarget();
			} catch (JsonSyntaxException exc) {
				Timber.e(exc, "Can not parse chat message: %s", json);
			}
		} else if ("subscription_succeeded".equals(event)) {
			Message.obtain(handler, 1, packet.getChannel()).sendToTarget();
		}
	}

	@Override
	public void onPong(Buffer payload) {

	}

	@Override
	public void onClose(int code, String reason) {
		webSocket = null;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	@Override
	public void onFailure(IOException e, Response response) {
		webSocket = null;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public interface Listener {
		void onSubscribed(String channel);

		void onMessage(ChatPacket.Message message);
	}

	private class WorkerThread extends Thread {

		@Override
		public void run() {
			// Waits for a packet, takes the oldest one, obtains a socket and sends the packet. If
			// acquire yields null, that packet is not sent.
			while (true) {
				Packet packet;
				synchronized (packets) {
					while (packets.isEmpty()) {
						try {
							packets.wait();
						} catch (InterruptedException exc) {
							break;
						}
					}
					if (isInterrupted()) {
						return;
					}
					packet = packets.pollFirst();
				}

				WebSocket webSocket;
				try {
					webSocket = acquire();
				} catch (InterruptedException exc) {
					return;
				}
				if (webSocket != null) {
					send(webSocket, packet);
				}
			}
		}
	}

	/**
	 * Returns the current socket. When there is none, it starts a connection while holding lock
	 * and waits for one callback, so the result is null if the connection closed or failed.
	 */
	WebSocket acquire() throws InterruptedException {
		// get socket and wait for connection event
		if (webSocket == null) {
			synchronized (lock) {
				// connect runs inside the synchronized block, so a callback's notifyAll on lock
				// cannot run before wait has released the monitor.
				connect();
				lock.wait();
			}
		}

		return webSocket;
	}

	/**
	 * Sends the packet as a JSON text frame. On IOException the packet is posted to the handler
	 * under MSG_SUBSCRIPTION_FAILED.
	 */
	void send(WebSocket webSocket, Packet packet) {
		RequestBody body = RequestBody.create(WebSocket.TEXT, gson.toJson(packet, Packet.class));
		try {
			webSocket.sendMessage(body);
		} catch (IOException exc) {
			Message.obtain(handler, MSG_SUBSCRIPTION_FAILED, packet).sendToTarget();
		}
	}

	private void connect() {
		Request request = new Request.Builder()
				.url("wss://socket.example/socket")
				.build();
		// enqueue connects asynchronously and reports the outcome to this object's
		// WebSocketListener methods.
		WebSocketCall.create(httpClient, request).enqueue(this);
	}

	/**
	 * Removes every queued packet whose channel equals the given one. channel must be non-null
	 * because equals is called on it.
	 */
	private static void removeAllWithChannel(LinkedList<Packet> packets, String channel) {
		Iterator<Packet> iterator = packets.iterator();
		while (iterator.hasNext()) {
			Packet packet = iterator.next();
			if (channel.equals(packet.getChannel())) {
				iterator.remove();
			}
		}
	}

	private static final int MSG_SUBSCRIPTION_FAILED = 0;
}
