/*
 * Starts other activities and apps from the UI, showing the cant_open_this toast or logging an
 * error when nothing can handle the request. isActivityValid is the shared check: it asks the
 * PackageManager for activities matching an intent. goTo and openUrl call it first, so
 * startActivity is never reached when it finds no match. Other helpers build the intent
 * themselves, from a class, a URL, a package name or PlayMarketUtils, or test whether a package
 * has a launcher activity.
 */
package ru.pelrorex.modules.utils;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Logger;

public class IntentUtils {
    private IntentUtils() {
    }

    /**
     * True only when at least one activity resolves the intent; a null PackageManager, a null list
     * or an empty list all give false.
     */
    public static boolean isActivityValid(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, 0);
            return infoList != null && infoList.size() > 0;
        }
        return false;
    }

    /**
     * The class-based overload also ends here; the check runs first so an intent with no handler
     * shows a toast instead of being started.
     */
    public static void goTo(Context activity, Intent intent) {
        if (!isActivityValid(activity, intent))
            ToastUtils.show(activity, R.string.cant_open_this);
        else
            activity.startActivity(intent);
    }

    /**
     * Lets the user pick an image in a gallery app; the picked image comes back to the fragment's
     * onActivityResult under requestCode.
     */
    public static void pickupImageFromGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void goTo(Activity activity, Class<? extends Activity> cls) {
        Intent intent = new Intent(activity, cls);
        goTo(activity, intent);
    }

    /**
     * The URL is parsed as given and opened through a system chooser with no title, after the same
     * handler check as goTo.
     */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (!isActivityValid(activity, intent)) {
            ToastUtils.show(activity, R.string.cant_open_this);
        } else {
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * A null intent from PlayMarketUtils.getIntent counts as not openable and shows the toast
     * instead.
     */
    public static void openGooglePlay(Context context, String applicationId) {
        Intent intent = PlayMarketUtils.getIntent(context, applicationId);
        if (intent == null) {
            ToastUtils.show(context, R.string.cant_open_this);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the package's launch intent; if the PackageManager or that intent is null, nothing
     * starts and only an error is logged.
     */
    public static void openAnotherApp(Activity activity, String packageName) {
        final PackageManager packageManager = activity.getPackageManager();
        if (packageManager != null) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }
        }
        Logger.error("sportsru", "Error opening activity with package name " + packageName);
    }

    /**
     * Lists every launcher activity on the device and returns true when one belongs to
     * packageName; the match is exact and case-sensitive.
     */
    public static boolean isIntentSafe(Context context, String packageName) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
            if (list != null) {
                for (ResolveInfo info : list) {
                    if (info.activityInfo.packageName.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
