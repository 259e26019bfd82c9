/*
 * Describes one GraphQL query that fetches a football player's per-season statistics (matches,
 * goals, assists) for a given tag id, season and team. The client sends the text from document()
 * and writes the three constructor values as variables in serializeVariables. The response adapter
 * decodes the reply into the nested Data, StatQueries, Football, Player, Stat and Season classes.
 * Equality and hashing use all three variables, so two instances built with the same arguments
 * compare equal.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetExtraPlayerInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetExtraPlayerInfoQuery_VariablesAdapter

/**
 * Each constructor value fills the variable of the same name in OPERATION_DOCUMENT: tagId goes to
 * player(id:), and the other two go to stat(teamSeason:, idTeam:).
 */
class GetExtraPlayerInfoQuery(
  val tagId: String,
  val teamSeason: String,
  val teamInternationalId: String
) : Query<GetExtraPlayerInfoQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getExtraPlayerInfo"

  override fun id(): String = "abd759643be1945fa260af93143c90c0333a418d1384b49f16d3e0d14cda1160"

  override fun adapter(): Adapter<Data> = GetExtraPlayerInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetExtraPlayerInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
     if(other !is GetExtraPlayerInfoQuery) return false

     if(tagId != other.tagId) return false
     if(teamSeason != other.teamSeason) return false
     if(teamInternationalId != other.teamInternationalId) return false

    return true
  }

  /**
   * Combines the three fields with the 31 multiplier in the same order equals compares them, so
   * equal queries hash equally; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = tagId.hashCode()
    result = 31 * result + teamSeason.hashCode()
    result = 31 * result + teamInternationalId.hashCode()
    return result
  }

  override fun toString(): String = "GetExtraPlayerInfoQuery(tagId=$tagId, teamSeason=$teamSeason, teamInternationalId=$teamInternationalId)"

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  data class Season(
    val id: String,
    val name: String
  )

  /**
   * season may be null, so reading its id or name needs a null check.
   */
  data class Stat(
    val season: Season?,
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int
  )

  /**
   * Both the list and each element may be null, so a missing stat list and null entries inside it
   * must both be handled.
   */
  data class Player(
    val stat: List<Stat?>?
  )

  data class Football(
    val player: Player?
  )

  data class StatQueries(
    val football: Football
  )

  companion object {
    /**
     * A getter rebuilds the string on each access; ${'$'} puts a literal dollar sign in the text,
     * so $tagId and the other variables are not taken as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getExtraPlayerInfo(${'$'}tagId: ID!, ${'$'}teamSeason: String!, ${'$'}teamInternationalId: String!) { statQueries { football { player(id: ${'$'}tagId, source: SPORTS_TAG) { stat(teamSeason: ${'$'}teamSeason, idTeam: ${'$'}teamInternationalId) { season { id name } matchesPlayed goalsScored assists } } } } }"
  }
}
