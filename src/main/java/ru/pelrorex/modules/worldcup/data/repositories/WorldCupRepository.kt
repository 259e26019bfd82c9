/*
 * Loads the bundled discovery countries from a JSON asset and pairs each with its current favorite
 * state from FavoriteTagsManager. Items from getDiscoveryCountries carry an isFavorite flag.
 * saveFavoriteCountries compares each item's flag with the manager's state and adds or removes
 * only the items whose state differs.
 */
package ru.pelrorex.modules.worldcup.data.repositories

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.worldcup.data.model.WorldCupCountry
import ru.pelrorex.modules.worldcup.data.model.toFavorite
import ru.pelrorex.modules.worldcup.ui.items.WorldCupDiscoveryCountryItem

class WorldCupRepository @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val favTagManager: FavoriteTagsManager
) {

    suspend fun getDiscoveryCountries(): List<WorldCupDiscoveryCountryItem> {
        // Reading the asset and parsing it run on Dispatchers.IO. The anonymous TypeToken keeps
        // the List element type so that Gson builds WorldCupCountry objects.
        val countries = withContext(Dispatchers.IO) {
            val assets = context.assets
            val json = assets.open("world_cup_discovery_countries.json").bufferedReader().use { it.readText() }
            gson.fromJson<List<WorldCupCountry>>(json, object : TypeToken<List<WorldCupCountry>>() {}.type)
        }

        // Countries are sorted by name in ascending order before the favorite lookups, so items
        // come out in alphabetical order.
        return buildItems(countries.sortedBy { it.name })
    }

    suspend fun saveFavoriteCountries(items: List<WorldCupDiscoveryCountryItem>) {
        items.forEach {
            val fav = it.country.toFavorite()
            // A change is made only on a mismatch, so a second save with the same items calls
            // neither add nor remove.
            if(favTagManager.isTagFavorite(fav.tagId) != it.isFavorite) {
                if(it.isFavorite) {
                    favTagManager.add(fav)
                } else {
                    favTagManager.remove(fav)
                }
            }
        }
    }

    private suspend fun buildItems(countries: List<WorldCupCountry>): List<WorldCupDiscoveryCountryItem> {
        // Makes one isTagFavorite call per country, one after another in list order.
        return countries.map { WorldCupDiscoveryCountryItem(it, favTagManager.isTagFavorite(it.tagId)) }
    }
}
