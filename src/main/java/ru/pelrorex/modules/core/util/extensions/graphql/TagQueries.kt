/*
 * Turns a GraphQL tag fragment into a stored Favorite, deriving its type, display name and ids
 * from the linked entity. toFavorite calls getObjectId, getTagType and getTagName, and getTagType
 * calls getPlayerId to separate players from other people.
 */
package ru.pelrorex.modules.core.util.extensions.graphql

import ru.pelrorex.graphql.fragment.TagFragment
import ru.pelrorex.graphql.type.TagSubtype
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.match.toFavoriteType

/**
 * categoryId (the sport) is -1 when the tag has no sport; bigLogo is preferred over logo.
 */
fun TagFragment.toFavorite(createdAt: Long = System.currentTimeMillis()): Favorite = Favorite(
    categoryId = sport?.id?.toLong() ?: -1,
    objectId = getObjectId(),
    tagId = id.toLong(),
    type = getTagType().toFavoriteType(),
    name = getTagName(),
    imageUrl = images.bigLogo ?: images.logo,
    time = createdAt
)

/**
 * A PERSON tag counts as PLAYER only when it has a positive numeric playerID. GAME and unknown
 * subtypes fall back to OTHER.
 */
fun TagFragment.getTagType(): TagType = when (subtype) {
    TagSubtype.TEAM -> TagType.TEAM
    TagSubtype.PERSON -> if (getPlayerId() > 0) TagType.PLAYER else TagType.OTHER
    TagSubtype.STADIUM -> TagType.STADIUM
    TagSubtype.TOURNAMENT -> TagType.TOURNAMENT
    TagSubtype.OTHER -> TagType.OTHER
    TagSubtype.ORGANIZATION -> TagType.ORGANISATION
    TagSubtype.GAME -> TagType.OTHER
    TagSubtype.UNKNOWN__ -> TagType.OTHER
}

/**
 * Tries the team name, then the person name, then the tournament name, each passed through
 * takeIfNotEmpty, and finally the tag's own name.
 */
fun TagFragment.getTagName(): String =
    linkedEntity?.onTeam?.name?.takeIfNotEmpty()
        ?: linkedEntity?.onPerson?.name?.takeIfNotEmpty()
        ?: linkedEntity?.onTournament?.name?.takeIfNotEmpty()
        ?: name

// First available id of the linked entity, parsed once; 0 when missing or not numeric
fun TagFragment.getObjectId(): Long =
    linkedEntity?.run {
        (onPerson?.playerID
            ?: onPerson?.personID
            ?: onTeam?.teamID
            ?: onTournament?.tournamentID
            ?: onOrganization?.organizationID
            ?: onStadium?.stadiumID
            ?: onGame?.gameID
            ?: onOther?.otherID)?.toLongOrNull()
    } ?: 0

/**
 * For example, playerID "123" gives 123, while a missing id or "abc" gives 0, which getTagType
 * treats as not a player.
 */
fun TagFragment.getPlayerId(): Long = linkedEntity?.onPerson?.playerID?.toLongOrNull() ?: 0
