/*
 * Loads a team through TeamRepository and maps it into TagDetails. The subtitle joins the country
 * name and the stadium name with a dimmed separator. The flag comes from the country, except for
 * national teams. createFavorite casts TagDetails.info back to TeamInfo, so it should only receive
 * details built here.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.entities.Country
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamType
import ru.pelrorex.modules.match.repository.team.TeamRepository
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.match.util.TagDetailsUtils
import ru.pelrorex.modules.storage.model.match.Favorite

class TeamTagDetailsRepository @Inject constructor(
    private val repository: TeamRepository,
    private val resourceManager: ResourceManager,
    private val flagHelper: FlagHelper,
    private val context: Context
) : TagDetailsRepository {
    override suspend fun getDetails(tagId: Long, sportsApi: Boolean): TagDetails {
        // Only the sports API path is supported; false throws IllegalArgumentException.
        require(sportsApi)

        val info = repository.getTeamInfo(tagId)

        // National teams get an empty flag array. Other teams get one resolved flag resource from
        // Countries.get(flagId). The background falls back to football when the sport has no
        // default.
        return TagDetails(
            tagId = info.tagId,
            name = info.name,
            subtitle = buildTeamSubtitle(info),
            logo = info.bigLogo,
            defaultLogoResId = R.drawable.default_team,
            background = info.bgImage,
            defaultBackgroundResId = TagDetailsUtils.getDefaultBackground(info.sportId)
                ?: R.drawable.bg_football_tag,
            approvedLogoSources = null,
            flagIds = if (info.type == TeamType.NATIONAL)
                    IntArray(0)
                else
                    intArrayOf(flagHelper.getFlagResId(Countries.get(info.flagId))),
            info = info
        )
    }

    /**
     * Returns an empty builder when there is no usable country and no stadium. Example: a team
     * named "Spain" whose country resolves to "Spain" at Stadium X gets just "Stadium X", with no
     * separator.
     */
    private fun buildTeamSubtitle(info: TeamInfo): CharSequence {
        val builder = SpannableStringBuilder()

        val country = Countries.get(info.flagId)
        // This is an identity comparison against the NO_INFO sentinel, so an unknown country adds
        // nothing.
        if (country !== Country.NO_INFO) {
            val countryName = resourceManager.getString(country.nameResId)
            // The country is skipped when it repeats the team name. TextUtils.equals also handles
            // a null name.
            if (!TextUtils.equals(info.name, countryName)) {
                builder.append(countryName)
            }
        }

        info.stadium?.let { stadium ->
            val length = builder.length
            // The separator is added only after earlier text. For "Italy" (length 5), the span
            // covers indexes 5 to 8, which is exactly " | ". Because the span is
            // EXCLUSIVE_EXCLUSIVE, the stadium name appended afterwards does not inherit the
            // color.
            if (length > 0) {
                builder.append(" | ")
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white20)),
                    length,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(stadium.name)
        }

        return builder
    }

    override fun createFavorite(tagDetails: TagDetails): Favorite {
        // Fails with ClassCastException for details not built by this class.
        val teamInfo = tagDetails.info as TeamInfo

        val favorite = Favorite()
        // The type is fixed at 1. flagIds here holds the raw flagId, not the resolved resource id
        // that getDetails stores, and national teams are not emptied.
        favorite.type = 1
        favorite.flagIds = intArrayOf(teamInfo.flagId)
        favorite.categoryId = teamInfo.sportId
        favorite.objectId = teamInfo.id
        favorite.name = teamInfo.name
        favorite.tagId = teamInfo.tagId
        favorite.imageUrl = teamInfo.bigLogo

        return favorite
    }

    /**
     * Keeps the interface value in line with the team placeholder used in getDetails.
     */
    override val defaultLogoResId: Int
        get() = R.drawable.default_team
}
