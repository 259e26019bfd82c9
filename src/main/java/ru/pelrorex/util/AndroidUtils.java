/*
 * Android helpers for SDK level checks, opening links, toggling system UI flags and building a
 * version and device summary. buildAppInfo joins buildVersion, buildAndroidVersion and buildDevice
 * into key/value pairs, using getPackageInfo for the app's own package.
 */
package ru.pelrorex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.util.text.StringUtils;
import ru.pelrorex.util.text.TextUtils;

public class AndroidUtils {
    public static boolean isLolipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isJelly() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isIceCream() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void openUrlInBrowser(Context ctx, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (url.startsWith("//")) {
                url = "http:" + url;
            } else {
                url = "http://" + url;
            }
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ctx.startActivity(i);
    }

    public static void turnOnFullscreenMode(Activity activity) {
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (AndroidUtils.isIceCream()) {
            // XOR flips each flag rather than setting it, so a flag that is already on is turned
            // off. Calling this twice restores the earlier flags.
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (AndroidUtils.isJelly()) {
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (AndroidUtils.isLolipop()) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public static String buildVersion(PackageInfo info) {
        // Gives, for example, "2.1 (45)" for versionName 2.1 and versionCode 45.
        return info.versionName + " (" + info.versionCode + ")";
    }

    public static String buildAndroidVersion() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static String buildDevice() {
        return TextUtils.capitalize(Build.MANUFACTURER) + " "
                + Build.MODEL + "(" + Build.HOST + ")";
    }


    /**
     * The result holds "App version" first, only when the package info was found, then package
     * name, Android version and device, in that fixed order.
     */
    public static List<StringPair> buildAppInfo(final Context ctx) {
        final String packageName = ctx.getPackageName();
        final PackageInfo packageInfo = getPackageInfo(ctx, packageName);
        final List<StringPair> appInfo = new ArrayList<>();

        if (packageInfo != null) {
            appInfo.add(StringUtils.keyVal("App version", buildVersion(packageInfo)));
        }

        final StringPair[] constants = new StringPair[] {
                StringUtils.keyVal("Package name", packageName),
                StringUtils.keyVal("Android version", buildAndroidVersion()),
                StringUtils.keyVal("Device", buildDevice())
        };
        appInfo.addAll(Arrays.asList(constants));

        return appInfo;
    }

    public static PackageInfo getPackageInfo(Context ctx, String packageName) {
        // Stays null when the package manager does not know the name.
        PackageInfo info = null;
        try {
            info = ctx.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }
}
