/*
 * Wraps FavoritesManager so the favourites list arrives as a single Rx emission.
 */
package ru.pelrorex.modules.match.favourites.data

import javax.inject.Inject

import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.storage.model.match.Favorite

import rx.Observable

class FavouritesRepository @Inject constructor(private val favManager: FavoritesManager) {

    /**
     * single() passes on exactly one list and errors if the source emits none or several.
     */
    fun getAllFavourites(): Observable<MutableList<Favorite>> =
            favManager.rxGetFavouritesWithExclude(7).single()

}
