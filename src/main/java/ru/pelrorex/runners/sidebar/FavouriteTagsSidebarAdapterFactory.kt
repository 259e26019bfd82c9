/*
 * Builds the sidebar adapter that lists favourite tags, capping how many entries it shows by the
 * quick-favourites count from the application config.
 */
package ru.pelrorex.runners.sidebar

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory

class FavouriteTagsSidebarAdapterFactory(
    private val favoritesManager: FavoritesManager,
    private val router: IRouter,
    private val appConfig: ApplicationConfig,
    private val applicationScope: CoroutineScope
) : ISidebarItemAdapterFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter {
        val quickFavoritesCount = ApplicationConfig.getQuickFavoritesCount(appConfig)
        // A configured count of -1 means no limit and becomes Integer.MAX_VALUE; any other value,
        // for example 5, is passed through unchanged as the limit.
        val favoritesLimit = if (quickFavoritesCount == -1) Integer.MAX_VALUE else quickFavoritesCount
        // The adapter receives the injected application scope rather than the scope passed to
        // build.
        return FavouritesSidebarAdapter(router, favoritesManager, sidebarItemConfig, favoritesLimit, applicationScope)
    }
}
