/*
 * Typed getters and setters over the app's default shared preferences, with every read and write
 * passing through one PreferencesAdapter. The constructor must finish before any other call,
 * because it assigns the user group and snapshots the VIP and no-ads flags into fields. Most
 * getters read the stored value on each call and supply their own default. The exceptions are
 * isVip, hasSubscription and getHasSubscription, which return the cached fields. List values are
 * kept as one comma-joined string, built by putLongList and parsed back by getLongList.
 */
package ru.pelrorex.modules.core.user;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Random;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.user.TextSizeKind;

/**
 * Shared preferences holder.
 */

public class AppPreferences {
	/**
	 * Keys are stored hashed, so these entries don't show up under readable names; the plain
	 * string keys below are not hashed.
	 */
	private static final String KEY_USER_GROUP_ID = StringUtils.md5("user_group");
	private static final String KEY_TEST_SERVER = StringUtils.md5("key_test_server");
	private static final String KEY_SUBSCRIPTION_NO_ADS = StringUtils.md5("subscription_no_ads");
	private static final String KEY_SUBSCRIPTION_CHECK_TIME = StringUtils.md5("subscription_check_time");
	private static final String KEY_SUBSCRIPTION_TYPE = StringUtils.md5("subscription_type");
	private static final String KEY_SUBSCRIPTION_DIALOG_SHOWN = "key_subscription_dialog_shown";
	private static final String KEY_NEED_TO_SHOW_TEXT_SIZE_HINT = "key_need_to_show_text_size_hint";
	private static final String KEY_NEED_TO_SHOW_STATUSES_TOOLTIP = "key_need_to_show_statuses_tooltip";
	private static final String KEY_AD_LOGS = "key_ad_logs";
	private static final String KEY_DEBUG_BASE_URL = "key_debug_base_url";
	private static final String KEY_GRAPHQL_STAGE = "key_graphql_stage";
	private static final String KEY_GRAPHQL_STAGE_USERNAME = "key_graphql_stage_username";
	private static final String KEY_GRAPHQL_STAGE_PASSWORD = "key_graphql_stage_password";
	private static final String KEY_DONATIONS_FORCE_ENABLED = "key_donations_force_enabled";
	private static final String KEY_COUNTRY_CODE = "key_country_code";
	private static final String KEY_BOOKMAKER_AGE_VALID = "key_bookmaker_age_valid";
	private static final String KEY_BOOKMAKER_PREV = "key_bookmaker_prev";
	private static final String KEY_FEED_SWIPE_ONBOARDING_COUNT = "key_feed_swipe_onboarding_count";
	private static final String KEY_FLEXIBLE_UPDATE_DENY_VERSION = "key_flexible_update_deny_version";
	private static final String KEY_FLEXIBLE_UPDATE_DENY_COUNT = "key_flexible_update_deny_count";
	private static final String KEY_FLEXIBLE_UPDATE_DENY_TIMESTAMP = "key_flexible_update_deny_timestamp";
	private static final String KEY_ADDED_CATEGORIES = "key_already_added_categories";
	private static final String KEY_SIDEBAR_TOURNAMENTS = "key_sidebar_tournaments";
	private static final String KEY_FAVORITE_TEAM_TAG_ID = "key_favorite_team_tag_id";
	private static final String KEY_PERMISSION_DENIED_FOREVER = "key_permission_denied_forever_";
	private static final String KEY_RELEASE_NOTES = "key_release_notes";
	private static final String KEY_NEED_TO_SHOW_RELEASE_NOTES = "key_need_to_show_release_notes";
	private static final String KEY_OLD_APP_VERSION = "key_old_app_version";
	private static final String KEY_VERSION_LAST_TIME_SAVING = "key_version_last_time_saving";
	private static final String KEY_VERSION_BLOCKED = "key_version_blocked";
	private static final String KEY_TEXT_UPDATE = "key_text_update";
	private static final String KEY_TITLE_UPDATE = "key_title_update";
	private static final String KEY_MIN_SDK_VERSION = "key_min_sdk_version";

	/**
	 * Every method here reads and writes through this adapter, and getAdapter hands it out. Writes
	 * made straight through it to "vip_account" or the no-ads key do not update the cached fields
	 * below.
	 */
	private PreferencesAdapter adapter;
	/**
	 * Mirrors "vip_account" as it was at construction, or as set by the last setVip call on this
	 * instance.
	 */
	private boolean isVip;
	private boolean hasSubscription;
	private Resources resources;

