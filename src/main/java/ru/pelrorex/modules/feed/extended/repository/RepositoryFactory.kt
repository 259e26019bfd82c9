/*
 * Picks the personal-feed repository by an int flag. A flag of 0 yields the logged-in repository
 * built from the data source alone. Any other value yields the logged-out one, which also takes
 * the tag manager.
 */
package ru.pelrorex.modules.feed.extended.repository

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager

class RepositoryFactory {
    companion object {
        fun createRepository(
                isLogOutUser: Int, dataSource: DataSource<*, *>,
                favoriteTagManager: FavoriteTagsManager
        ): PersonalRepository {
            if (isLogOutUser == 0)
                return LogInPersonalRepository(dataSource)
            else
                return LogOutPersonalRepository(dataSource, favoriteTagManager)
        }
    }
}
