package ru.pelrorex.di.modules

import dagger.Binds
import dagger.Module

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

/**
 * Each binding exposes its task only as a wildcard InitializationTask, so tasks can only be
 * collected as a group; the order of these methods sets no run order.
 */
@Module
interface InitializationModule {

    @Binds
    fun bindAdNetworkInitializationTask(task: AdsInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindAppLinkInitializationTask(task: ApplinkInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindCategoriesInitializationTask(task: CategoriesInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindCategoriesPrepareTask(task: CategoriesPrepareInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindCoreInitializationTask(task: CoreInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindFactsInitializationTask(task: FactsInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindGeoInitializationTask(task: GeoInitializationTask): InitializationTask<*, *>

    /**
     * Remote config must be initialized before values such as the sidebar news A/B group are read;
     * any ordering is decided by whatever runs the tasks, not here.
     */
    @Binds
    fun bindRemoteConfigInitializationTask(task: RemoteConfigInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindSvLanguageWarningInitializationTask(task: SvLanguageWarningInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindSyncInitializationTask(task: SyncInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindTournamentsInitializationTask(task: TournamentsInitializationTask): InitializationTask<*, *>

    @Binds
    fun bindTrackPropertiesInitializationTask(task: TrackPropertiesInitializationTask): InitializationTask<*, *>
}
