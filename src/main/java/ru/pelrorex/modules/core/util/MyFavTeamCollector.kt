package ru.pelrorex.modules.core.util

import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.storage.model.match.Favorite

/**
 * Hands on the favourite stored under each tag id it gets; an id with no stored favourite (no
 * team chosen, or the team removed) is passed over.
 */
class MyFavTeamCollector(
    private val downstream: FlowCollector<Favorite>,
    private val favTagManager: FavoriteTagsManager,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        favTagManager.getTag(value)?.let { downstream.emit(it) }
    }
}
