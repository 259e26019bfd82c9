/*
 * Builds the four tournament groups of StatisticsTournaments from a GraphQL tournament list. Each
 * raw group goes through one shared routine that creates Tournament objects. The popular group
 * keeps the response order and plain names. The other three groups are sorted by name and take
 * their names from buildTournamentName.
 */
package ru.pelrorex.modules.match.new_api.mapper

import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast
import ru.pelrorex.graphql.match.GetStatisticsTournamentsQuery
import ru.pelrorex.graphql.match.fragment.StatisticsTournament
import ru.pelrorex.modules.match.legacy.entities.StatisticsTournaments
import ru.pelrorex.modules.match.legacy.entities.Tournament

class StatisticsCrossApiMapper @Inject constructor() {

    /**
     * Orders tournaments by name and places those with a null name after all named ones.
     */
    private val comparator = compareBy<Tournament, String?>(nullsLast()) { it.name }

    fun mapTournaments(list: GetStatisticsTournamentsQuery.TournamentList): StatisticsTournaments {
        return StatisticsTournaments(
            popular = mapTournamentsGroup(
                type = Tournament.Type.POPULAR,
                sequence = list.popular.asSequence().map { it.statisticsTournament },
                comparator = null,
                withCountryNames = false,
            ),
            national = mapTournamentsGroup(
                type = Tournament.Type.NATIONAL,
                sequence = list.national.asSequence().map { it.statisticsTournament },
            ),
            international = mapTournamentsGroup(
                type = Tournament.Type.INTERNATIONAL,
                sequence = list.internationalClubs.asSequence().map { it.statisticsTournament },
            ),
            countries = mapTournamentsGroup(
                type = Tournament.Type.COUNTRIES,
                sequence = list.internationalTeams.asSequence().map { it.statisticsTournament },
            ),
        )
    }

    private fun mapTournamentsGroup(
        type: Tournament.Type,
        sequence: Sequence<StatisticsTournament>,
        comparator: Comparator<Tournament>? = this.comparator,
        withCountryNames: Boolean = true,
    ): List<Tournament> {
        // The sequence is lazy, so mapping and any sorting run only when toList is called at the
        // end.
        var stream = sequence.map { raw ->
            val tournament = Tournament()
            // Absent ids and tags are stored as 0 rather than left unset.
            tournament.id = raw.tournament.tournamentShort.ubersetzer.sportsId?.toLong() ?: 0L
            tournament.setTagId(raw.tournament.tournamentShort.ubersetzer.sportsTag?.toLong() ?: 0L)
            tournament.name = if (withCountryNames) {
                raw.tournament.tournamentShort.buildTournamentName()
            } else {
                raw.tournament.tournamentShort.name
            }
            tournament.setType(type.id)
            // The flag array holds one entry, or none when toFlag returns null.
            tournament.setFlag(listOfNotNull(raw.country.countryData.toFlag()).toTypedArray())
            tournament
        }
        // A null comparator leaves the input order unchanged.
        if (comparator != null) {
            stream = stream.sortedWith(comparator)
        }
        return stream.toList()
    }
}
