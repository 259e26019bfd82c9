/*
 * Defines an Apollo GraphQL query that, given a tag id, fetches a football player's stat seasons
 * grouped by tournament. The class gives the Apollo runtime the operation text, a fixed id and the
 * operation name. The generated variables adapter writes its variables. The response adapter
 * parses the JSON into the nested data classes below. Tournament fields arrive through the
 * tournamentShort fragment, whose definition is appended to the document text.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import ru.pelrorex.graphql.match.adapter.GetPlayerStatSeasonsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetPlayerStatSeasonsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TournamentShort

class GetPlayerStatSeasonsQuery(
  val tagId: String
) : Query<GetPlayerStatSeasonsQuery.Data> {
  override fun id(): String = "117ff30f1c49c7ac1a136e55b59451b2f06ff767f73008630523b9800484ee74"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getPlayerStatSeasons"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands writing tagId as the $tagId variable to the generated variables adapter.
    GetPlayerStatSeasonsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetPlayerStatSeasonsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Equality and hashCode use only tagId, so two queries for the same tag compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPlayerStatSeasonsQuery) return false
    if (tagId != other.tagId) return false
    return true
  }

  override fun hashCode(): Int = tagId.hashCode()

  override fun toString(): String = "GetPlayerStatSeasonsQuery(tagId=$tagId)"

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  data class StatQueries(
    val football: Football
  )

  /**
   * player is the only nullable field in the response tree, so callers must handle null here.
   */
  data class Football(
    val player: Player?
  )

  data class Player(
    val seasonList: SeasonList
  )

  data class SeasonList(
    val items: List<Item>
  )

  /**
   * Each entry pairs one tournament with its own list of season entries (Item1), distinct from the
   * outer items list.
   */
  data class Item(
    val tournament: Tournament,
    val items: List<Item1>
  )

  /**
   * __typename is selected next to the fragment spread, and the fragment's fields are held in
   * tournamentShort.
   */
  data class Tournament(
    val __typename: String,
    val tournamentShort: TournamentShort
  )

  data class Item1(
    val season: Season
  )

  data class Season(
    val id: String,
    val name: String,
    val year: String,
    val shortName: String
  )

  companion object {
    /**
     * The getter builds the text on each access. ${'$'} emits a literal dollar sign, so Kotlin
     * does not treat $tagId as a template. Both fragment definitions follow the query.
     */
    val OPERATION_DOCUMENT: String
      get() = """query getPlayerStatSeasons(${'$'}tagId: ID!) { statQueries { football { player(id: ${'$'}tagId, source: SPORTS_TAG) { seasonList { items { tournament { __typename ...tournamentShort } items { season { id name year shortName } } } } } } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }"""
  }
}
