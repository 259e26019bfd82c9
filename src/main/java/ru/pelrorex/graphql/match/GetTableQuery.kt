/*
 * Apollo Query for a season's standings. serializeVariables writes the seasonId list, and
 * GetTableQuery_ResponseAdapter reads the response into the nested classes, from Data through
 * Season and Stage down to each Total row and its Team. The season list itself may be null. Each
 * season's stages and each stage's teamStanding are required.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTableQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTableQuery_VariablesAdapter


/**
 * The standings of a tournament season (multilanguage API): the stages with their team standing.
 */
data class GetTableQuery(
  val seasonId: List<String>,
) : Query<GetTableQuery.Data> {
  override fun id(): String = "e66f34322a43669f0a04f5de8dc3d410da432a03c642dfccf55200859188def1"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTable"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTableQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data.obj() opens and closes the top response object around the field reads of the Data
   * adapter.
   */
  override fun adapter(): Adapter<Data> = GetTableQuery_ResponseAdapter.Data.obj()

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

  data class Football(
    val season: List<Season>?,
  )

  data class Season(
    val stages: List<Stage>,
  )

  data class Stage(
    val startDate: String,
    val teamStanding: TeamStanding,
  )

  /**
   * Entries of total may be null one by one. A caller walking the table has to skip null rows
   * rather than assume that every rank is present.
   */
  data class TeamStanding(
    val total: List<Total?>,
  )

  /**
   * In a row only groupName and colorOutcome are nullable; rank, the match counts, points and
   * goals are required Ints.
   */
  data class Total(
    val groupName: String?,
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val points: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val colorOutcome: String?,
    val team: Team,
  )

  /**
   * Only the logotype may be missing; name and ubersetzer are present on every team of a row.
   */
  data class Team(
    val name: String,
    val logotype: Logotype?,
    val ubersetzer: Ubersetzer,
  )

  data class Logotype(
    val url: String,
  )

  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag: Int?,
  )

  companion object {
    /**
     * $seasonId is typed [String!]! to match List<String>: neither the list nor any item may be
     * null. The season field answers with a list, which is why Football.season is a List.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTable(\$seasonId: [String!]!) { statQueries { football { season(id: \$seasonId, source: SPORTS) { stages { startDate teamStanding { total { groupName rank played win draw loss points goalsFor goalsAgainst colorOutcome team { name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsId sportsTag } } } } } } } } }"
  }
}
