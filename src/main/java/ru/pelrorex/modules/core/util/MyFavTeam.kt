/*
 * Keeps the favorite team tag id in preferences and mirrors it in a StateFlow, from which teamFlow
 * maps ids to Favorite objects through FavoriteTagsManager.
 */
package ru.pelrorex.modules.core.util

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.storage.model.match.Favorite

class MyFavTeam @Inject constructor(
        appPreferences: AppPreferences,
        private val favTagManager: FavoriteTagsManager,
) {

    /**
     * Defaults to -1 when nothing is stored.
     */
    private var _tagId: Long by appPreferences.adapter.preferences.long("KEY_FAVORITE_TEAM", -1)

    private val _tagIdFlow = MutableStateFlow(_tagId)
    private val tagIdFlow: StateFlow<Long> = _tagIdFlow.asStateFlow()

    val teamFlow: Flow<Favorite> = MyFavTeamMappedFlow(_tagIdFlow, favTagManager)

    var tagId: Long
        get() = _tagId
        set(tagId) {
            // The preference and the flow are written together to keep teamFlow in step with
            // tagId; writing _tagId directly would not emit.
            _tagId = tagId
            _tagIdFlow.value = tagId
        }
}
