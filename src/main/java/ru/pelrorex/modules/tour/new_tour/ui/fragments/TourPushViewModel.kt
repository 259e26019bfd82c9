/*
 * Holds the push setting items of the tour screen and writes the user's choices to push
 * preferences. The list is built once, at construction: a header plus setting items, where the
 * news, sports and tag entries appear only when content is supported. helpItems and itemsMap share
 * those same item objects. onItemCheckedChange changes the items in place, and saveSettings later
 * reads their checked state, stores it and asks the push manager to update.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.new_tour.analytics.TourEvents
import ru.pelrorex.modules.tour.new_tour.ui.item.TourPushHeaderItem

class TourPushViewModel @Inject constructor(
        private val pushManager: PushManager,
        private val pushPreferences: PushPreferences,
        private val pushSettingsTracker: PushSettingsTracker,
        private val languageFeatures: LanguageFeatures
) : BaseViewModel() {

    /**
     * Field-injected after construction, so it is unset while buildItems runs and can only be used
     * from later calls.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Declaration order matters: helpItems and itemsMap are initialized from this list, so they
     * must stay below it.
     */
    val items: List<Item> = buildItems()

    /**
     * Drops the header item; these are the same instances the help dialog displays.
     */
    val helpItems = items.filterIsInstance<PushSettingItem>()

    /** Map<FlagID, Item>*/
    private val itemsMap = helpItems.associateBy { it.flagId }

    /**
     * Changes the item object itself, so the value is held only in memory until saveSettings reads
     * it.
     */
    fun onItemCheckedChange(item: PushSettingItem, isChecked: Boolean) {
        item.isChecked = isChecked
        analytics.track(TourEvents.Notifications.Toggle(item.flagId, isChecked))
    }

    fun saveSettings() {
        val isNewsPushEnabled = itemsMap[MAIN_NEWS]?.isChecked ?: false
        // Sports and tags fall back to the news value when their items are absent. All three are
        // added together, so an absent sports item means news is also absent and the result is
        // false.
        val isSportsPushEnabled = itemsMap[SPORTS]?.isChecked ?: isNewsPushEnabled
        val isTagsPushEnabled = itemsMap[TAGS]?.isChecked ?: isNewsPushEnabled
        val isFiltered = languageFeatures.isContentSupported()
        // getValue throws if a key is missing; buildItems adds both match items in every case.
        val isMatchesListenableEnabled = itemsMap.getValue(MATCHES_MAIN).isChecked
        val isMatchesAllEnabled = itemsMap.getValue(MATCHES_ALL).isChecked

        // With content supported, pushes are on whatever the toggles say. Otherwise only the match
        // items exist, so both unchecked gives false and either one checked gives true.
        val pushesEnabled = if (isFiltered) {
            true
        } else {
            items.any { it is PushSettingItem && it.isChecked }
        }

        pushPreferences.pushesEnabled = pushesEnabled
        pushPreferences.setMatchPushSettings(isMatchesListenableEnabled, isMatchesAllEnabled)
        pushPreferences.set(PushEventType.BREAKING_NEWS, isNewsPushEnabled)
        pushPreferences.set(PushEventType.COMMENT_REPLIES, isFiltered)
        pushPreferences.set(PushEventType.FAV_SPORTS, isSportsPushEnabled)
        pushPreferences.set(PushEventType.FAV_TAGS, isTagsPushEnabled)

        // Runs after all preferences are written, so the update sees the new values.
        pushManager.updatePushSettings(shouldUpdateSubscriptions = true)
        pushSettingsTracker.trackEnabledFlags()
    }

    private fun buildItems(): List<Item> {
        val pushMain = PushSettingItem(
                flagId = MAIN_NEWS,
                iconResId = R.drawable.ic_push_main,
                titleResId = R.string.push_setting_main_news,
                descriptionResId = R.string.push_setting_main_news_description,
                isChecked = true
        )

        val pushSports = PushSettingItem(
                flagId = SPORTS,
                iconResId = R.drawable.ic_push_sports,
                titleResId = R.string.push_setting_sports,
                descriptionResId = R.string.push_setting_sports_description,
                isChecked = true
        )

        val pushTags = PushSettingItem(
                flagId = TAGS,
                iconResId = R.drawable.ic_push_tags,
                titleResId = R.string.push_setting_tags,
                descriptionResId = R.string.push_setting_tags_description,
                isChecked = true
        )

        val pushMatchesListenable = PushSettingItem(
                flagId = MATCHES_MAIN,
                iconResId = R.drawable.ic_push_matches_main,
                titleResId = R.string.push_setting_matches_main,
                descriptionResId = R.string.push_setting_matches_main_description,
                isChecked = true
        )

        val pushMatchesAll = PushSettingItem(
                flagId = MATCHES_ALL,
                iconResId = R.drawable.ic_push_matches_all,
                titleResId = R.string.push_setting_matches_all,
                descriptionResId = R.string.push_setting_matches_all_description,
                isChecked = false
        )

        // takeIf yields null when content is not supported, and listOfNotNull drops those entries,
        // leaving the header and the two match items.
        return listOfNotNull(
                TourPushHeaderItem(),
                pushMain.takeIf { languageFeatures.isContentSupported() },
                pushSports.takeIf { languageFeatures.isContentSupported() },
                pushTags.takeIf { languageFeatures.isContentSupported() },
                pushMatchesListenable,
                pushMatchesAll
        )
    }

    companion object {
        private const val MAIN_NEWS = "key_news"
        private const val SPORTS = "by_sport"
        private const val TAGS = "fav_tags"
        private const val MATCHES_MAIN = "key_by_matches"
        private const val MATCHES_ALL = "all_by_matches"
    }
}
