/*
 * Apollo Query that returns a team's players and managers, both read through the same rosterData
 * fragment. The response adapter builds Team from two required lists. Each entry keeps __typename
 * next to its RosterData.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTeamRosterQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamRosterQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.RosterData

/**
 * The team line-up (multilanguage API): players and managers, each with its roster data.
 */
data class GetTeamRosterQuery(
  val tagId: String,
) : Query<GetTeamRosterQuery.Data> {
  override fun id(): String = "a4808d2edb4a8fd52b6f43524fe25438a9b8013251e8c9eefedb105ad3650ecf"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTeamRoster"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTeamRosterQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTeamRosterQuery_ResponseAdapter.Data.obj()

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
   * Both lists are required, but any entry in them may be null. A caller iterating players or
   * managers must skip null entries, and an empty roster arrives as empty lists rather than null.
   */
  data class Team(
    val players: List<Player?>,
    val managers: List<Manager?>,
  )

  /**
   * Player and Manager have the same shape but stay separate classes, one for each list in the
   * selection.
   */
  data class Player(
    val __typename: String,
    val rosterData: RosterData,
  )

  data class Manager(
    val __typename: String,
    val rosterData: RosterData,
  )

  companion object {
    /**
     * Three fragment definitions follow the query because rosterData spreads playerCountries,
     * which in turn spreads countryData. Removing any of them leaves the document naming a
     * fragment it does not define.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTeamRoster(\$tagId: ID!) { statQueries { football { team(id: \$tagId, source: SPORTS_TAG) { players { __typename ...rosterData } managers { __typename ...rosterData } } } } }  fragment countryData on statCountry { name iso2 } fragment playerCountries on statPlayer { nationality { __typename ...countryData } } fragment rosterData on statTeamCareerPlayer { career { jerseyNumber player { __typename ...playerCountries name fieldPosition height weight dateOfBirth logotype(input: { resize: SIZE_172_172 } ) { url } ubersetzer { sportsId sportsTag } } } }"
  }
}
