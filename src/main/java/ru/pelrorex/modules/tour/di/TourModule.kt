/*
 * Supplies the tour's bindings to Dagger: runner factories keyed into the app-wide runner map,
 * Retrofit-backed API services, the tour remote config initializer, ViewModels keyed by class, and
 * an app link processor added to a shared set. Static providers live in the companion object,
 * while the interface holds @Binds aliases that Dagger implements without bodies.
 */
package ru.pelrorex.modules.tour.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import javax.inject.Named
import retrofit2.Retrofit
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.ab.TourRemoteConfig
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.core.ui.activities.TourTeamsActivity
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.modules.tour.config.TourRunnerFactory
import ru.pelrorex.modules.tour.config.TourTeamsRunnerFactory
import ru.pelrorex.modules.tour.new_tour.api.Item2ItemApi
import ru.pelrorex.modules.tour.new_tour.api.OnboardingApi
import ru.pelrorex.modules.tour.new_tour.applinks.processors.TourAppLinkProcessor
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourAuthViewModel
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesViewModel
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushViewModel
import ru.pelrorex.modules.tour.tournament.data.api.TourApiTournament

@Module
interface TourModule {

    companion object {

        /**
         * The tour's runner factory goes into the app's runner factories under TourUtil.TOUR, which
         * the splash screen starts the tour through.
         */
        @Provides
        @IntoMap
        @StringKey(TourUtil.TOUR)
        fun provideTourRunnerFactoryToMap(@Named(TourUtil.TOUR) iRunnerFactory: IRunnerFactory): IRunnerFactory = iRunnerFactory

        /**
         * The TourUtil.TOUR qualifier keeps this unscoped TourRunnerFactory distinct from the map
         * contribution above, which takes it as its parameter.
         */
        @Provides
        @Named(TourUtil.TOUR)
        fun provideTourRunnerFactory(config: ApplicationConfig): IRunnerFactory = TourRunnerFactory(config)

        /**
         * Registers the teams runner under TourTeamsActivity.TOUR_TEAMS, and a second contribution
         * with the same key would fail Dagger's map validation.
         */
        @Provides
        @IntoMap
        @StringKey(TourTeamsActivity.TOUR_TEAMS)
        fun provideTourTeamsRunnerFactory(): IRunnerFactory = TourTeamsRunnerFactory()

        /**
         * Because this provider is unscoped, each injection asks Retrofit to build a fresh proxy
         * for the interface.
         */
        @Provides
        fun provideTourApi(retrofit: Retrofit): TourApiTournament = retrofit.create(TourApiTournament::class.java)

        @Provides
        fun provideItem2ItemApi(retrofit: Retrofit): Item2ItemApi = retrofit.create(Item2ItemApi::class.java)

        @JvmStatic
        @Provides
        fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi = retrofit.create(OnboardingApi::class.java)

        /**
         * Returns the TourRemoteConfig.Initializer object itself rather than a new instance.
         */
        @Provides
        fun provideTourRemoteConfigInitializer(): IRemoteConfigInitializer = TourRemoteConfig.Initializer
    }

    /**
     * Each ViewModel binding goes into the map keyed by its class, where a lookup by ViewModel
     * class finds the provider for that instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TourAuthViewModel::class)
    fun bindTourAuthVIewModel(viewModel: TourAuthViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TourFavoritesViewModel::class)
    fun bindTourFavoritesViewModel(viewModel: TourFavoritesViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TourPushViewModel::class)
    fun bindTourPushViewModel(viewModel: TourPushViewModel) : ViewModel

    /**
     * Adds the tour's processor to the multibound set of AppLinkProcessor implementations.
     */
    @Binds
    @IntoSet
    fun bindTourAppLinkProcessor(processor : TourAppLinkProcessor) : AppLinkProcessor
}
