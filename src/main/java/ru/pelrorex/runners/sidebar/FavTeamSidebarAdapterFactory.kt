/*
 * Turns one sidebar item config into its favourite-team adapter. The three injected services are
 * held for the factory's lifetime and passed to every adapter it builds, while the config and
 * coroutine scope come with each build() call.
 */
package ru.pelrorex.runners.sidebar

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.util.MyFavTeam

/**
 * Builds the sidebar item of the user's favourite team.
 */
class FavTeamSidebarAdapterFactory(
    private val favTagManager: FavoriteTagsManager,
    private val router: IRouter,
    private val myFavTeam: MyFavTeam
) : ISidebarItemAdapterFactory {

    /**
     * FavTeamSidebarAdapter takes the router before the tags manager.
     */
    override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter =
        FavTeamSidebarAdapter(router, favTagManager, itemConfig, myFavTeam, coroutineScope)
}