	@Inject
	public AppPreferences(final Context context) {
		adapter = new PreferencesAdapter(PreferenceManager.getDefaultSharedPreferences(context));
		// Assigns group 1 or 2 once, on first run; after that the stored value is kept.
		if (adapter.get(KEY_USER_GROUP_ID, -1) < 0) {
			// nextInt(2) yields 0 or 1, and adding 1 maps that to group 1 or 2.
			int userGroup = new Random(System.currentTimeMillis()).nextInt(2) + 1;
			adapter.put(KEY_USER_GROUP_ID, userGroup);
		}

		// VIP and subscription are cached at construction; other instances won't see later changes
		// made through setVip or setHasSubscription.
		isVip = adapter.get("vip_account", false);
		hasSubscription = adapter.get(KEY_SUBSCRIPTION_NO_ADS, false);
		// Kept so that getTextSize can look up the default size resource on each call.
		resources = context.getResources();
	}

	public int getAppVersion() {
		// Returns -1 when no version has been stored yet, for example on the first launch.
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
		// Returns the cached field without reading preferences again.
		return isVip;
	}

	public PreferencesAdapter getAdapter() {
		return adapter;
	}

	public long getSubscriptionCheckTime() {
		// The 0L literal selects the long overload. Reading this key through the int overload
		// would make SharedPreferences throw ClassCastException. The result is 0 until
		// setHasSubscription has run once.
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
		// Cached value, so a write made by another instance or straight through the adapter is not
		// seen here.
		return hasSubscription;
	}

	/**
	 * Updating the subscription also stamps the check time with the current wall-clock millis.
	 */
	public void setHasSubscription(final boolean hasSubscription) {
		this.hasSubscription = hasSubscription;
		adapter.put(KEY_SUBSCRIPTION_NO_ADS, hasSubscription);
		// The check time is stamped on every call, even when the flag value has not changed. Each
		// put is applied separately.
		adapter.put(KEY_SUBSCRIPTION_CHECK_TIME, System.currentTimeMillis());
	}

	public void set(final String key, final int value) {
		// Does the same as put(key, value) below.
		adapter.put(key, value);
	}

