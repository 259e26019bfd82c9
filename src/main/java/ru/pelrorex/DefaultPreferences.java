/*
 * Wraps the app's default shared preferences in a typed store for install-wide flags: user group,
 * VIP status, Play services state, subscription and app version. Several keys are MD5 hashes of
 * their names, computed once. The constructor caches the VIP, subscription and availability values
 * in fields, so their setters write both the field and the stored value to keep the two in step.
 */
package ru.pelrorex;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Random;

import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.core.user.PreferencesAdapter;

public class DefaultPreferences
{
	private static final String KEY_USER_GROUP_ID = StringUtils.md5("user_group");
    private static final String KEY_SUBSCRIPTION_CHECK_TIME = StringUtils.md5("subscription_check_time");
    private static final String KEY_SUBSCRIPTION_NO_ADS = StringUtils.md5("subscription_no_ads");

	private PreferencesAdapter prefs;
	private boolean isVip;
	private int googleApiAvailabilityCode;
	private boolean hasSubscription;

	public DefaultPreferences(Context context)
	{
		prefs = new PreferencesAdapter(PreferenceManager.getDefaultSharedPreferences(context));

		// Инициализируем ID группы пользователей
		if (prefs.get(KEY_USER_GROUP_ID, -1) < 0) {
            int userGroup = new Random(System.currentTimeMillis()).nextInt(2) + 1;
			prefs.put(KEY_USER_GROUP_ID, userGroup);
		}

		isVip = prefs.get("vip_account", false);
        hasSubscription = prefs.get(KEY_SUBSCRIPTION_NO_ADS, false);
        googleApiAvailabilityCode = prefs.get("google_api_availability_code", -1);
    }


	public int getAppVersion() {
		return prefs.get("app_version_code", -1);
	}

	public void setAppVersion(int versionCode) {
        prefs.put("app_version_code", versionCode);
    }

	public int getUserGroupId() {
		return prefs.get(KEY_USER_GROUP_ID, 1);
	}

    public void setVip(boolean vip) {
        this.isVip = vip;
        prefs.put("vip_account", vip);
    }

	public boolean isVip() {
        return isVip;
	}

    public int getGoogleApiAvailabilityCode() {
        return googleApiAvailabilityCode;
    }

    public void setGoogleApiAvailabilityCode(int code) {
        googleApiAvailabilityCode = code;
        prefs.put("google_api_availability_code", code);
    }

    public boolean showGoogleApiErrorDialog() {
        return prefs.get("show_google_api_error_dialog", false);
    }

    public void setShowGoogleApiErrorDialog(boolean show) {
        prefs.put("show_google_api_error_dialog", show);
    }

    public long getSubscriptionCheckTime() {
        // Returns 0 until setHasSubscription has stored a time.
        return prefs.get(KEY_SUBSCRIPTION_CHECK_TIME, 0L);
    }

    public boolean hasSubscription() {
        return hasSubscription;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
        prefs.put(KEY_SUBSCRIPTION_NO_ADS, hasSubscription);
        // Records when the subscription state was last written, in epoch milliseconds.
        prefs.put(KEY_SUBSCRIPTION_CHECK_TIME, System.currentTimeMillis());
    }
}
