/*
 * Wraps a flow of tag ids as a flow of Favorite; each collection collects the source through a
 * MyFavTeamCollector that receives the downstream collector and FavoriteTagsManager.
 */
package ru.pelrorex.modules.core.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.storage.model.match.Favorite

class MyFavTeamMappedFlow(
        private val source: Flow<Long>,
        private val favTagManager: FavoriteTagsManager,
) : Flow<Favorite> {

    override suspend fun collect(collector: FlowCollector<Favorite>) {
        source.collect(MyFavTeamCollector(collector, favTagManager))
    }

}
