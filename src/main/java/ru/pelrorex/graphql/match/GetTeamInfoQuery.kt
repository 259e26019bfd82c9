/*
 * Apollo Query that reads one team by tag id into Team, with the country carried through the
 * shared countryData fragment. The variables adapter writes tagId, and the response adapter
 * returned by adapter() builds the classes from Data down.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTeamInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamInfoQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.CountryData

/**
 * The team card of the tag page (multilanguage API): name, type, logo, country and venue. A null
 * team means the tag matched no team.
 */
data class GetTeamInfoQuery(
  val tagId: String,
) : Query<GetTeamInfoQuery.Data> {
  override fun id(): String = "1cc30b975506340ed154b3d1878864070232756f8c2dac44cb119fd647c946c2"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTeamInfo"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTeamInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTeamInfoQuery_ResponseAdapter.Data.obj()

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
    val team: Team?,
  )

  /**
   * name, country and ubersetzer are required. type, logotype and venue may each be null.
   */
  data class Team(
    val name: String,
    val type: String?,
    val logotype: Logotype?,
    val country: Country,
    val venue: Venue?,
    val ubersetzer: Ubersetzer,
  )

  data class Logotype(
    val url: String,
  )

  /**
   * country is required on every team and holds __typename beside the countryData fragment that is
   * spread into it.
   */
  data class Country(
    val __typename: String,
    val countryData: CountryData,
  )

  data class Venue(
    val name: String,
    val ubersetzer: Ubersetzer1,
  )

  /**
   * Ubersetzer1 has only sportsTag because the venue selection asks for sportsTag alone. The
   * team's own ubersetzer asks for sportsId and sportsTag, so the two classes are not
   * interchangeable.
   */
  data class Ubersetzer1(
    val sportsTag: Int?,
  )

  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag: Int?,
  )

  companion object {
    /**
     * The countryData definition must follow the query text because country spreads it. The team
     * logo is requested resized and as PNG.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTeamInfo(\$tagId: ID!) { statQueries { football { team(id: \$tagId, source: SPORTS_TAG) { name type logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } country { __typename ...countryData } venue { name ubersetzer { sportsTag } } ubersetzer { sportsId sportsTag } } } } }  fragment countryData on statCountry { name iso2 }"
  }
}
