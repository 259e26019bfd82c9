/*
 * Dagger implements this interface with one members injector per overload, and each injector fills
 * the @Inject fields of exactly the declared parameter type. OurAppsFragment reaches it through
 * injector.component<SettingsComponent>() in its inject override and then calls the matching
 * overload.
 */
package ru.pelrorex.modules.settings.di

import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity
import ru.pelrorex.modules.settings.ui.fragments.CategoriesPushSettingsFragment
import ru.pelrorex.modules.settings.ui.fragments.ChooseCategoriesFragment
import ru.pelrorex.modules.settings.ui.fragments.MainPreferencesFragment
import ru.pelrorex.modules.settings.ui.fragments.OurAppsFragment
import ru.pelrorex.modules.settings.ui.fragments.PushSettingsFragment
import ru.pelrorex.modules.settings.ui.fragments.UiPreferencesFragment
import ru.pelrorex.modules.settings.ui.fragments.push.MatchPushPreferencesPageBaseFragment
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeBasePreviewFragment
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeCommentsPreviewFragment
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeFeedListPreviewFragment
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizePreferencesFragment

/**
 * Dagger component surface for the settings screens; each screen calls inject to receive its fields.
 */
interface SettingsComponent {
    fun inject(activity: MainPreferencesActivity)

    fun inject(fragment: CategoriesPushSettingsFragment)

    fun inject(fragment: ChooseCategoriesFragment)

    fun inject(fragment: MainPreferencesFragment)

    fun inject(fragment: OurAppsFragment)

    fun inject(fragment: PushSettingsFragment)

    fun inject(fragment: UiPreferencesFragment)

    fun inject(fragment: MatchPushPreferencesPageBaseFragment)

    fun inject(fragment: FontSizeBasePreviewFragment)

    fun inject(fragment: FontSizeCommentsPreviewFragment)

    fun inject(fragment: FontSizeFeedListPreviewFragment)

    fun inject(fragment: FontSizePreferencesFragment)
}
