/*
 * Builds a TagSidebarAdapter for each sidebar item. It passes its own repository, router and
 * remote config, together with the item config and coroutine scope supplied by whoever calls
 * build.
 */
package ru.pelrorex.etalon_sport.sidebar

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig

class TagSidebarAdapterFactory(
    private val tagRepository: TagRepository,
    private val router: IRouter,
    private val worldCupRemoteConfig: WorldCupRemoteConfig
) : ISidebarItemAdapterFactory {

    override fun build(
        sidebarItemConfig: SidebarItemConfig,
        coroutineScope: CoroutineScope
    ): SidebarAdapter {
        // Each call creates a new adapter. When the feature is enabled, that adapter starts its
        // own tag fetch in the given scope.
        return TagSidebarAdapter(
            sidebarItemConfig,
            tagRepository,
            router,
            coroutineScope,
            worldCupRemoteConfig
        )
    }

    companion object

}
