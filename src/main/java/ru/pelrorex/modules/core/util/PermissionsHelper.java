/*
 * Asks for one Android runtime permission at a time from an activity or a fragment, either with a
 * direct system request or through an explanatory dialog first. Default shared preferences record
 * which permissions were refused while the system offered no rationale. checkPermission reads that
 * flag through needRationale, and the dialog uses it to open app settings instead of asking again.
 * isGranted has to be fed the request results so the flag is set or cleared.
 */
package ru.pelrorex.modules.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.dialogs.AlertDialogFragment;

public class PermissionsHelper {
    private SharedPreferences prefs;
    private Context ctx;

    @Inject
    public PermissionsHelper(Context appContext) {
        this.ctx = appContext;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts a request or
     * shows the dialog and returns false, and the outcome arrives later in the caller's permission
     * result callback.
     */
    public boolean checkPermission(AppCompatActivity act, String permission, String message, int reqCode) {
        if (hasPermission(permission)) return true;

        if (needRationale(act, permission)) {
            showPermissionRationale(act, permission, message, reqCode);
        } else {
            requestPermission(act, permission, reqCode);
        }
        return false;
    }

    public boolean checkPermission(Fragment frg, String permission, String message, int reqCode) {
        if (hasPermission(permission)) return true;

        // The rationale check needs an activity, so it uses the host activity, but the request
        // still goes through the fragment so the results come back to it.
        if (needRationale(frg.getActivity(), permission)) {
            showPermissionRationale(frg, permission, message, reqCode);
        } else {
            requestPermission(frg, permission, reqCode);
        }
        return false;
    }

    /**
     * Reads only the first result, matching the single-permission requests made here. A grant
     * clears the stored flag. A denial while the system shows no rationale, as after "don't ask
     * again", sets it. An empty array leaves the state unchanged and returns false.
     */
    public boolean isGranted(Activity act, String permission, int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setDeniedForever(permission, false);
                return true;
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !needRationale(act, permission)) {
                setDeniedForever(permission, true);
            }
        }
        return false;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity act, String permission, int reqCode) {
        ActivityCompat.requestPermissions(act, new String[]{permission}, reqCode);
    }

    public void requestPermission(Fragment frg, String permission, int reqCode) {
        frg.requestPermissions(new String[]{permission}, reqCode);
    }

    /**
     * Once the stored flag is set, this stays true, so every later check shows the dialog.
     */
    public boolean needRationale(Activity act, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(act, permission) || isDeniedForever(permission);
    }

    private void showPermissionRationale(AppCompatActivity act, String permission, String message, int reqCode) {
        AlertDialogFragment.newInstance(ctx.getString(R.string.need_permission), message)
                .setOnOkCallback(() -> {
                    if (isDeniedForever(permission)) {
                        navigateToSettings(act);
                    } else {
                        requestPermission(act, permission, reqCode);
                    }
                })
                .show(act.getSupportFragmentManager(), null);
    }

    private void showPermissionRationale(Fragment frg, String permission, String message, int reqCode) {
        AlertDialogFragment.newInstance(ctx.getString(R.string.need_permission), message)
                .setOnOkCallback(() -> {
                    if (isDeniedForever(permission)) {
                        navigateToSettings(frg.getActivity());
                    } else {
                        requestPermission(frg, permission, reqCode);
                    }
                })
                .show(frg.getChildFragmentManager(), null);
    }

    private void setDeniedForever(String permission, boolean denied) {
        // True is always written, but false is written only over an existing key, so a first grant
        // creates no entry. A missing key reads as false anyway.
        if (denied || prefs.contains(String.format("permission_%s_denied", permission)))
            prefs.edit().putBoolean(String.format("permission_%s_denied", permission), denied).apply();
    }

    private boolean isDeniedForever(String permission) {
        return prefs.getBoolean(String.format("permission_%s_denied", permission), false);
    }

    /**
     * Opens this app's system details screen, where the user can grant a permission the system no
     * longer asks for.
     */
    public void navigateToSettings(Activity act) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + act.getPackageName()));

        act.startActivity(intent);
    }
}
