/*
 * Builds a GraphQL query for Apollo Kotlin that fetches a football team's seasons by tag id. The
 * variables adapter writes tagId into the request as `$tagId`. The response adapter parses the
 * returned JSON into the nested data classes, whose shape matches the selections in
 * OPERATION_DOCUMENT.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTeamSeasonsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamSeasonsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TournamentShort

data class GetTeamSeasonsQuery(
  val tagId: String,
) : Query<GetTeamSeasonsQuery.Data> {
  override fun id(): String = "fa324ceabd5f7aa9970998a6e52bb95b0e3db680465a5b6eb1b50336ca59473f"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTeamSeasons"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes tagId as a JSON field.
    GetTeamSeasonsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetTeamSeasonsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  data class Data(
    val statQueries: StatQueries,
  ) : Query.Data

  data class StatQueries(
    val football: Football,
  )

  /**
   * A null team means the response returned no team for this id.
   */
  data class Football(
    val team: Team?,
  )

  /**
   * A null teamSeasons is distinct from an empty list.
   */
  data class Team(
    val teamSeasons: List<TeamSeason>?,
  )

  data class TeamSeason(
    val year: String,
    val name: String,
    val seasons: List<Season>?,
  )

  data class Season(
    val tournament: Tournament,
    val ubersetzer: Ubersetzer,
  )

  /**
   * __typename is selected with the fragment so the fragment's fields can be read into
   * tournamentShort.
   */
  data class Tournament(
    val __typename: String,
    val tournamentShort: TournamentShort,
  )

  data class Ubersetzer(
    val sportsId: Int?,
  )

  companion object {
    /**
     * The `${'$'}` form inserts a literal dollar so Kotlin does not treat `$tagId` as a string
     * template. Both fragments are appended because the query spreads tournamentShort, and
     * tournamentShort in turn spreads countryData.
     */
    val OPERATION_DOCUMENT: String
      get() = """query getTeamSeasons(${'$'}tagId: ID!) { statQueries { football { team(id: ${'$'}tagId, source: SPORTS_TAG) { teamSeasons { year name seasons { tournament { __typename ...tournamentShort } ubersetzer { sportsId } } } } } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }"""
  }
}
