/*
 * Describes one GraphQL query as an Apollo Query: the text sent to the server, its variables and
 * the typed result. Apollo writes tagId through serializeVariables, sends the document or the
 * operation id, and reads the response with adapter(), which fills the nested data classes from
 * Data down to Player. Nullable properties follow the nullable fields of the response: player,
 * both logotypes, currentClub, homeTournament and currentSeason may each be null. A caller must
 * therefore check every level before it reaches the season id.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetPlayerInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetPlayerInfoQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.PlayerCountries
import ru.pelrorex.graphql.type.Position

/**
 * The player card of the tag page (multilanguage API). The current club's home tournament season
 * is what getExtraPlayerInfo then asks the season statistics for.
 */
data class GetPlayerInfoQuery(
  val tagId: String,
) : Query<GetPlayerInfoQuery.Data> {
  /**
   * A fixed operation id, returned as is; Apollo can send it in place of the full document.
   */
  override fun id(): String = "d486501009f3f286e550073ab7030f97c6986552003fc1c48dc201e7f0a2aa33"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getPlayerInfo"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlayerInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the top response object is opened before its fields are
   * read and closed after.
   */
  override fun adapter(): Adapter<Data> = GetPlayerInfoQuery_ResponseAdapter.Data.obj()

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
    val player: Player?,
  )

  data class Player(
    val __typename: String,
    val name: String,
    val fieldPosition: Position,
    val dateOfBirth: String,
    val height: Int,
    val weight: Int,
    val logotype: Logotype?,
    val currentClub: CurrentClub?,
    val ubersetzer: Ubersetzer,
    val playerCountries: PlayerCountries,
  )

  data class Logotype(
    val url: String,
  )

  data class CurrentClub(
    val id: String,
    val logotype: Logotype1?,
    val homeTournament: HomeTournament?,
  )

  /**
   * Logotype1 has the same shape as Logotype but is a separate class. The club logo is asked for
   * with resize and PNG, while the player logo is asked for with resize only.
   */
  data class Logotype1(
    val url: String,
  )

  data class HomeTournament(
    val currentSeason: CurrentSeason?,
  )

  data class CurrentSeason(
    val id: String,
    val shortName: String,
  )

  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag: Int?,
  )

  companion object {
    /**
     * The \$ escapes keep $tagId a GraphQL variable rather than a Kotlin string template. Both
     * fragment definitions after the query must stay, because player spreads playerCountries and
     * playerCountries spreads countryData.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getPlayerInfo(\$tagId: ID!) { statQueries { football { player(id: \$tagId, source: SPORTS_TAG) { __typename ...playerCountries name fieldPosition dateOfBirth height weight logotype(input: { resize: SIZE_172_172 } ) { url } currentClub { id logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } homeTournament { currentSeason { id shortName } } } ubersetzer { sportsId sportsTag } } } } }  fragment countryData on statCountry { name iso2 } fragment playerCountries on statPlayer { nationality { __typename ...countryData } }"
  }
}
