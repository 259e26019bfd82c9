package ru.pelrorex.user;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Random;

import javax.inject.Inject;

import ru.pelrorex.util.text.TextUtils;

/**
 * Shared preferences holder.
 */

public class AppPreferences {
	/**
	 * Keys are stored hashed, so these entries don't show up under readable names; the plain
	 * string keys below are not hashed.
	 */
	private static final String KEY_USER_GROUP_ID = TextUtils.md5("user_group");
	private static final String KEY_TEST_SERVER = TextUtils.md5("key_test_server");
	private static final String KEY_SUBSCRIPTION_NO_ADS = TextUtils.md5("subscription_no_ads");
	private static final String KEY_SUBSCRIPTION_CHECK_TIME = TextUtils.md5("subscription_check_time");

	private PreferencesAdapter adapter;
	private boolean isVip;
	private boolean hasSubscription;
	private Resources resources;

	@Inject
	public AppPreferences(final Context context) {
		adapter = new PreferencesAdapter(PreferenceManager.getDefaultSharedPreferences(context));
		// Assigns group 1 or 2 once, on first run; after that the stored value is kept.
		if (adapter.get(KEY_USER_GROUP_ID, -1) < 0) {
			int userGroup = new Random(System.currentTimeMillis()).nextInt(2) + 1;
			adapter.put(KEY_USER_GROUP_ID, userGroup);
		}

		// VIP and subscription are cached at construction; other instances won't see later changes
		// made through setVip or setHasSubscription.
		isVip = adapter.get("vip_account", false);
		hasSubscription = adapter.get(KEY_SUBSCRIPTION_NO_ADS, false);
		resources = context.getResources();
	}

	public int getAppVersion() {
		return adapter.get("app_version_code", -1);
	}

	public void setAppVersion(final int version) {
		adapter.put("app_version_code", version);
	}

	public int getUserGroupId() {
		// Default 1 is only seen if the stored value was removed after construction.
		return adapter.get(KEY_USER_GROUP_ID, 1);
	}

	public void setVip(final boolean vip) {
		isVip = vip;
		adapter.put("vip_account", vip);
	}

	public boolean isVip() {
		return isVip;
	}

	public PreferencesAdapter getAdapter() {
		return adapter;
	}

	public long getSubscriptionCheckTime() {
		return adapter.get(KEY_SUBSCRIPTION_CHECK_TIME, 0L);
	}

	public void enableTestServer(final boolean enable) {
		adapter.put(KEY_TEST_SERVER, enable);
	}

	public boolean isTestServerEnabled() {
		return adapter.get(KEY_TEST_SERVER, false);
	}

	public boolean getShowImages() {
		return adapter.get("show_images", true);
	}

	public boolean getShowImagesOnlyWiFi() {
		return adapter.get("show_images_only_wifi", false);
	}

	public boolean hasSubscription() {
		return hasSubscription;
	}

	/**
	 * Updating the subscription also stamps the check time with the current wall-clock millis.
	 */
	public void setHasSubscription(final boolean hasSubscription) {
		this.hasSubscription = hasSubscription;
		adapter.put(KEY_SUBSCRIPTION_NO_ADS, hasSubscription);
		adapter.put(KEY_SUBSCRIPTION_CHECK_TIME, System.currentTimeMillis());
	}

	public void set(final String key, final int value) {
		adapter.put(key, value);
	}

	/**
	 * All three kinds share one default size; the fallback return covers a kind with no case.
	 */
	public int getTextSize(final TextSizeKind textSizeKind) {
		final int defSize = resources.getInteger(R.integer.def_text_size);
		switch (textSizeKind) {
			case TITLE:
				return adapter.get(textSizeKind.preferenceKey, defSize);
			case CONTENT:
				return adapter.get(textSizeKind.preferenceKey, defSize);
			case COMMENTS:
				return adapter.get(textSizeKind.preferenceKey, defSize);
		}

		return defSize;
	}
}
