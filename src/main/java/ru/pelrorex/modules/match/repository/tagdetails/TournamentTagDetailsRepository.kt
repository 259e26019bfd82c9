/*
 * Builds the header details for a tournament page and turns those details back into a favorite
 * entry. getDetails fetches the tournament with its seasons through TournamentRepository, fills
 * the display fields with fallback values, and keeps the whole fetched record as the last
 * TagDetails argument. createFavorite reads that record back by casting, so it expects TagDetails
 * made by getDetails or otherwise holding a TournamentWithSeasons.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.match.util.TagDetailsUtils
import ru.pelrorex.modules.storage.model.match.Favorite

class TournamentTagDetailsRepository @Inject constructor(
    private val tournamentRepository: TournamentRepository,
    private val flagHelper: FlagHelper
) : TagDetailsRepository {

    override suspend fun getDetails(id: Long, isTagId: Boolean): TagDetails = coroutineScope {
        // A null name becomes an empty string. A sport with no default background falls back to
        // bg_football_tag.
        tournamentRepository.getTournamentWithSeasons(id, isTagId).let { details ->
            details.info.let { info ->
                TagDetails(
                    info.tagId,
                    info.name ?: "",
                    null,
                    info.logo,
                    R.drawable.img_default_tournament,
                    info.bgImage,
                    TagDetailsUtils.getDefaultBackground(info.sportId)
                        ?: R.drawable.bg_football_tag,
                    null,
                    flagHelper.toFlagIds(info.flags),
                    details
                )
            }
        }
    }


    override fun createFavorite(tagDetails: TagDetails): Favorite {
        // If info holds any other type, this cast throws ClassCastException.
        val tournamentInfo = tagDetails.info as TournamentWithSeasons
        return Favorite().apply {
            // 4 = tournament favorite
            type = 4
            // The sport id is stored as the category. objectId takes the tournament's own id,
            // while tagId takes its tag id, so both identifiers are kept.
            categoryId = tournamentInfo.info.sportId
            tagId = tournamentInfo.info.tagId
            objectId = tournamentInfo.info.id
            name = tournamentInfo.info.name
            imageUrl = tournamentInfo.info.logo
        }
    }
}
