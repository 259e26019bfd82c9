/*
 * BroadcastReceiver that reports connectivity changes to callbacks. register() subscribes it on
 * the injected context to the connectivity change broadcast, and unregister() must later be called
 * on that same context. Each broadcast checks the current state and runs the connected or the
 * disconnected callback.
 */
package ru.pelrorex.util;

import ru.pelrorex.modules.utils.ConnectivityUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import javax.inject.Inject;

import ru.pelrorex.util.callbacks.Callback;

public class ConnectivityStateReceiver extends BroadcastReceiver {
    private Context ctx;
    private boolean registered;
    private Callback onConnectedCallback;
    private Callback onDisconnectedCallback;

    @Inject
    public ConnectivityStateReceiver(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is re-read at delivery time, so repeated broadcasts can run the same callback
        // again.
        if (ConnectivityUtils.isConnected(context)) {
            if(onConnectedCallback != null) {
                onConnectedCallback.handle();
            }
        } else if (onDisconnectedCallback != null){
            onDisconnectedCallback.handle();
        }
    }

    public void register() {
        if (registered) {
            // Registering twice unregisters first, so the receiver is never registered more than
            // once.
            unregister();
        }

        ctx.registerReceiver(this,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        registered = true;
    }

    public void unregister() {
        if (registered) {
            ctx.unregisterReceiver(this);
            registered = false;
        }
    }

    public ConnectivityStateReceiver setOnConnectedCacllback(Callback onConnected) {
        this.onConnectedCallback = onConnected;
        // Returns this so the setter can be chained before register().
        return this;
    }
}
