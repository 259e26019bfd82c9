/*
 * Dagger bindings that connect the feedback feature to shared registries. The view model goes into
 * a class-keyed map, the sidebar runner factory into a string-keyed map, and the app-link
 * processor into a set. The API client is built from whatever Retrofit instance the graph
 * supplies.
 */
package ru.pelrorex.modules.feedback.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import ru.pelrorex.modules.core.di.ViewModelKey
import retrofit2.Retrofit
import retrofit2.create
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feedback.applinks.FeedbackAppLinkProcessor
import ru.pelrorex.modules.feedback.data.api.services.FeedbackApi
import ru.pelrorex.modules.feedback.sidebar.runnets.FeedbackSidebarRunner
import ru.pelrorex.modules.feedback.ui.viewmodels.FeedbackViewModel

@Module
interface FeedbackModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel::class)
    fun bindFeedbackViewModel(viewModel: FeedbackViewModel): ViewModel

    companion object {
        @Provides
        fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi {
            // The reified create extension infers FeedbackApi from the declared return type.
            return retrofit.create()
        }
    }

    /**
     * A second binding with the key feedback in this map would make Dagger reject the graph as a
     * duplicate key.
     */
    @Binds
    @IntoMap
    @StringKey("feedback")
    fun provideFeedbackRunnerFactory(factory: FeedbackSidebarRunner.Factory): ISidebarRunnerFactory

    @Binds
    @IntoSet
    fun bindFeedbackAppLinkProcessor(processor: FeedbackAppLinkProcessor): AppLinkProcessor
}
