/*
 * Loads a player through PlayerRepository and maps the result into a TagDetails for the tag
 * screen. The subtitle is the player's position (amplua), looked up through AmpluaConfigurer and
 * turned into a string resource. Missing images fall back to placeholder drawables, and flags
 * become flag resource ids. The raw PlayerInfo is kept in TagDetails.info, and createFavorite
 * casts it back, so it expects details produced by this class.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import javax.inject.Inject

import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer
import ru.pelrorex.modules.match.repository.player.PlayerRepository
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.match.util.TagDetailsUtils
import ru.pelrorex.modules.storage.model.match.Favorite

class PlayerTagDetailsRepository @Inject constructor(
    private val repository: PlayerRepository,
    private val resourceManager: ResourceManager,
    private val flagHelper: FlagHelper
) : TagDetailsRepository {
    override suspend fun getDetails(tagId: Long, sportsApi: Boolean): TagDetails {
        // Throws IllegalArgumentException when sportsApi is false, so only the sports API path is
        // supported.
        require(sportsApi)

        val info = repository.getPlayerInfo(tagId)

        // The subtitle is null when amplua is null or when AmpluaConfigurer has no entry for that
        // sport and position. The background falls back to the football one when the sport has no
        // default. The club logo list is null when there are no teams or clubs, and empty when
        // both logo strings are empty.
        return TagDetails(
            tagId = info.tagId,
            name = info.name.orEmpty(),
            subtitle = info.amplua
                ?.let { AmpluaConfigurer.get(info.sportId, it.toInt()) }
                ?.let { resourceManager.getString(it.nameResId) },
            logo = info.avatar,
            defaultLogoResId = R.drawable.default_player_big,
            background = info.bgImage,
            defaultBackgroundResId = TagDetailsUtils.getDefaultBackground(info.sportId)
                ?: R.drawable.bg_football_tag,
            // Logo of the first club: the big one if present, otherwise the regular one
            approvedLogoSources = info.teams?.club
                ?.firstOrNull()
                ?.let { listOfNotNull(
                    it.bigLogo.takeIf { it.isNotEmpty() } ?: it.logo.takeIf { it.isNotEmpty() }
                ) },
            flagIds = flagHelper.toFlagIds(info.flags?.toTypedArray()),
            info = info
        )
    }

    override fun createFavorite(tagDetails: TagDetails): Favorite {
        // Throws ClassCastException if the details did not come from getDetails of this class.
        val playerInfo = tagDetails.info as PlayerInfo

        val favorite = Favorite()
        // The type is 2 for a player with an id and 5 otherwise; objectId below falls back to 0
        // for the same missing-id case.
        favorite.type = if (playerInfo.hasId()) 2 else 5
        favorite.categoryId = playerInfo.sportId
        favorite.objectId = playerInfo.id ?: 0
        favorite.tagId = playerInfo.tagId
        favorite.name = playerInfo.name
        favorite.flagIds = tagDetails.flagIds
        favorite.imageUrl = playerInfo.avatar

        return favorite
    }

    /**
     * Matches the placeholder that getDetails puts into TagDetails.
     */
    override val defaultLogoResId: Int
        get() = R.drawable.default_player_big
}
