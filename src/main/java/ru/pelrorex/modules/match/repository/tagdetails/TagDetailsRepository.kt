/*
 * Contract for each per-type tag repository: load details in a coroutine, turn them into a
 * Favorite, and expose placeholder drawables, which default to the tournament logo and a generic
 * background.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.storage.model.match.Favorite

interface TagDetailsRepository {
    suspend fun getDetails(tagId: Long, sportsApi: Boolean): TagDetails
    fun createFavorite(tagDetails: TagDetails): Favorite
    val defaultLogoResId: Int
        get() = R.drawable.img_default_tournament
    val defaultBgResId: Int?
        get() = R.drawable.img_placeholder
}
