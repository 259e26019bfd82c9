/*
 * Builds the UI settings screen from R.xml.preferences_ui and wires its entries after binding.
 * Three text size entries each open FontSizePreferencesFragment inside ContainerActivity for their
 * TextFamilyGroup. The "two_tier_comments" switch stores a CommentTier and sends an analytics
 * event each time it changes. The tier is read on start, and on stop the comments view type user
 * property is sent only if the tier then differs.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import javax.inject.Inject
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.user.TextFamilyGroup
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.applinks.SettingsApplinks
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizePreferencesFragment

class UiPreferencesFragment : PreferenceFragmentCompat() {
    @Inject lateinit var uiPreferences: UIPreferences
    @Inject lateinit var analytics: Analytics

    private val appLink = SettingsApplinks.Settings(SettingsScreenId.MAIN)
    /**
     * TWO is only a placeholder, because onStart overwrites it before onStop compares against it.
     */
    private var commentTierModeOnStart: CommentTier = CommentTier.TWO

    companion object {
        fun newInstance(): UiPreferencesFragment {
            return UiPreferencesFragment()
        }

        /**
         * The backslash escapes the dollar sign, so each key is a literal string that begins with
         * "$" and must match the key in the preferences XML.
         */
        const val KEY_TITLES_SIZE = "\$titles_size"
        const val KEY_CONTENT_SIZE = "\$content_size"
        const val KEY_COMMENTS_SIZE = "\$comments_size"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ((requireActivity().application as InjectorProvider).injector.component() as SettingsComponent).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_ui)
    }

    /**
     * findPreference returns null when the XML lacks a key, and the safe calls then leave that
     * entry without a listener.
     */
    override fun onBindPreferences() {
        registerClickListener(KEY_CONTENT_SIZE)
        registerClickListener(KEY_COMMENTS_SIZE)
        registerClickListener(KEY_TITLES_SIZE)
        registerChangeListener("two_tier_comments")

        setDividerHeight(0)
    }

    override fun onStart() {
        super.onStart()
        commentTierModeOnStart = uiPreferences.commentsTierMode
    }

    override fun onStop() {
        // Only the net change counts. Starting at TWO, switching to ONE and back to TWO reports
        // nothing.
        if (uiPreferences.commentsTierMode != commentTierModeOnStart) {
            analytics.trackProperty(UserProperties.COMMENTS_VIEWTYPE, uiPreferences.commentsTierMode.value)
        }
        super.onStop()
    }

    /**
     * Returns true only for the three size keys. Any other key returns false, which leaves the
     * click to default handling.
     */
    private val onClick = Preference.OnPreferenceClickListener { preference ->
        val group = when (preference.key) {
            KEY_TITLES_SIZE -> TextFamilyGroup.FEED_LIST
            KEY_CONTENT_SIZE -> TextFamilyGroup.REGULAR
            KEY_COMMENTS_SIZE -> TextFamilyGroup.COMMENTS
            else -> null
        }

        if (group != null) {
            openFontSizePrefs(group)
            return@OnPreferenceClickListener true
        }
        false
    }

    private val onChange = Preference.OnPreferenceChangeListener { preference, newValue ->
        if (preference.key == "two_tier_comments") {
            // The switch's new value is a Boolean: true maps to TWO and false to ONE.
            val tier = if (newValue as Boolean) CommentTier.TWO else CommentTier.ONE
            uiPreferences.setCommentsTierMode(tier)
            analytics.track(CommentsEvents.SwitchTierMode(tier), appLink)
        }
        // Returning true for every key lets the switch keep its new state alongside the stored
        // tier.
        true
    }

    private fun openFontSizePrefs(group: TextFamilyGroup) {
        // The container's title comes from the group's titleResId.
        ContainerActivity.start(activity, group.titleResId, FontSizePreferencesFragment.newInstance(group))
    }

    private fun registerClickListener(key: String) {
        findPreference<Preference>(key)?.onPreferenceClickListener = onClick
    }

    private fun registerChangeListener(key: String) {
        findPreference<Preference>(key)?.onPreferenceChangeListener = onChange
    }
}
