/*
 * Keeps push notification settings in a preferences store named push_preferences and derives the
 * per-event flags reported to the server. The indexing operators read and write one flag per event
 * type, keyed by the type's preferenceKey. initDefaults seeds only missing keys, and
 * setMatchPushSettings turns a basic/extended choice into per-event flags.
 * getEffectivePushEventSettings combines the global switch, the match switch and each event flag
 * into a map of the shape PushRequestBuilder.updateSettings takes.
 */
package ru.pelrorex.modules.core.push

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.push.PushEventType.*
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.string

class PushPreferences @Inject constructor(ctx: Context, private val languageFeatures: LanguageFeatures) {

    private val adapter = PreferencesAdapter.newInstance(ctx, "push_preferences")

    var pushToken by adapter.preferences.string("registration_id", "")

    var pushesEnabled by adapter.preferences.boolean("push_is_enabled", true)

    private var matchPushesEnabledPref by adapter.preferences.boolean("match_pushes_enabled", true)

    var isFavoriteSportsEnabled by adapter.preferences.boolean("fav_sections", false)

    var fantasyEnabled by adapter.preferences.boolean("fantasy_enabled", true)

    var isLegacyTokenUnsubscribed by adapter.preferences.boolean("LEGACY_TOKEN_UNSUBSCRIBED", false)
    var versionCode by adapter.preferences.int("version_code", -1)

    /**
     * When languageFeatures.isContentSupported() is false this always reads true, whatever is
     * stored; the setter still writes the stored flag.
     */
    var matchPushesEnabled: Boolean
        get() = !languageFeatures.isContentSupported() || matchPushesEnabledPref
        set(value) {
            matchPushesEnabledPref = value
        }

    /**
     * Writes only keys that are not stored yet, so calling it again keeps the user's earlier
     * choices; it seeds all event flags, including fav_sections, which isFavoriteSportsEnabled
     * shares.
     */
    fun initDefaults() {
        setIfNotSet("push_is_enabled", true)
        setIfNotSet("match_pushes_enabled", true)
        setIfNotSet("fantasy_enabled", true)
        setIfNotSet("breaking_news", true)
        setIfNotSet("comment_reply_enabled", true)
        setIfNotSet("fav_sections", false)
        setIfNotSet("fav_tags", false)

        setIfNotSet("before_match_start", false)
        setIfNotSet("match_team_player", false)
        setIfNotSet("match_yellow_card", false)
        setIfNotSet("match_red_card", true)
        setIfNotSet("match_break", false)
        setIfNotSet("match_start", true)
        setIfNotSet("match_goal", true)
        setIfNotSet("match_end", true)
        setIfNotSet("match_video", false)

        setIfNotSet("hockey_before_match_start", false)
        setIfNotSet("hockey_period_start", true)
        setIfNotSet("hockey_match_start", true)
        setIfNotSet("hockey_match_end", true)
        setIfNotSet("hockey_match_break", true)
        setIfNotSet("hockey_match_goal", true)
    }

    /**
     * Example: basic=true and extended=false set the match switch and the start, end and goal
     * flags of both sports to true and every other match flag to false; if both are false, all of
     * these and the switch become false.
     */
    fun setMatchPushSettings(basic: Boolean, extended: Boolean) {
        matchPushesEnabled = basic || extended

        set(MATCH_START, basic || extended)
        set(MATCH_END, basic || extended)
        set(GOAL, basic || extended)

        set(BEFORE_MATCH_START, extended)
        set(BREAK, extended)
        set(YELLOW_CARD, extended)
        set(RED_CARD, extended)
        set(VIDEO, extended)
        set(TEAM_PLAYER, extended)

        set(HOCKEY_MATCH_START, basic || extended)
        set(HOCKEY_MATCH_END, basic || extended)
        set(HOCKEY_GOAL, basic || extended)

        set(HOCKEY_BREAK, extended)
        set(HOCKEY_PERIOD_START, extended)
        set(HOCKEY_BEFORE_MATCH_START, extended)
    }

    /**
     * An event counts as enabled only if pushes are on and its own flag is on, and for match
     * events only if matchPushesEnabled also reads true; LinkedHashMap keeps the enum's
     * declaration order.
     */
    fun getEffectivePushEventSettings(): Map<PushEventType, Boolean> = PushEventType.values()
        .associateWithTo(LinkedHashMap()) { type ->
            pushesEnabled && (!type.isMatchEvent || matchPushesEnabled) && this[type]
        }

    operator fun set(eventType: PushEventType, enabled: Boolean) {
        adapter.put(eventType.preferenceKey, enabled)
    }

    /**
     * A key that was never written reads as false, so every event is off until initDefaults or a
     * setter stores it.
     */
    operator fun get(eventType: PushEventType): Boolean = adapter.get(eventType.preferenceKey, false)

    private fun setIfNotSet(key: String, enabled: Boolean) {
        if (adapter.notSet(key)) {
            adapter.put(key, enabled)
        }
    }

    companion object

}
