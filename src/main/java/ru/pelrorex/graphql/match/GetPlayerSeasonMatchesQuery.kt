/*
 * Describes one GraphQL query that fetches a football player's matches for one season. The client
 * writes tagId and seasonId through serializeVariables, sends the text from document() or the
 * value from id(), and parses the reply with adapter(). The reply is read into the nested classes,
 * from Data down to Match and its Home and Away sides.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetPlayerSeasonMatchesQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetPlayerSeasonMatchesQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.PlayerSeasonStatTeam
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId

/**
 * tagId becomes the player id, which is looked up with source SPORTS_TAG. seasonId becomes the
 * matches input.
 */
data class GetPlayerSeasonMatchesQuery(
  val tagId: String,
  val seasonId: String,
) : Query<GetPlayerSeasonMatchesQuery.Data> {
  override fun id(): String = "6eae5474b58c5fe6bd8f559ef82620151186f8a10801240b63222b5acbedb6b9"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getPlayerSeasonMatches"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlayerSeasonMatchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> =
      GetPlayerSeasonMatchesQuery_ResponseAdapter.Data.obj()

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
   * player is nullable, so callers must handle a null player in the reply.
   */
  data class Football(
    val player: Player?,
  )

  data class Player(
    val id: String,
    val seasonList: SeasonList,
  )

  data class SeasonList(
    val matches: List<Match>,
  )

  /**
   * scheduledAtStamp is a non-null Int. periodId, home and away may each be null.
   */
  data class Match(
    val matchStatus: matchStatus,
    val periodId: statPeriodId?,
    val scheduledAtStamp: Int,
    val ubersetzer: Ubersetzer,
    val home: Home?,
    val away: Away?,
  )

  data class Ubersetzer(
    val sportsId: Int?,
  )

  /**
   * Home and Away have the same shape. __typename is selected next to the fragment, and the
   * fragment's fields are read into playerSeasonStatTeam.
   */
  data class Home(
    val __typename: String,
    val playerSeasonStatTeam: PlayerSeasonStatTeam,
  )

  data class Away(
    val __typename: String,
    val playerSeasonStatTeam: PlayerSeasonStatTeam,
  )

  companion object {
    /**
     * ${'$'} gives a literal dollar sign for each variable without Kotlin interpolation. The
     * fragment text follows the query, and its fields must match the classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getPlayerSeasonMatches(${'$'}tagId: ID!, ${'$'}seasonId: ID!) { statQueries { football { player(id: ${'$'}tagId, source: SPORTS_TAG) { id seasonList { matches(input: { seasonId: ${'$'}seasonId } ) { matchStatus periodId scheduledAtStamp ubersetzer { sportsId } home { __typename ...PlayerSeasonStatTeam } away { __typename ...PlayerSeasonStatTeam } } } } } } }  fragment PlayerSeasonStatTeam on statTeamMatch { team { name id ubersetzer { sportsTag } } score lineup { player { id } stat { minutesPlayed goalsScored assists redCards yellowCards } } }"
  }
}
