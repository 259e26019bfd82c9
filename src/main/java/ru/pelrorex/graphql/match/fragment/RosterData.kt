/*
 * Describes one roster entry: an optional career holding a jersey number and an optional player
 * with position, build, birth date and countries.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.Position

data class RosterData(
    val career: Career?
) {
    data class Career(
        val jerseyNumber: String,
        val player: Player?
    )

    /**
     * dateOfBirth stays raw text and height and weight stay bare Ints; nothing here parses or
     * checks them.
     */
    data class Player(
        val __typename: String,
        val name: String,
        val fieldPosition: Position,
        val height: Int,
        val weight: Int,
        val dateOfBirth: String,
        val logotype: Logotype?,
        val ubersetzer: Ubersetzer,
        val playerCountries: PlayerCountries
    )


    data class Logotype(
        val url: String
    )

    data class Ubersetzer(
        val sportsId: Int?,
        val sportsTag: Int?
    )
}
