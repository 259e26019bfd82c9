/*
 * Holds a tag as immutable values: its id, optional sport, subtype, name, subscriber count, logo
 * images and an optional linked entity, with nested classes for each part.
 */
package ru.pelrorex.graphql.fragment

import ru.pelrorex.graphql.type.TagSubtype

data class TagFragment (
    val id: String,
    val sport: Sport?,
    val subtype: TagSubtype,
    val name: String,
    val subscribersAmount: Int,
    val images: Images,
    val linkedEntity: LinkedEntity?
) {
    data class Sport (
        val id: String,
        val name: String
    )

    data class Images (
        val logo: String?,
        val bigLogo: String?
    )

    /**
     * The __typename string names the entity's kind beside one nullable field per kind; nothing
     * here checks that only one is set or that it matches __typename.
     */
    data class LinkedEntity (
        val __typename: String,
        val onTeam: OnTeam?,
        val onPerson: OnPerson?,
        val onStadium: OnStadium?,
        val onTournament: OnTournament?,
        val onOrganization: OnOrganization?,
        val onGame: OnGame?,
        val onOther: OnOther?
    )

    data class OnTeam (
        val teamID: String,
        val name: String?
    )

    /**
     * Only personID is required; playerID and name may be null.
     */
    data class OnPerson (
        val playerID: String?,
        val personID: String,
        val name: String?
    )

    data class OnStadium (
        val stadiumID: String
    )

    data class OnTournament (
        val tournamentID: String,
        val name: String?
    )

    data class OnOrganization (
        val organizationID: String
    )

    data class OnGame (
        val gameID: String
    )

    data class OnOther (
        val otherID: String
    )
}
