/*
 * Converts each message of the match-center events subscription between JSON and its Kotlin
 * classes. Data holds one required matchEvent, and MatchEvent pairs an optional match, read by
 * Match, with a required event, read by Event. Match takes __typename and then rewinds to fill the
 * MatchUpdateData fragment from the same object. Event reads the timeline type and passes value to
 * Value, which adds the OnStatScoreChange scores only when the value's type is statScoreChange.
 * The obj(true) wrappers put around Match and Value at their call sites are what make those
 * rewinds possible.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.fragment.MatchUpdateDataImpl_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statEnumTypeTimeline_ResponseAdapter
import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.graphql.matchcenter.MatchCenterEventsSubscription

public object MatchCenterEventsSubscription_ResponseAdapter {
  public object Data : Adapter<MatchCenterEventsSubscription.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("matchEvent")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.Data {
      var _matchEvent: MatchCenterEventsSubscription.MatchEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // matchEvent has no nullable() wrapper and is forced at build time, so a message without
          // it fails to parse.
          0 -> _matchEvent = MatchEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterEventsSubscription.Data(
        matchEvent = _matchEvent!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.Data,
    ) {
      writer.name("matchEvent")
      MatchEvent.obj().toJson(writer, customScalarAdapters, value.matchEvent)
    }
  }

  public object MatchEvent : Adapter<MatchCenterEventsSubscription.MatchEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("match", "event")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.MatchEvent {
      var _match: MatchCenterEventsSubscription.Match? = null
      var _event: MatchCenterEventsSubscription.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // match may be null, but when present it is buffered by obj(true) because Match rewinds
          // inside it; event is required.
          0 -> _match = Match.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterEventsSubscription.MatchEvent(
        match = _match,
        event = _event!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.MatchEvent,
    ) {
      writer.name("match")
      Match.obj(true).nullable().toJson(writer, customScalarAdapters, value.match)

      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  public object Match : Adapter<MatchCenterEventsSubscription.Match> {
    /**
     * Match reads only __typename itself; the match's other fields come from the MatchUpdateData
     * fragment after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.Match {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when the match object has no __typename, and narrows
      // __typename to String for the constructor.
      check(__typename != null) {
        "__typename was not found"
      }

      // Unlike Value below, no type test is made here: every match object is read a second time,
      // from its start, as MatchUpdateData.
      reader.rewind()
      val matchUpdateData = MatchUpdateDataImpl_ResponseAdapter.MatchUpdateData.fromJson(reader, customScalarAdapters)

      return MatchCenterEventsSubscription.Match(
        __typename = __typename,
        matchUpdateData = matchUpdateData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.Match,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MatchUpdateDataImpl_ResponseAdapter.MatchUpdateData.toJson(writer, customScalarAdapters, value.matchUpdateData)
    }
  }

  public object Event : Adapter<MatchCenterEventsSubscription.Event> {
    private val RESPONSE_NAMES: List<String> = listOf("type", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.Event {
      var _type: statEnumTypeTimeline? = null
      var _value: MatchCenterEventsSubscription.Value? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type goes through the statEnumTypeTimeline adapter and is required; value is optional
          // and buffered because Value rewinds inside it.
          0 -> _type = statEnumTypeTimeline_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type makes !! throw, while a missing or null value simply leaves value null.
      return MatchCenterEventsSubscription.Event(
        type = _type!!,
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.Event,
    ) {
      writer.name("type")
      statEnumTypeTimeline_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      // A null value is written as JSON null, so the value name always appears.
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for a polymorphic value: it reads only __typename first and rebuilds the statScoreChange
   * fragment from the same object when the type matches.
   */
  public object Value : Adapter<MatchCenterEventsSubscription.Value> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.Value {
      var onStatScoreChange: MatchCenterEventsSubscription.OnStatScoreChange? = null

      var __typename_: String? = null
      // Stops at the first name outside RESPONSE_NAMES, so __typename must come before other fields
      // in the object for this loop to find it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Copying the var into a val lets the null check below smart-cast __typename to String.
      val __typename = __typename_

      // A missing __typename is fatal because the fragment choice below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For example, a value with __typename statScoreChange makes this true, and its homeScore
      // and awayScore are read; any other __typename leaves onStatScoreChange null.
      if (possibleTypes("statScoreChange").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding lets the fragment adapter read the whole object again from its start, including
        // the fields this loop skipped.
        reader.rewind()
        onStatScoreChange = MatchCenterEventsSubscription_ResponseAdapter.OnStatScoreChange.fromJson(reader,
            customScalarAdapters)
      }

      // __typename is always set, and onStatScoreChange is null whenever the type test failed.
      return MatchCenterEventsSubscription.Value(
        __typename = __typename,
        onStatScoreChange = onStatScoreChange)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.Value,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object as __typename, not nested under their own
      // name.
      if (value.onStatScoreChange != null) {
        MatchCenterEventsSubscription_ResponseAdapter.OnStatScoreChange.toJson(writer,
            customScalarAdapters, value.onStatScoreChange)
      }
    }
  }

  public object OnStatScoreChange : Adapter<MatchCenterEventsSubscription.OnStatScoreChange> {
    private val RESPONSE_NAMES: List<String> = listOf("homeScore", "awayScore")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterEventsSubscription.OnStatScoreChange {
      var _homeScore: Int? = null
      var _awayScore: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These use IntAdapter rather than NullableIntAdapter, so the scores have no null form
          // in the result.
          0 -> _homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both scores are required: a statScoreChange value without homeScore or awayScore makes !!
      // throw NullPointerException.
      return MatchCenterEventsSubscription.OnStatScoreChange(
        homeScore = _homeScore!!,
        awayScore = _awayScore!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterEventsSubscription.OnStatScoreChange,
    ) {
      writer.name("homeScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.homeScore)

      writer.name("awayScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
    }
  }
}
