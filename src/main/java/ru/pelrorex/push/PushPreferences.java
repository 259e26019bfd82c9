/*
 * Stores push-notification settings and registration state in a preferences file named
 * "push_preferences" through PreferencesAdapter. It holds per-event toggles read by key, the push
 * token and its version code, and three "needs update" flags. The flag keys are passed through
 * TextUtils.md5 before being used. initDefaults seeds the per-event toggles without overwriting
 * values the user has already set. PushRequest.Builder.initTypes reads the toggles through
 * get(String) when building a settings request.
 */
package ru.pelrorex.push;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.util.text.TextUtils;

public class PushPreferences {

    /**
     * The stored key is the result of TextUtils.md5 on the readable name, not the name itself.
     * Reading or clearing these flags by their plain names will not find them.
     */
    static final String KEY_NEED_SUBSCRIPTIONS_UPDATE = TextUtils.md5("key_need_subscriptions_update");
    static final String KEY_NEED_SETTINGS_UPDATE = TextUtils.md5("key_need_settings_update");
    static final String KEY_NEED_REGISTRATION = TextUtils.md5("key_need_registration");
    private final PreferencesAdapter adapter;

    @Inject
    public PushPreferences(Context ctx) {
        this.adapter = PreferencesAdapter.newInstance(ctx, "push_preferences");
    }

    public boolean arePushesEnabled() {
        // Pushes count as enabled until something explicitly stores false.
        return get("push_is_enabled", true);
    }

    public void setPushesEnabled(boolean value) {
        set("push_is_enabled", value);
    }

    public boolean areBreakingNewsEnabled() {
        return get("breaking_news", true);
    }

    public void setBreakingNewsEnabled(boolean value) {
        set("breaking_news", value);
    }

    public String getPushToken() {
        // Returns null when no token has been saved yet; callers check emptiness before relying on
        // it.
        return adapter.get("registration_id", (String) null);
    }

    public void setPushToken(String value) {
        adapter.put("registration_id", value);
    }

    public int getVersionCode() {
        // Returns -1 when no version code has been stored.
        return adapter.get("version_code", -1);
    }

    public void setVersionCode(int value) {
        adapter.put("version_code", value);
    }

    /**
     * Generic toggle lookup: an unset key reads as false. This differs from the specific getters
     * above, which default to true.
     */
    public boolean get(String key) {
        return get(key, false);
    }

    private boolean get(String key, boolean defaultValue) {
        return adapter.get(key, defaultValue);
    }

    public void set(String key, boolean value) {
        adapter.put(key, value);
    }

    /**
     * Writes only when the key has no stored value, so the user's earlier choice survives repeated
     * calls.
     */
    private void setIfNeed(String key, boolean value) {
        if (adapter.notSet(key)) {
            set(key, value);
        }
    }

    public void setNeedToUpdateSubscriptions(boolean needToUpdate) {
        adapter.put(KEY_NEED_SUBSCRIPTIONS_UPDATE, needToUpdate);
    }

    public void setNeedToUpdateSettings(boolean needToUpdate) {
        adapter.put(KEY_NEED_SETTINGS_UPDATE, needToUpdate);
    }

    public void setNeedToRegister(boolean needToUpdate) {
        adapter.put(KEY_NEED_REGISTRATION, needToUpdate);
    }

    public boolean needToUpdateSubscriptions() {
        return adapter.get(KEY_NEED_SUBSCRIPTIONS_UPDATE, false);
    }

    public boolean needToUpdateSettings() {
        return adapter.get(KEY_NEED_SETTINGS_UPDATE, false);
    }

    public boolean needToRegister() {
        return adapter.get(KEY_NEED_REGISTRATION, false);
    }

    /**
     * comment_reply is forced to false on every call, while every other toggle is written only if
     * absent. For example, a user who turned match_goal off keeps it off after this runs again.
     */
    public void initDefaults() {
        set("comment_reply", false);

        setIfNeed("push_is_enabled", true);
        setIfNeed("breaking_news", true);

        // Football push settings
        setIfNeed("before_match_start", false);
        setIfNeed("match_team_player", false);
        setIfNeed("match_yellow_card", false);
        setIfNeed("match_red_card", true);
        setIfNeed("match_break", false);
        setIfNeed("match_start", true);
        setIfNeed("match_goal", true);
        setIfNeed("match_end", true);
        setIfNeed("match_video", false);

        // Hockey push settings
        setIfNeed("hockey_before_match_start", false);
        setIfNeed("hockey_period_start", true);
        setIfNeed("hockey_match_start", true);
        setIfNeed("hockey_match_end", true);
        setIfNeed("hockey_match_break", true);
        setIfNeed("hockey_match_goal", true);
    }
}
