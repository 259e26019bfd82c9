/*
 * Describes a GraphQL subscription to match events for one placement, optionally filtered by event
 * types, and how its responses are read. The two constructor arguments become the operation
 * variables, which serializeVariables writes through the variables adapter. adapter() parses each
 * pushed payload into the nested Data classes, whose shape mirrors the selection set in
 * OPERATION_DOCUMENT.
 */
package ru.pelrorex.graphql.matchcenter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterExtraEventsSubscription_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterExtraEventsSubscription_VariablesAdapter
import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.graphql.type.statOddOneXTwoResultType

class MatchCenterExtraEventsSubscription(
  eventTypes: Optional<List<statEnumTypeTimeline>?>,
  placementName: String,
) : Subscription<MatchCenterExtraEventsSubscription.Data> {
  /**
   * Optional lets a caller leave $eventTypes out entirely (Absent), which differs from sending an
   * explicit null list.
   */
  val eventTypes: Optional<List<statEnumTypeTimeline>?> = eventTypes

  val placementName: String

  init {
    this.placementName = placementName
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "matchCenterExtraEvents"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.pelrorex.graphql.type.Subscription.type
  )
  .build()

  override fun id(): String = "f71dee076b238f696b4097b63db61b45c9148d55a04bcdca39f425e5b50c827d"

  /**
   * Writes the $eventTypes and $placementName values declared in OPERATION_DOCUMENT, taken from
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MatchCenterExtraEventsSubscription_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      MatchCenterExtraEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * Equality looks only at the two variables, so two subscriptions built with the same arguments
   * are interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchCenterExtraEventsSubscription) return false
    if (eventTypes != other.eventTypes) return false
    if (placementName != other.placementName) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier mix, so equal objects hash equally, as equals requires.
   */
  override fun hashCode(): Int {
    var result = eventTypes.hashCode()
    result = 31 * result + placementName.hashCode()
    return result
  }

  override fun toString(): String =
      "MatchCenterExtraEventsSubscription(eventTypes=$eventTypes, placementName=$placementName)"

  data class Data(
    val matchEvent: MatchEvent,
  ) : Subscription.Data

  data class Bookmaker(
    val id: String,
  )

  data class Event(
    val value: Value?,
  )

  data class Line(
    val bookmaker: Bookmaker,
    val value: Double,
  )

  data class Match(
    val id: String,
    val season: Season,
  )

  /**
   * match is nullable while event is not, so handlers must allow an event that has no match data.
   */
  data class MatchEvent(
    val match: Match?,
    val event: Event,
  )

  data class OnStatOddOneXTwo(
    val resultType: statOddOneXTwoResultType?,
    val line: Line?,
  )

  data class OnStatXG(
    val home: Double?,
    val away: Double?,
  )

  data class Season(
    val tournament: Tournament,
  )

  data class Tournament(
    val id: String,
  )

  /**
   * __typename carries the concrete GraphQL type; the two fragment fields follow the document's
   * two inline fragments, so a handler checks which one is non-null.
   */
  data class Value(
    val __typename: String,
    val onStatXG: OnStatXG?,
    val onStatOddOneXTwo: OnStatOddOneXTwo?,
  )

  companion object {
    /**
     * Changing this text requires matching changes to the Data classes and response adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription matchCenterExtraEvents(\$eventTypes: [statEnumTypeTimeline!], \$placementName: String!) { matchEvent(eventType: \$eventTypes, placementName: \$placementName) { match { id season { tournament { id } } } event { value { __typename ... on statXG { home away } ... on statOddOneXTwo { resultType line { bookmaker { id } value } } } } } }"
  }
}
