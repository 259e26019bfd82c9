/*
 * Static Android helpers that read or act on a Context, an Activity or the Build constants. They
 * open URLs in an external app, check the API level and debug flag, and flip system UI flags. They
 * also read locale, layout direction and orientation, describe the app and device as key/value
 * pairs, and find the process name and installer package. The methods share no state and can be
 * called in any order.
 */
package ru.pelrorex.modules.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.UrlNormalizer;

import timber.log.Timber;

public class AndroidUtils {

    /**
     * The URL is normalized through UrlNormalizer before parsing and sent as an ACTION_VIEW
     * intent. Input that StringUtils.emptyOrNull flags returns early, and nothing is started.
     */
    public static void openUrlInBrowser(Context context, String urlStr) {
        if (StringUtils.emptyOrNull(urlStr)) {
            return;
        }
        String url = UrlNormalizer.normalize(urlStr);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only ActivityNotFoundException, thrown when no app handles the URI, is logged and
        // swallowed; any other exception from startActivity reaches the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

	/**
	 * The check uses >=, so on API 30, passing 30 returns true and passing 31 returns false.
	 */
	public static boolean isAtLeastApiVersion(int version) {
		return Build.VERSION.SDK_INT >= version;
	}

	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void turnOnFullscreenMode(Activity activity) {
		// Toggles the flags relative to the current system UI visibility
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		// XOR flips each bit rather than setting it. Starting from 0, the three steps give 0x2,
		// 0x6, then 0x1006. A second call starting from 0x1006 returns to 0, so a flag that is
		// already on gets turned off.
		flags = flags ^ SystemUiVisibilityFlags.SYSTEM_UI_FLAG_HIDE_NAVI;
		flags = flags ^ SystemUiVisibilityFlags.SYSTEM_UI_FLAG_FULLSCREEN;
		flags = flags ^ SystemUiVisibilityFlags.SYSTEM_UI_FLAG_IMMERSIVE_STICKY_BAR;
		activity.getWindow().getDecorView().setSystemUiVisibility(flags);
	}

    public static Locale getLocale(Context context) {
        // Takes the first entry of the configuration's LocaleList, which is the primary locale.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Returns a new mutable list. The App version entry appears first only when package info was
     * found. Package name, Android version and device always follow, giving four or three entries.
     */
    public static List<StringPair> buildAppInfo(Context ctx) {
        String pkgName = ctx.getPackageName();
        PackageInfo pkgInfo = getPackageInfo(ctx, pkgName);
        List<StringPair> res = new ArrayList<>();
        if (pkgInfo != null) {
            res.add(StringUtils.keyVal("App version", buildVersion(pkgInfo)));
        }
        res.addAll(Arrays.asList(
                StringUtils.keyVal("Package name", pkgName),
                StringUtils.keyVal("Android version", buildAndroidVersion()),
                StringUtils.keyVal("Device", buildDevice())
        ));
        return res;
    }

    private static String buildVersion(PackageInfo info) {
        // Joins version name and code; for example, versionName 2.1 with versionCode 45 gives 2.1
        // (45).
        return info.versionName + " (" + info.versionCode + ")";
    }

    private static String buildAndroidVersion() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    private static String buildDevice() {
        // Passes the manufacturer through StringUtils.capitalize, then adds a space, the model,
        // and the build host in parentheses with no space before them.
        return StringUtils.capitalize(Build.MANUFACTURER) + (" ") + Build.MODEL + ("(") + Build.HOST + (")");
    }

    private static PackageInfo getPackageInfo(Context ctx, String pkgName) {
        PackageInfo pkgInfo;
        try {
            pkgInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes null, and buildAppInfo then leaves out the App version
            // entry.
            pkgInfo = null;
        }
        return pkgInfo;
    }

    /**
     * @return true if locale layout direction is LTR
     */
    public static boolean isLTR(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }

    /**
     * Probes current orientation as it is defined in the configuration.
     */
    public static boolean isLandscape(Context context) {
        // An undefined or square orientation makes both isLandscape and isPortrait return false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Probes current orientation as it is defined in the configuration.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Returns the name of the current process of the application.
     *
     * @param context A {@link Context} object.
     */
    @Nullable
    public static String getProcessName(Context context) {
        // Using the correct method depending on the Android Framework version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, this value is returned as is, even when null, so the code below
            // runs only on older versions.
            return Application.getProcessName();
        } else {
            // Using reflection since ActivityThread is an internal API
            try {
                @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread",
                        false, AndroidUtils.class.getClassLoader());
                @SuppressLint("DiscouragedPrivateApi") Method methodCurrentProcessName = activityThread.getDeclaredMethod("currentProcessName");
                methodCurrentProcessName.setAccessible(true);
                // The method is static, hence the null receiver. A non-String result skips the
                // return and falls through to the ActivityManager lookup, as does any Throwable
                // caught below.
                Object processName = methodCurrentProcessName.invoke(null);
                if (processName instanceof String) {
                    return (String) processName;
                }
            } catch (Throwable throwable) {
                String TAG = "TAG";
                Timber.tag(TAG).e(throwable, "Unable to check ActivityThread for processName");
            }
        }

        // Fallback method for finding the process name using ActivityManager
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            if (processInfoList != null && !processInfoList.isEmpty()) {
                // Scans running processes for this process's pid. If there is no match, or the
                // service or list is unavailable, the method ends by returning null.
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        }

        // Return null if unable to get the process name
        return null;
    }

    public static String getInitiatingPackageName(Context context, String packageName) {
        String installer;
        final String empty = "undefined";
        try {
            // API 30 and above read the initiating package from the install source info; lower
            // levels ask for the installer package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = context.getPackageManager().getInstallSourceInfo(packageName).getInitiatingPackageName();
            } else {
                //noinspection deprecation
                installer = context.getPackageManager().getInstallerPackageName(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is logged and mapped to the undefined marker instead of
            // being thrown.
            Timber.e(e);
            installer = empty;
        }
        // A null or empty result is also replaced with undefined, so callers never receive null or
        // empty text.
        return installer != null && !installer.isEmpty() ? installer : empty;
    }

    /**
     * Holds the three bit masks that turnOnFullscreenMode flips; only that method reads them.
     */
    private static class SystemUiVisibilityFlags {
        public static final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY_BAR = 0x00001000;
        public static final int SYSTEM_UI_FLAG_HIDE_NAVI = 0x00000002;
        public static final int SYSTEM_UI_FLAG_FULLSCREEN = 0x00000004;
    }

}
