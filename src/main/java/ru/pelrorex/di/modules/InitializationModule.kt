/*
 * A Dagger module that adds every initialization task implementation to one multibound
 * Set<InitializationTask<*, *>>. Whatever injects that set receives all twelve tasks. A set
 * carries no order, so the order of methods here does not sequence the tasks. Adding a task means
 * adding one more @Binds @IntoSet method, and its class must be injectable.
 */
package ru.pelrorex.di.modules

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import ru.pelrorex.initialization.task.CategoriesInitializationTask
import ru.pelrorex.initialization.task.CategoriesPrepareInitializationTask
import ru.pelrorex.initialization.task.FactsInitializationTask
import ru.pelrorex.initialization.task.SyncInitializationTask
import ru.pelrorex.initialization.task.TournamentsInitializationTask
import ru.pelrorex.modules.ads.initialization.task.AdsInitializationTask
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.GeoInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.initialization.task.SvLanguageWarningInitializationTask
import ru.pelrorex.modules.core.initialization.task.TrackPropertiesInitializationTask

@Module
interface InitializationModule {

    /**
     * Star projections let tasks with different type arguments share one element type in the set.
     */
    @Binds
    @IntoSet
    fun bindAdNetworkInitializationTask(task: AdsInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindAppLinkInitializationTask(task: ApplinkInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindCategoriesInitializationTask(task: CategoriesInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindCategoriesPrepareTask(task: CategoriesPrepareInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindCoreInitializationTask(task: CoreInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindFactsInitializationTask(task: FactsInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindGeoInitializationTask(task: GeoInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindRemoteConfigInitializationTask(task: RemoteConfigInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindSvLanguageWarningInitializationTask(task: SvLanguageWarningInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindSyncInitializationTask(task: SyncInitializationTask): InitializationTask<*, *>

    @Binds
    @IntoSet
    fun bindTournamentsInitializationTask(task: TournamentsInitializationTask): InitializationTask<*, *>

    /**
     * Binding the same task class twice would add it only once, because set elements are
     * deduplicated by equality.
     */
    @Binds
    @IntoSet
    fun bindTrackPropertiesInitializationTask(task: TrackPropertiesInitializationTask): InitializationTask<*, *>
}
