/*
 * Turns a GraphQL tag into a TagInfo and substitutes empty strings for a missing logo or sport
 * name.
 */
package ru.pelrorex.modules.match.new_api.mapper

import javax.inject.Inject
import ru.pelrorex.graphql.match.GetTagsInfoQuery
import ru.pelrorex.modules.core.api.model.TagInfo

class TagCrossApiMapper @Inject constructor() {

    fun mapTagInfo(tag: GetTagsInfoQuery.Tag): TagInfo {
        return TagInfo(
            tagId = tag.id.toLong(),
            name = tag.name,
            imageUrl = tag.images.bigLogo.orEmpty(),
            sportId = tag.sport?.id?.toInt() ?: 0,
            sportName = tag.sport?.name.orEmpty(),
        )
    }
}
