/*
 * Defines a GraphQL query that fetches a football match's broadcast events by match id, along with
 * the typed model its response is read into. The variables adapter writes the id as $id, and
 * OPERATION_DOCUMENT is the query text that is sent. The response adapter builds Data, which nests
 * down as statQueries, football, match and then events. Each Event's Value carries its __typename
 * and one nullable field per inline fragment. A field is filled only when the event's type matches
 * that fragment, so callers find the event kind by checking which field is non-null.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetBroadcastQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetBroadcastQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.Scorer
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId

/**
 * The id property is the match id sent as $id; as a data class, two queries with the same id are
 * equal.
 */
data class GetBroadcastQuery(
  val id: String
) : Query<GetBroadcastQuery.Data> {
  /**
   * Returns the constant operation id, which is separate from the match id held in the id
   * property.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes this query's id property into the JSON variables object.
    GetBroadcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GetBroadcastQuery.Data> = GetBroadcastQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  data class StatQueries(
    val football: Football
  )

  /**
   * The match is nullable, so callers must handle a response with no match before reading its
   * events.
   */
  data class Football(
    val match: Match?
  )

  data class Match(
    val events: List<Event>?
  )

  /**
   * Both fields are nullable; an event may arrive without a period or without a value.
   */
  data class Event(
    val periodId: statPeriodId?,
    val value: Value?
  )

  data class Value(
    val __typename: String,
    /**
     * Желтая карточка
     */
    val onStatYellowCard: OnStatYellowCard?,
    /**
     * Красная карточка
     */
    val onStatRedCard: OnStatRedCard?,
    /**
     * Дубль желтой карточки
     */
    val onStatYellowRedCard: OnStatYellowRedCard?,
    /**
     * Замены
     */
    val onStatSubstitution: OnStatSubstitution?,
    /**
     * Начало матча или периода (после перерыва)
     */
    val onStatPeriodStart: OnStatPeriodStart?,
    /**
     * Начало перерыва
     */
    val onStatBreakStart: OnStatBreakStart?,
    /**
     * Изменение счета
     */
    val onStatScoreChange: OnStatScoreChange?,
    /**
     * Матч завершен полностью.
     */
    val onStatMatchEnded: OnStatMatchEnded?
  )

  data class OnStatYellowCard(
    val matchTime: Int?,
    val player: Player?,
    val team: String?
  )

  /**
   * Player, Player1 and Player2 have the same shape but are distinct types, one per card fragment,
   * so they cannot be used in place of each other.
   */
  data class Player(
    val name: String
  )

  data class OnStatRedCard(
    val matchTime: Int?,
    val player: Player1?,
    val team: String?
  )

  data class Player1(
    val name: String
  )

  data class OnStatYellowRedCard(
    val matchTime: Int?,
    val player: Player2?,
    val team: String?
  )

  data class Player2(
    val name: String
  )

  data class OnStatSubstitution(
    val matchTime: Int?,
    val playerIn: PlayerIn?,
    val playerOut: PlayerOut?,
    val team: String?
  )

  data class PlayerIn(
    val name: String
  )

  data class PlayerOut(
    val name: String
  )

  /**
   * Only __typename is selected here, so a non-null instance is itself the signal that a period
   * started.
   */
  data class OnStatPeriodStart(
    val __typename: String
  )

  data class OnStatBreakStart(
    val __typename: String
  )

  /**
   * homeScore and awayScore are the only non-null fields here; team, time, method and the people
   * involved may each be null.
   */
  data class OnStatScoreChange(
    val team: String?,
    val homeScore: Int,
    val awayScore: Int,
    val matchTime: Int?,
    val typeScore: statMethodScore?,
    val goalScorerType: String?,
    /**
     * Ассистент автора гола
     */
    val assist: Assist?,
    /**
     * Автор гола
     */
    val goalScorer: GoalScorer?
  )

  /**
   * Assist and GoalScorer both wrap the shared scorer fragment, which selects the player's name
   * and ubersetzer ids.
   */
  data class Assist(
    val __typename: String,
    val scorer: Scorer
  )

  data class GoalScorer(
    val __typename: String,
    val scorer: Scorer
  )

  data class OnStatMatchEnded(
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "4a7da5fa9ed2f4d004ee53b218b0204ccf282111dc5c482941220977d82009e6"

    // The eight eventType filters match the eight on* fields of Value, so an event kind added to
    // the filter also needs its own fragment and field.
    val OPERATION_DOCUMENT: String
      get() =
        "query getBroadcast(\$id: ID!) { statQueries { football { match(id: \$id, source: SPORTS) { events(eventType: [SCORE_CHANGE,YELLOW_CARD,RED_CARD,YELLOW_RED_CARD,SUBSTITUTION,PERIOD_START,BREAK_START,MATCH_ENDED]) { periodId value { __typename ... on statYellowCard { matchTime player { name } team } ... on statRedCard { matchTime player { name } team } ... on statYellowRedCard { matchTime player { name } team } ... on statSubstitution { matchTime playerIn { name } playerOut { name } team } ... on statPeriodStart { __typename } ... on statBreakStart { __typename } ... on statScoreChange { team homeScore awayScore matchTime typeScore goalScorerType assist { __typename ...scorer } goalScorer { __typename ...scorer } } ... on statMatchEnded { __typename } } } } } } }  fragment scorer on statPlayer { name ubersetzer { sportsId sportsTag } }"

    const val OPERATION_NAME: String = "getBroadcast"
  }
}
