/*
 * Defines the Apollo query that fetches a football player's career list for one tag id. The
 * variables adapter writes tagId into the request, and the response adapter parses the reply into
 * the nested Data, StatQueries, Football, Player and Career classes. The operation's id, name and
 * text come from the companion object.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.adapter.GetPlayerCareerQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetPlayerCareerQuery_VariablesAdapter

class GetPlayerCareerQuery(
  val tagId: String,
) : Query<GetPlayerCareerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes the single tagId variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlayerCareerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetPlayerCareerQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Equality depends only on tagId, so two instances for the same player compare equal; hashCode
   * below keeps the same rule.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPlayerCareerQuery) return false
    if (tagId != other.tagId) return false
    return true
  }

  override fun hashCode(): Int = tagId.hashCode()

  override fun toString(): String = "GetPlayerCareerQuery(tagId=$tagId)"

  data class Data(
    val statQueries: StatQueries,
  ) : Query.Data

  data class StatQueries(
    val football: Football,
  )

  data class Football(
    val player: Player?,
  )

  /**
   * Null when the reply carries no careers; each Career may also lack its dates, team or stat.
   */
  data class Player(
    val careers: List<Career>?,
  )

  data class Career(
    val startDate: String?,
    val endDate: String?,
    val team: Team?,
    val stat: Stat?,
  )

  data class Team(
    val name: String,
    val ubersetzer: Ubersetzer,
    val logotype: Logotype?,
  )

  data class Ubersetzer(
    val sportsTag: Int?,
  )

  data class Logotype(
    val url: String,
  )

  data class Stat(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val redCards: Int,
    val yellowCards: Int,
  )

  companion object {
    /**
     * Returned by id() to identify this operation's text.
     */
    const val OPERATION_ID: String =
        "c566f277d902c5bd21dd2bb30b32df41287278af40d02441dbfdb58565ce8e5d"

    const val OPERATION_NAME: String = "getPlayerCareer"

    /**
     * Selects the player by tagId with source SPORTS_TAG and asks for each team logo at
     * SIZE_172_172 as PNG; the selection must stay in step with the Data classes and the response
     * adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getPlayerCareer(\$tagId: ID!) { statQueries { football { player(id: \$tagId, source: SPORTS_TAG) { careers { startDate endDate team { name ubersetzer { sportsTag } logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } } stat { matchesPlayed goalsScored assists redCards yellowCards } } } } } }"
  }
}
