/*
 * Checks and requests runtime permissions through a fragment, then interprets the request result.
 * checkPermission uses hasPermission to find which permissions are still missing, and if any
 * remain it asks for them via requestPermissions. The caller is expected to pass the later result
 * to isGranted, which publishes a PermissionState to the shared flow. isGranted also records in
 * default shared preferences whether the permission looks permanently denied, and needRationale
 * reads that stored flag back.
 */
package ru.pelrorex.modules.core.util.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Помощник для работы с правами.
 */
public class PermissionsHelper {

    private Context ctx;
    private SharedPreferences prefs;
    /**
     * Injected flow shared with its observers; each isGranted call that sees a grant or a denial
     * replaces its value.
     */
    public final MutableStateFlow<PermissionState> permissionState;

    @Inject
    public PermissionsHelper(Context ctx, MutableStateFlow<PermissionState> permissionState) {
        this.ctx = ctx;
        this.permissionState = permissionState;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public boolean checkPermission(
            Fragment fragment,
            String[] permissions,
            String title,
            int requestCode
    ) {
        // Returns true without prompting only when every permission is already held; an empty
        // array also counts as granted.
        if (filterGrantedPermissions(permissions).length == 0) {
            return true;
        } else {
            requestPermissions(fragment, permissions, requestCode);
            return false;
        }
    }

    /**
     * Оставляем только не выданные разрешения
     * @param permissions Разрешения
     * @return Разрешения, которые ещё не выданы
     */
    private String[] filterGrantedPermissions(String[] permissions) {
        List<String> filtered = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                filtered.add(permission);
            }
        }
        return filtered.toArray(new String[filtered.size()]);
    }

    /**
     * Предоставлено ли разрешение.
     */
    public boolean isGranted(Activity activity, String permission, int[] grantResults) {
        // Only the first result is read, so an empty array publishes nothing and returns false.
        if (grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    permissionState.setValue(new PermissionState(permission, true));
                    // Clears a stored denial, but setDeniedForever writes false only where a key
                    // already exists.
                    setDeniedForever(permission, false);
                    return true;
                case PackageManager.PERMISSION_DENIED:
                    permissionState.setValue(new PermissionState(permission, false));
                    // A denial is recorded as permanent when there is no rationale to show, either
                    // from the platform or from an earlier stored flag.
                    if (!needRationale(activity, permission)) {
                        setDeniedForever(permission, true);
                    }
                    // Any other result value, and this denial branch, end in the false return
                    // below.
                    break;
            }
        }
        return false;
    }

    /**
     * Имеется ли разрешение
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Имеются ли разрешения.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Запрос разрешений.
     */
    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Запрашивать ли пояснение по правам.
     */
    public boolean needRationale(Activity activity, String permission) {
        // A stored permanent-denial flag keeps this true even when the platform no longer reports
        // that a rationale should be shown.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                || isDeniedForever(permission);
    }

    /**
     * Запоминает, получен ли отказ навсегда.
     */
    private void setDeniedForever(String permission, boolean denied) {
        // Writes true unconditionally but writes false only over an existing key, so a grant never
        // creates an entry; for "android.permission.CAMERA" the key is
        // "permission_android.permission.CAMERA_denied".
        if (denied || prefs.contains(String.format("permission_%s_denied", permission))) {
            prefs.edit()
                    .putBoolean(String.format("permission_%s_denied", permission), denied)
                    .apply();
        }
    }

    /**
     * Получен ли отказ навсегда.
     */
    private boolean isDeniedForever(String permission) {
        // A permission that has never been recorded reads as not denied.
        return prefs.getBoolean(String.format("permission_%s_denied", permission), false);
    }
}
