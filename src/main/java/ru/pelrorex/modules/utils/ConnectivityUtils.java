/*
 * Answers connectivity questions from the active network that the system ConnectivityManager
 * reports. Every check goes through getNetworkInfo, and a null result, meaning no active network,
 * counts as not connected.
 */
package ru.pelrorex.modules.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {
    public static NetworkInfo getNetworkInfo(Context ctx) {
        ConnectivityManager cm =
                (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context ctx) {
        NetworkInfo networkInfo = getNetworkInfo(ctx);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean notConnected(Context ctx) {
        return !isConnected(ctx);
    }

    public static boolean isConnectedWifi(Context ctx) {
        NetworkInfo networkInfo = getNetworkInfo(ctx);
        // Wi-Fi holds only when the active network is connected and its type is TYPE_WIFI, so a
        // connected mobile network gives false.
        return networkInfo != null && networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