	/**
	 * All three kinds share one default size; the fallback return covers a kind with no case.
	 */
	public int getTextSize(final TextSizeKind textSizeKind) {
		// Looked up before the switch, so it is also the result for a kind that has no case.
		final int defSize = resources.getInteger(R.integer.def_text_size);
		// If textSizeKind is null, switching on it throws NullPointerException.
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

	/**
	 * If the key already holds a value of another type, SharedPreferences throws
	 * ClassCastException.
	 */
	public int get(final String key, final int defValue) {
		return adapter.get(key, defValue);
	}

	public void put(final String key, final int value) {
		adapter.put(key, value);
	}

	public boolean getCustomBoolean(final String key) {
		return adapter.get(key, false);
	}

	public void setCustomBoolean(final String key, final boolean value) {
		adapter.put(key, value);
	}

	public boolean getHasSubscription() {
		// Returns the same cached field as hasSubscription().
		return hasSubscription();
	}

	public String getSubscriptionType() {
		// Returns an empty string, not null, when no type has been stored.
		return adapter.get(KEY_SUBSCRIPTION_TYPE, "");
	}

	public void setSubscriptionType(final String subscriptionType) {
		adapter.put(KEY_SUBSCRIPTION_TYPE, subscriptionType);
	}

	public boolean getSubscriptionDialogShown() {
		return adapter.get(KEY_SUBSCRIPTION_DIALOG_SHOWN, false);
	}

	public void setSubscriptionDialogShown(final boolean shown) {
		adapter.put(KEY_SUBSCRIPTION_DIALOG_SHOWN, shown);
	}

	public boolean needToShowTextSizeHint() {
		return adapter.get(KEY_NEED_TO_SHOW_TEXT_SIZE_HINT, true);
	}

	public void setNeedToShowTextSizeHint(final boolean need) {
		adapter.put(KEY_NEED_TO_SHOW_TEXT_SIZE_HINT, need);
	}

	public boolean getNeedToShowStatusesTooltip() {
		return adapter.get(KEY_NEED_TO_SHOW_STATUSES_TOOLTIP, true);
	}

	public void setNeedToShowStatusesTooltip(final boolean need) {
		adapter.put(KEY_NEED_TO_SHOW_STATUSES_TOOLTIP, need);
	}

	public boolean isAdLogsEnabled() {
		return adapter.get(KEY_AD_LOGS, false);
	}

	public void enableAdLogs(final boolean enable) {
		adapter.put(KEY_AD_LOGS, enable);
	}

	/**
	 * The API host chosen on the debug screen; empty when none is set.
	 */
	public String getDebugBaseUrl() {
		return adapter.get(KEY_DEBUG_BASE_URL, "");
	}

	public void setDebugBaseUrl(final String url) {
		adapter.put(KEY_DEBUG_BASE_URL, url);
	}

	public boolean isGraphQlStageEnabled() {
		return adapter.get(KEY_GRAPHQL_STAGE, false);
	}

	public void setGraphQlStageEnabled(final boolean enabled) {
		adapter.put(KEY_GRAPHQL_STAGE, enabled);
	}

	public String getGraphQlStageUsername() {
		return adapter.get(KEY_GRAPHQL_STAGE_USERNAME, "");
	}

	public String getGraphQlStagePassword() {
		return adapter.get(KEY_GRAPHQL_STAGE_PASSWORD, "");
	}

	public void setGraphQlStageCredentials(final String username, final String password) {
		adapter.put(KEY_GRAPHQL_STAGE_USERNAME, username);
		adapter.put(KEY_GRAPHQL_STAGE_PASSWORD, password);
	}

	public boolean isDonationsForceEnabled() {
		return adapter.get(KEY_DONATIONS_FORCE_ENABLED, false);
	}

	public void setDonationsForceEnabled(final boolean enabled) {
		adapter.put(KEY_DONATIONS_FORCE_ENABLED, enabled);
	}

	public String getCountryCode() {
		// Unlike the other string getters, this returns null when no code has been stored.
		return adapter.get(KEY_COUNTRY_CODE, (String) null);
	}

	public void setCountryCode(final String countryCode) {
		adapter.put(KEY_COUNTRY_CODE, countryCode);
	}

	public boolean isBookmakerAgeValid() {
		return adapter.get(KEY_BOOKMAKER_AGE_VALID, false);
	}

	public void setBookmakerAgeValid(final boolean valid) {
		adapter.put(KEY_BOOKMAKER_AGE_VALID, valid);
	}

	/**
	 * Index of the bookmaker shown last time; -1 before the first one.
	 */
	public int getBookmakerPrev() {
		return adapter.get(KEY_BOOKMAKER_PREV, -1);
	}

	public void setBookmakerPrev(final int index) {
		adapter.put(KEY_BOOKMAKER_PREV, index);
	}

	public int getFeedSwipeOnboardingCount() {
		return adapter.get(KEY_FEED_SWIPE_ONBOARDING_COUNT, 0);
	}

	public void setFeedSwipeOnboardingCount(final int count) {
		adapter.put(KEY_FEED_SWIPE_ONBOARDING_COUNT, count);
	}

	public int getFlexibleUpdateDenyVersion() {
		// -1 means no denied version has been recorded.
		return adapter.get(KEY_FLEXIBLE_UPDATE_DENY_VERSION, -1);
	}

	public void setFlexibleInAppUpdatesDenyVersion(final int versionCode) {
		adapter.put(KEY_FLEXIBLE_UPDATE_DENY_VERSION, versionCode);
	}

	public int getFlexibleUpdateDenyCount() {
		return adapter.get(KEY_FLEXIBLE_UPDATE_DENY_COUNT, 0);
	}

	public void setFlexibleInAppUpdatesDenyCount(final int count) {
		adapter.put(KEY_FLEXIBLE_UPDATE_DENY_COUNT, count);
	}

	public long getFlexibleUpdateDenyTimestamp() {
		// Returns 0 until a timestamp has been saved, and uses the long overload so the stored
		// long is read back as a long.
		return adapter.get(KEY_FLEXIBLE_UPDATE_DENY_TIMESTAMP, 0L);
	}

	public void setFlexibleInAppUpdatesDenyTimestamp(final long timestamp) {
		adapter.put(KEY_FLEXIBLE_UPDATE_DENY_TIMESTAMP, timestamp);
	}

	public List<Long> getAlreadyAddedCategories() {
		// Builds a new list on each call. Changes to it are not kept until they are passed to the
		// setter.
		return getLongList(KEY_ADDED_CATEGORIES);
	}

	public void setAlreadAddedCategores(final List<Long> ids) {
		putLongList(KEY_ADDED_CATEGORIES, ids);
	}

	/**
	 * Tournaments the user keeps in the sidebar; empty until they are chosen.
	 */
	public List<Long> getSidebarTournaments() {
		return getLongList(KEY_SIDEBAR_TOURNAMENTS);
	}

	public void setSidebarTournaments(final List<Long> ids) {
		putLongList(KEY_SIDEBAR_TOURNAMENTS, ids);
	}

	public long getFavoriteTeamTagId() {
		// Returns -1 when no team tag is stored.
		return adapter.get(KEY_FAVORITE_TEAM_TAG_ID, -1L);
	}

	public boolean isPermissionDeniedForever(final String permission) {
		// The key is the prefix followed by the permission string. For example,
		// "android.permission.CAMERA" becomes
		// "key_permission_denied_forever_android.permission.CAMERA", so each permission has its
		// own flag.
		return adapter.get(KEY_PERMISSION_DENIED_FOREVER + permission, false);
	}

	public void setPermissionDeniedForever(final String permission, final boolean denied) {
		adapter.put(KEY_PERMISSION_DENIED_FOREVER + permission, denied);
	}

	public String getReleaseNotes() {
		return adapter.get(KEY_RELEASE_NOTES, "");
	}

	public void setReleaseNotes(final String releaseNotes) {
		adapter.put(KEY_RELEASE_NOTES, releaseNotes);
	}

	public boolean getNeedToShowReleaseNotes() {
		return adapter.get(KEY_NEED_TO_SHOW_RELEASE_NOTES, false);
	}

	public void setNeedToShowReleaseNotes(final boolean need) {
		adapter.put(KEY_NEED_TO_SHOW_RELEASE_NOTES, need);
	}

	/**
	 * The latest app version the server reported; empty until it was asked once.
	 */
	public String getOldAppVersion() {
		return adapter.get(KEY_OLD_APP_VERSION, "");
	}

	public void saveOldAppVersion(final String version) {
		adapter.put(KEY_OLD_APP_VERSION, version);
	}

	public long getVersionLastTimeSaving() {
		return adapter.get(KEY_VERSION_LAST_TIME_SAVING, 0L);
	}

	public void saveVersionTimeSaving(final long time) {
		adapter.put(KEY_VERSION_LAST_TIME_SAVING, time);
	}

	public boolean isBlocked() {
		return adapter.get(KEY_VERSION_BLOCKED, false);
	}

	public boolean getBlocked() {
		// Reads the same stored flag as isBlocked.
		return isBlocked();
	}

	public void setBlocked(final boolean blocked) {
		adapter.put(KEY_VERSION_BLOCKED, blocked);
	}

	public String getTextUpdate() {
		return adapter.get(KEY_TEXT_UPDATE, "");
	}

	public void saveTextUpdate(final String text) {
		adapter.put(KEY_TEXT_UPDATE, text);
	}

	public String getTitleUpdate() {
		return adapter.get(KEY_TITLE_UPDATE, "");
	}

	public void saveTitleUpdate(final String title) {
		adapter.put(KEY_TITLE_UPDATE, title);
	}

	public int getMinsdkVersion() {
		// Returns 0 when no minimum has been stored.
		return adapter.get(KEY_MIN_SDK_VERSION, 0);
	}

	public void setMinsdkVersion(final int minSdk) {
		adapter.put(KEY_MIN_SDK_VERSION, minSdk);
	}

	private List<Long> getLongList(final String key) {
		// The empty default makes a missing key behave the same as an empty stored list.
		final String stored = adapter.get(key, "");
		final List<Long> ids = new ArrayList<>();
		if (stored.isEmpty()) {
			return ids;
		}
		// For example, "3,17" parses to [3, 17]. An element that is not a valid long throws
		// NumberFormatException.
		for (String id : stored.split(",")) {
			ids.add(Long.parseLong(id));
		}
		return ids;
	}

	private void putLongList(final String key, final List<Long> ids) {
		// A null list throws NullPointerException when the loop starts.
		final StringBuilder sb = new StringBuilder();
		for (Long id : ids) {
			// A comma is written only before the second and later ids, so [3, 17] is stored as
			// "3,17". An empty list is stored as "", which getLongList reads back as an empty
			// list.
			if (sb.length() > 0) sb.append(',');
			sb.append(id);
		}
		adapter.put(key, sb.toString());
	}
}
