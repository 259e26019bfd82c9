/*
 * Holds a scorer's name plus two nullable Int fields nested in Ubersetzer.
 */
package ru.pelrorex.graphql.match.fragment

data class Scorer(
    val name: String,
    val ubersetzer: Ubersetzer
) {
    data class Ubersetzer(
        val sportsId: Int?,
        val sportsTag: Int?
    )
}
