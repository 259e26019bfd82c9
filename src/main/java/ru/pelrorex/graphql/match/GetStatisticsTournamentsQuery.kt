/*
 * Defines a variable-free Apollo query for football tournament lists. The query's text comes from
 * document() and its fixed identifier from id(). adapter() supplies the generated response
 * adapter, which parses the reply into the nested Data classes. That path runs from Data through
 * StatQueries, Football and TournamentList to four lists, whose items each pair a __typename with
 * a StatisticsTournament fragment.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetStatisticsTournamentsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.fragment.StatisticsTournament

class GetStatisticsTournamentsQuery() : Query<GetStatisticsTournamentsQuery.Data> {

  companion object {
	/**
	 * The query is followed by the three fragment definitions it uses; statisticsTournament
	 * spreads both countryData and tournamentShort, so all three must travel in the one string.
	 */
	val OPERATION_DOCUMENT: String = "query getStatisticsTournaments { statQueries { football { tournamentList { popular { __typename ...statisticsTournament } national { __typename ...statisticsTournament } internationalClubs { __typename ...statisticsTournament } internationalTeams { __typename ...statisticsTournament } } } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }  fragment statisticsTournament on statTournamentListItem { country { __typename ...countryData } tournament { __typename ...tournamentShort popularity } }"
	}

  override fun id(): String =
                "57e9d766d550912f5f4613785f08b87be88dacec840e4755a8a1f77dc9e2d5cf"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getStatisticsTournaments"

  /**
   * Writes nothing, since the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetStatisticsTournamentsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * With no fields, equality rests only on the runtime class, so any two instances are equal and
   * null gives false.
   */
  override fun equals(other: Any?): Boolean {
    return other?.let { this::class == other::class } ?: false
  }

  /**
   * Matches equals by hashing the class alone.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val statQueries: StatQueries,
  ) : Query.Data

  data class StatQueries(
    val football: Football,
  )

  data class Football(
    val tournamentList: TournamentList,
  )

  /**
   * The four lists share one item shape and differ only in the response key they are read from.
   */
  data class TournamentList(
    val popular: List<Popular>,
    val national: List<National>,
    val internationalClubs: List<InternationalClub>,
    val internationalTeams: List<InternationalTeam>,
  )

  /**
   * The fragment's fields are kept whole in statisticsTournament rather than flattened beside
   * __typename.
   */
  data class Popular(
    val __typename: String,
    val statisticsTournament: StatisticsTournament,
  )

  data class National(
    val __typename: String,
    val statisticsTournament: StatisticsTournament,
  )

  data class InternationalClub(
    val __typename: String,
    val statisticsTournament: StatisticsTournament,
  )

  data class InternationalTeam(
    val __typename: String,
    val statisticsTournament: StatisticsTournament,
  )
}
