/*
 * Runs one startup pass of data syncing once the core and remote-config tasks are done. The pass
 * covers favorite tags, favorite matches, friends, the special targeting segments and the install
 * source. execute only calls each manager or provider in turn and passes no data between them. The
 * task produces no result of its own.
 */
package ru.pelrorex.initialization.task

import javax.inject.Inject

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingSegmentsProvider
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesSyncManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsSyncManager
import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.referrer.InstallSourceProvider

class SyncInitializationTask @Inject constructor(
    private val favoriteTagsSyncManager: FavoriteTagsSyncManager,
    private val favoriteMatchesSyncManager: FavoriteMatchesSyncManager,
    private val friendsManager: FriendsManager,
    private val specialTargetingSegmentsProvider: SpecialTargetingSegmentsProvider,
    private val installSourceProvider: InstallSourceProvider,
) : InitializationTask<Unit, Unit>() {
    /**
     * Declares the same two prerequisites as the other startup tasks, so these syncs do not start
     * before core setup and remote config are in place.
     */
    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java,
        RemoteConfigInitializationTask::class.java,
    )

    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>,
    ) {
        // The calls run one after another in this order. If any of them throws, the exception
        // propagates out of execute and the remaining ones are skipped.
        favoriteTagsSyncManager.sync()
        favoriteMatchesSyncManager.sync()
        friendsManager.sync()
        specialTargetingSegmentsProvider.fetch()
        installSourceProvider.sync()
    }
}
