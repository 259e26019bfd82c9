/*
 * Dagger bindings that expose the profile implementations through core interfaces, so consumers
 * inject only the interfaces.
 */
package ru.pelrorex.modules.profile.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.profile.ProfileNavigatorImpl
import ru.pelrorex.modules.profile.applinks.ProfileAppLinkProcessor

@Module
interface ProfileModule {

    @Binds
    fun bindProfileNavigator(navigator: ProfileNavigatorImpl): ProfileNavigator

    /**
     * IntoSet adds this processor to the injected Set of AppLinkProcessor instead of binding it as
     * the sole one.
     */
    @Binds
    @IntoSet
    fun bindProfileAppLinkProcessor(appLinkProcessor: ProfileAppLinkProcessor): AppLinkProcessor
}
