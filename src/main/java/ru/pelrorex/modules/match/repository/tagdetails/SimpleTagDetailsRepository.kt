/*
 * Builds TagDetails for a generic tag from TagInfo. The TagInfo comes from the GraphQL source when
 * the multilanguage API is on, and from the Retrofit source otherwise. Both sources are
 * dagger.Lazy, so only the one that is used gets created. These tags have no subtitle, background
 * image or approved logos. createFavorite relies on TagDetails.info still holding the TagInfo.
 */
package ru.pelrorex.modules.match.repository.tagdetails

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.source.TagRetrofitSource
import ru.pelrorex.modules.match.new_api.source.TagGraphQlSource
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.match.util.TagDetailsUtils
import ru.pelrorex.modules.storage.model.match.Favorite

class SimpleTagDetailsRepository @Inject constructor(
    private val retrofitSource: dagger.Lazy<TagRetrofitSource>,
    private val graphQlSource: dagger.Lazy<TagGraphQlSource>,
    private val languageFeatures: LanguageFeatures,
    private val flagHelper: FlagHelper
) : TagDetailsRepository {
    override suspend fun getDetails(tagId: Long, sportsApi: Boolean): TagDetails {
        // Any call with sportsApi false fails with IllegalArgumentException.
        require(sportsApi)

        // The flag is read on every call, so switching language features changes the source used
        // by later loads.
        val info = if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTagInfo(tagId)
        } else {
            retrofitSource.get().getTagInfo(tagId)
        }

        // defaultBackgroundResId is 0 when the sport has no default. sportId is widened to Long to
        // fit TagDetailsUtils.
        return TagDetails(
            tagId = info.tagId,
            name = info.name,
            subtitle = null,
            logo = info.bigLogo,
            defaultLogoResId = R.drawable.img_default_tournament,
            background = null,
            defaultBackgroundResId = TagDetailsUtils.getDefaultBackground(info.sportId.toLong()) ?: 0,
            approvedLogoSources = null,
            flagIds = flagHelper.toFlagIds(info.flag.toTypedArray()),
            info = info
        )
    }

    /**
     * Replaces the interface's placeholder with null, so these tags get no background placeholder.
     */
    override val defaultBgResId: Int?
        get() = null

    override fun createFavorite(tagDetails: TagDetails): Favorite {
        // Fails with ClassCastException for details that hold anything other than TagInfo.
        val tagInfo = tagDetails.info as TagInfo

        val favorite = Favorite()
        // The type comes from the tag itself; categoryId and objectId keep Favorite's defaults.
        favorite.type = tagInfo.tagType
        favorite.tagId = tagInfo.tagId
        favorite.imageUrl = tagInfo.bigLogo
        favorite.name = tagInfo.name
        favorite.flagIds = tagDetails.flagIds

        return favorite
    }
}
