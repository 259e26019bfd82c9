/*
 * Builds the global push settings list from stored preferences and tracks toggles. The list is
 * built once at construction, and lastSettings snapshots it as a flagId-to-checked map. Each
 * toggle writes its preference at once and sends analytics, while saveSettings compares a fresh
 * map with the snapshot and calls pushManager only when something changed. items must be declared
 * before lastSettings, since getSettingsMap reads items during construction.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.PushFlagsTracker
import ru.pelrorex.modules.core.analytics.PushSettingsEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.core.ui.items.push.PushSettingsCategoryItem
import ru.pelrorex.modules.core.ui.items.push.PushSettingsDividerItem

class PushSettingsViewModel @Inject constructor(
    private val pushManager: PushManager,
    private val pushPreferences: PushPreferences,
    private val analytics: Analytics,
    private val pushFlagsTracker: PushFlagsTracker,
    private val showMatchPushesPreferences: Boolean
) : BaseViewModel() {

    val items = buildItems()
    private var lastSettings = getSettingsMap()

    override fun onEvent(event: UIEvent) {
        // no-op
    }

    fun onItemCheckedChange(item: PushSettingItem, checked: Boolean) {
        // The item is mutated in place, so the next getSettingsMap call in saveSettings sees the
        // new state.
        item.isChecked = checked
        updatePushPref(item)
        analytics.track(PushSettingsEvents.Toggle(item.flagId, checked, "settings/push_global"))
        pushFlagsTracker.trackEnabledFlags()
    }

    private fun updatePushPref(item: PushSettingItem) {
        // Maps each flagId to its preference setter; an unknown flagId writes nothing, though
        // onItemCheckedChange still tracks the toggle.
        when (item.flagId) {
            "fav_tags" -> pushPreferences.setFavoriteTagsEnabled(item.isChecked)
            "key_news" -> pushPreferences.setBreakingNewsEnabled(item.isChecked)
            "by_comments" -> pushPreferences.setCommentReplyEnabled(item.isChecked)
            "by_sport" -> pushPreferences.setFavoriteSportsEnabled(item.isChecked)
            "by_matches" -> pushPreferences.setMatchPushesEnabled(item.isChecked)
            "fantasy" -> pushPreferences.setFantasyEnabled(item.isChecked)
        }
    }

    fun saveSettings() {
        val currentSettings = getSettingsMap()
        // Map equality compares every flagId and value, so toggling an item and back before saving
        // counts as no change and skips the push update.
        if (currentSettings != lastSettings) {
            analytics.trackProperty(UserProperties.PUSH_STATE, pushPreferences.arePushesEnabled())
            analytics.trackProperty(UserProperties.PUSH_REPLIES, pushPreferences.isCommentReplyEnabled())
            pushManager.updatePushSettings(false)
        }
        // The snapshot is refreshed even when nothing changed, so later calls compare against the
        // state at this save.
        lastSettings = currentSettings
    }

    /**
     * Only PushSettingItem entries count, so headers and dividers are skipped; keys are flagIds,
     * so two items sharing a flagId would collapse into one entry.
     */
    private fun getSettingsMap() = items.filterIsInstance<PushSettingItem>()
        .associate { item -> item.flagId to item.isChecked }

    private fun buildItems(): List<Item> {
        // listOfNotNull drops the two null entries when showMatchPushesPreferences is false: the
        // list then has 3 headers, 4 settings and 1 divider, against 5 settings and 2 dividers
        // when it is true.
        return listOfNotNull(
            PushSettingsCategoryItem(R.string.push_settings_category_main),
            PushSettingItem(
                "key_news",
                R.drawable.ic_push_main,
                R.string.push_setting_main_news,
                R.string.push_setting_main_news_description,
                pushPreferences.areBreakingNewsEnabled(),
                false
            ),
            PushSettingsCategoryItem(R.string.push_settings_category_personalization),
            PushSettingItem(
                "by_sport",
                R.drawable.ic_push_sports,
                R.string.push_setting_sports,
                R.string.push_setting_sports_description,
                pushPreferences.areFavoriteSportsEnabled(),
                true
            ),
            PushSettingsDividerItem(),
            PushSettingItem(
                "fav_tags",
                R.drawable.ic_push_tags,
                R.string.push_setting_tags,
                R.string.push_setting_tags_description,
                pushPreferences.areFavoriteTagsEnabled(),
                true
            ),
            PushSettingsCategoryItem(R.string.push_settings_category_other),
            if (showMatchPushesPreferences) {
                // Built with 0 as descriptionResId, as is the replies item below.
                PushSettingItem(
                    "by_matches",
                    R.drawable.ic_push_match_events,
                    R.string.push_setting_match_events,
                    0,
                    pushPreferences.areMatchPushesEnabled(),
                    true
                )
            } else {
                null
            },
            if (showMatchPushesPreferences) {
                PushSettingsDividerItem()
            } else {
                null
            },
            PushSettingItem(
                flagId = "by_comments",
                iconResId = R.drawable.ic_push_replies,
                textResId = R.string.push_setting_replies,
                descriptionResId = 0,
                isChecked = pushPreferences.isCommentReplyEnabled(),
                hasDivider = false
            )
        )
    }

    companion object
}
