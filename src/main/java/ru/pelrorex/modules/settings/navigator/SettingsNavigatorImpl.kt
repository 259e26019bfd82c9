/*
 * Opens the settings screens by building an Intent and starting it from the given context. Main
 * preferences use their own activity. Every other screen is a ContainerActivity that hosts a
 * fragment under a title taken from string resources. Each intent gets FLAG_ACTIVITY_NEW_TASK when
 * the context is not an Activity. Match push preferences also pick the sport category ids from the
 * configured application type.
 */
package ru.pelrorex.modules.settings.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import dagger.Reusable
import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity
import ru.pelrorex.modules.settings.ui.fragments.CategoriesPushSettingsFragment
import ru.pelrorex.modules.settings.ui.fragments.ChooseCategoriesFragment
import ru.pelrorex.modules.settings.ui.fragments.OurAppsFragment
import ru.pelrorex.modules.settings.ui.fragments.PushSettingsFragment
import ru.pelrorex.modules.settings.ui.fragments.UiPreferencesFragment
import ru.pelrorex.modules.settings.ui.fragments.push.MatchPushPreferencesFragment

/**
 * The three etalon configs are read only in matchPushPreferencesIntent, and only for the matching
 * etalon application type.
 */
@Reusable
class SettingsNavigatorImpl @Inject constructor(
    private val config: ApplicationConfig,
    private val sportEtalonConfig: SportEtalonConfig,
    private val teamEtalonConfig: TeamEtalonConfig,
    private val tournamentEtalonConfig: TournamentEtalonConfig
) : SettingsNavigator {

    /**
     * Delegates to mainPreferencesIntent so that the new-task rule for non-Activity contexts is
     * applied in one place for this screen.
     */
    override fun openMainPreferences(context: Context, screen: SettingsScreenId) {
        context.startActivity(mainPreferencesIntent(context, screen))
    }

    override fun mainPreferencesIntent(context: Context, screen: SettingsScreenId): Intent {
        return MainPreferencesActivity.createIntent(context, screen).apply {
            // Android throws when startActivity is called from a non-Activity context, such as the
            // application context, without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in
            // that case.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun openMatchPushPreferences(context: Context) {
        context.startActivity(matchPushPreferencesIntent(context))
    }

    override fun matchPushPreferencesIntent(context: Context): Intent {
        // The when is used as an expression over the enum, so adding an ApplicationType without a
        // branch stops compilation. For example, FLAGMAN gives two ids, FOOTBALL and HOCKEY, while
        // ETALON_TEAM gives just the one sportId from the team config.
        val categories = when (config.applicationType) {
            ApplicationType.FLAGMAN,
            ApplicationType.TRIBUNE_BY,
            ApplicationType.TRIBUNE_UA -> longArrayOf(Categories.FOOTBALL.id, Categories.HOCKEY.id)
            ApplicationType.ETALON_SPORT -> longArrayOf(sportEtalonConfig.sportId)
            ApplicationType.ETALON_TEAM -> longArrayOf(teamEtalonConfig.sportId)
            ApplicationType.ETALON_TOURNAMENT -> longArrayOf(tournamentEtalonConfig.sportId)
            ApplicationType.SCORES_AND_VIDEO,
            ApplicationType.TRANSFERS -> longArrayOf(Categories.FOOTBALL.id)
        }

        // The selected category ids reach the screen only through the fragment's newInstance
        // arguments. The title string is the same one used by openCategoriesPushSettings.
        return ContainerActivity.createIntent(
            context,
            context.getString(R.string.prefs_notifications_event_types),
            MatchPushPreferencesFragment.newInstance(categories),
            false
        ).apply {
            // This repeats the same new-task rule as mainPreferencesIntent, because the caller may
            // start this intent from any kind of context.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * The remaining open methods build their intents inline and start them at once, so each one
     * carries its own copy of the non-Activity flag check.
     */
    override fun openUiPreferences(context: Context) {
        context.startActivity(
            ContainerActivity.createIntent(
                context,
                context.getString(R.string.prefs_ui),
                UiPreferencesFragment.newInstance(),
                false
            ).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        )
    }

    /**
     * This screen shares its title resource with the match push preferences screen but hosts a
     * different fragment.
     */
    override fun openCategoriesPushSettings(context: Context) {
        context.startActivity(
            ContainerActivity.createIntent(
                context,
                context.getString(R.string.prefs_notifications_event_types),
                CategoriesPushSettingsFragment.newInstance(),
                false
            ).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        )
    }

    /**
     * Opens the category choice for the sidebar, titled with the sidebar preferences string.
     */
    override fun openCategoriesSidebarSettings(context: Context) {
        context.startActivity(
            ContainerActivity.createIntent(
                context,
                context.getString(R.string.title_sidebar_preferences),
                ChooseCategoriesFragment.newInstance(),
                false
            ).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        )
    }

    /**
     * Opens the push settings fragment, following the same container and flag pattern as the other
     * screens.
     */
    override fun openPushSettings(context: Context) {
        context.startActivity(
            ContainerActivity.createIntent(
                context,
                context.getString(R.string.push_settings_title),
                PushSettingsFragment.newInstance(),
                false
            ).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        )
    }

    /**
     * This is the target of OurAppsSidebarAdapter's item click, which passes the router's context
     * here.
     */
    override fun openOurApps(context: Context) {
        context.startActivity(
            ContainerActivity.createIntent(
                context,
                context.getString(R.string.prefs_our_apps),
                OurAppsFragment.newInstance(),
                false
            ).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        )
    }
}
