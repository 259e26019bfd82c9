/*
 * Declares the injection targets of the developer-options screens. Each screen calls the overload
 * for its own type on the component from Injector.component to fill its @Inject fields, as
 * DebugActivity and DebugDependenciesActivity do.
 */
package ru.pelrorex.modules.dev.di

import ru.pelrorex.modules.dev.ui.activities.DebugActivity
import ru.pelrorex.modules.dev.ui.activities.DebugDependenciesActivity
import ru.pelrorex.modules.dev.ui.fragments.AdsLogFragment
import ru.pelrorex.modules.dev.ui.fragments.DebugBaseUrlDialogFragment
import ru.pelrorex.modules.dev.ui.fragments.DebugGraphqlEndpointFragment

interface DevOptionsComponent {
    fun inject(activity: DebugActivity)
    fun inject(fragment: DebugBaseUrlDialogFragment)
    fun inject(fragment: DebugGraphqlEndpointFragment)
    fun inject(activity: DebugDependenciesActivity)
    fun inject(fragment: AdsLogFragment)
}
