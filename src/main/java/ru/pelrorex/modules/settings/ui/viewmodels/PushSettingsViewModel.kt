/*
 * Builds the push settings rows once, at construction, from the current preferences, and shows or
 * hides rows according to content support and the match-push flag. A toggle writes the new value
 * into the row and into the preferences at once and sends analytics. saveSettings compares a
 * snapshot of flag states with the snapshot from the previous save and asks the push manager to
 * update only when they differ. lastSettings reads items, so it must be declared after items.
 */
package ru.pelrorex.modules.settings.ui.viewmodels

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.push.PushSettingsEvents
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.core.ui.items.push.PushSettingsCategoryItem
import ru.pelrorex.modules.core.ui.items.push.PushSettingsDividerItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.applinks.SettingsApplinks

class PushSettingsViewModel @Inject constructor(
    private val pushManager: PushManager,
    private val pushPreferences: PushPreferences,
    private val analytics: Analytics,
    private val pushSettingsTracker: PushSettingsTracker,
    private val languageFeatures: LanguageFeatures,
    private val showMatchPushesPreferences: Boolean
) : BaseViewModel() {

    /**
     * This link is attached to every toggle analytics event.
     */
    val appLink: AppLink = SettingsApplinks.Settings(SettingsScreenId.PUSH)

    /**
     * The list is built only once, so later changes to languageFeatures or to the preferences do
     * not add or remove rows.
     */
    val items: List<Item> = buildItems()
    /**
     * This holds the flag-to-checked snapshot taken at construction and is the baseline for the
     * first saveSettings call.
     */
    private var lastSettings = getSettingsMap()

    /**
     * The row is changed in place, so the same object in items keeps the new value, and
     * getSettingsMap reads it from there.
     */
    fun onItemCheckedChange(item: PushSettingItem, isChecked: Boolean) {
        item.isChecked = isChecked
        updatePushPref(item)
        analytics.track(PushSettingsEvents.Toggle(item.flagId, isChecked), appLink)
        // Enabled flags are tracked on every toggle, while trackMainSettings runs only from
        // saveSettings when something has changed.
        pushSettingsTracker.trackEnabledFlags()
    }

    @Suppress("MagicNumber")
    private fun updatePushPref(item: PushSettingItem) {
        // The when has no else branch, so an unknown flagId changes nothing. MATCH_EVENTS and
        // FANTASY write dedicated properties instead of PushEventType entries.
        when (item.flagId) {
            MAIN_NEWS -> pushPreferences[PushEventType.BREAKING_NEWS] = item.isChecked
            SPORTS -> pushPreferences[PushEventType.FAV_SPORTS] = item.isChecked
            TAGS -> pushPreferences[PushEventType.FAV_TAGS] = item.isChecked
            MATCH_EVENTS -> pushPreferences.matchPushesEnabled = item.isChecked
            REPLIES -> pushPreferences[PushEventType.COMMENT_REPLIES] = item.isChecked
            FANTASY -> pushPreferences.fantasyEnabled = item.isChecked
        }
    }

    /**
     * Example: if SPORTS is switched off and then on again before saving, the map equals
     * lastSettings and no update is sent. The snapshot is replaced in both cases.
     */
    fun saveSettings() {
        val settings = getSettingsMap()
        if (settings != lastSettings) {
            pushSettingsTracker.trackMainSettings()
            pushManager.updatePushSettings(false)
        }
        lastSettings = settings
    }

    /**
     * Only PushSettingItem rows count, so categories and dividers are skipped. toMap keeps the
     * last value if a flagId is repeated.
     */
    private fun getSettingsMap(): Map<String, Boolean> {
        return items.filterIsInstance<PushSettingItem>()
            .map { pushSettingItem ->
                pushSettingItem.flagId to pushSettingItem.isChecked
            }
            .toMap()
    }

    private fun buildItems(): List<Item> {
        // A null entry marks a hidden row, and filterNotNull drops it without changing the order
        // of the rest. Example: with content unsupported and showMatchPushesPreferences true, only
        // the main category and the match events row remain; if both conditions are false, only
        // the main category is left.
        val items = arrayOf<Item?>(
            PushSettingsCategoryItem(R.string.push_settings_category_main),
            if (languageFeatures.isContentSupported()) PushSettingItem(
                flagId = MAIN_NEWS,
                iconResId = R.drawable.ic_push_main,
                titleResId = R.string.push_setting_main_news,
                descriptionResId = R.string.push_setting_main_news_description,
                isChecked = pushPreferences[PushEventType.BREAKING_NEWS],
            ) else null,
            if (languageFeatures.isContentSupported()) PushSettingsCategoryItem(R.string.push_settings_category_personalization)
            else null,
            if (languageFeatures.isContentSupported()) PushSettingItem(
                flagId = SPORTS,
                iconResId = R.drawable.ic_push_sports,
                titleResId = R.string.push_setting_sports,
                descriptionResId = R.string.push_setting_sports_description,
                isChecked = pushPreferences[PushEventType.FAV_SPORTS],
            ) else null,
            if (languageFeatures.isContentSupported()) PushSettingsDividerItem() else null,
            if (languageFeatures.isContentSupported()) PushSettingItem(
                flagId = TAGS,
                iconResId = R.drawable.ic_push_tags,
                titleResId = R.string.push_setting_tags,
                descriptionResId = R.string.push_setting_tags_description,
                isChecked = pushPreferences[PushEventType.FAV_TAGS],
            ) else null,
            if (languageFeatures.isContentSupported()) PushSettingsCategoryItem(R.string.push_settings_category_other)
            else null,
            if (showMatchPushesPreferences) PushSettingItem(
                flagId = MATCH_EVENTS,
                iconResId = R.drawable.ic_push_match_events,
                titleResId = R.string.push_setting_match_events,
                descriptionResId = 0,
                isChecked = pushPreferences.matchPushesEnabled,
            ) else null,
            if (languageFeatures.isContentSupported() && showMatchPushesPreferences) PushSettingsDividerItem() else null,
            if (languageFeatures.isContentSupported()) PushSettingItem(
                flagId = REPLIES,
                iconResId = R.drawable.ic_push_replies,
                titleResId = R.string.push_setting_replies,
                descriptionResId = 0,
                isChecked = pushPreferences[PushEventType.COMMENT_REPLIES],
            ) else null,
        ).filterNotNull()

        return items.toList()
    }

    /**
     * These flagIds are the keys of the settings snapshot and the ids sent in Toggle analytics
     * events.
     */
    companion object {
        const val MAIN_NEWS = "key_news"
        const val SPORTS = "by_sport"
        const val TAGS = "fav_tags"
        const val MATCH_EVENTS = "by_matches"
        const val REPLIES = "by_comments"
        const val FANTASY = "fantasy"
    }

}
