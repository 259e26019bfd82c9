/*
 * Describes the GraphQL query that fetches the home and away lineups of one football match by its
 * id. document() supplies the query text together with two fragments, and serializeVariables
 * writes the id through the variables adapter. The response adapter decodes the reply into Data,
 * StatQueries, Football and Match, where Home and Away each hold a TeamCurrentLineup fragment.
 * Equality and hashing depend only on id.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetMatchLineupQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetMatchLineupQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TeamCurrentLineup

class GetMatchLineupQuery(
  val id: String
) : Query<GetMatchLineupQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getMatchLineup"

  override fun id(): String = "8e785bcf2975919a6c9278d7d34fa4e9c99913f279eb240626cadaffd71a845d"

  override fun adapter(): Adapter<Data> = GetMatchLineupQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMatchLineupQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
     if(other !is GetMatchLineupQuery) return false

     if(id != other.id) return false

    return true
  }

  /**
   * Only id takes part in equals, so hashing id alone keeps equal queries hashing equally.
   */
  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetMatchLineupQuery(id=$id)"

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  /**
   * __typename is read because the query requests it next to the fragment spread; the fragment's
   * fields are decoded into teamCurrentLineup. Away has the same shape but is a separate type.
   */
  data class Home(
    val __typename: String,
    val teamCurrentLineup: TeamCurrentLineup
  )

  data class Away(
    val __typename: String,
    val teamCurrentLineup: TeamCurrentLineup
  )

  /**
   * Either side may be null, so it must be checked before its lineup is read.
   */
  data class Match(
    val home: Home?,
    val away: Away?
  )

  data class Football(
    val match: Match?
  )

  data class StatQueries(
    val football: Football
  )

  companion object {
    /**
     * The lineup and reserve aliases rename current_lineup and reserve_players in the reply, and
     * both reuse lineupPlayer. Team and player logos are requested as 172 by 172 PNG images.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMatchLineup(${'$'}id: ID!) { statQueries { football { match(id: ${'$'}id, source: SPORTS) { home { __typename ...teamCurrentLineup } away { __typename ...teamCurrentLineup } } } } }  fragment lineupPlayer on statLineupLine { jersey_number lineupStarting coordinates { application { x y } } player { name lastName logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsId sportsTag } } stat { yellowCards redCards goalsScored } }  fragment teamCurrentLineup on statTeamMatch { team { name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsId } } lineup: current_lineup { __typename ...lineupPlayer } reserve: reserve_players { __typename ...lineupPlayer } }"
  }
}
