/*
 * Converts the JSON payload of MatchCenterExtraEventsSubscription into its nested Kotlin model and
 * back, with one adapter object for each selection level. Reading starts at Data and goes down
 * matchEvent, then match, season and tournament on one branch and event, value and line on the
 * other. value is polymorphic: its __typename decides whether it carries an xG home/away pair, a
 * 1X2 result with an optional bookmaker line, or neither. Each fromJson gathers fields in whatever
 * order they arrive into local nullable variables and then builds the model. Required fields use
 * !!, so a missing one throws NullPointerException. Value needs its object buffered by obj(true)
 * in Event, because it rewinds the reader and parses the same object again for each type condition
 * that matches.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.type.adapter.statOddOneXTwoResultType_ResponseAdapter
import ru.pelrorex.graphql.type.statOddOneXTwoResultType
import ru.pelrorex.graphql.matchcenter.MatchCenterExtraEventsSubscription

public object MatchCenterExtraEventsSubscription_ResponseAdapter {
  public object Data : Adapter<MatchCenterExtraEventsSubscription.Data> {
    /**
     * The index of each name here is the number the when-branches in fromJson match on. Reordering
     * this list without also changing the branches would send fields to the wrong variable.
     */
    private val RESPONSE_NAMES: List<String> = listOf("matchEvent")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Data {
      var _matchEvent: MatchCenterExtraEventsSubscription.MatchEvent? = null

      // selectName gives the index in RESPONSE_NAMES of the next field it finds, and a number
      // outside the branches (-1 once the object is exhausted) breaks the loop. Because of this,
      // JSON field order does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchEvent = MatchEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // matchEvent is required: if the key never appeared, !! throws NullPointerException instead
      // of building a Data object.
      return MatchCenterExtraEventsSubscription.Data(
        matchEvent = _matchEvent!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Data,
    ) {
      writer.name("matchEvent")
      MatchEvent.obj().toJson(writer, customScalarAdapters, value.matchEvent)
    }
  }

  public object MatchEvent : Adapter<MatchCenterExtraEventsSubscription.MatchEvent> {
    /**
     * match is at index 0 and event at index 1, matching the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("match", "event")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.MatchEvent {
      var _match: MatchCenterExtraEventsSubscription.Match? = null
      var _event: MatchCenterExtraEventsSubscription.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // match may be JSON null or missing, and either way stays null. event on the next line
          // goes through a non-nullable adapter and is enforced by !! below.
          0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterExtraEventsSubscription.MatchEvent(
        match = _match,
        event = _event!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.MatchEvent,
    ) {
      writer.name("match")
      // nullable() writes a literal JSON null for a null match, so the match key is always present
      // in the output.
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)

      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  public object Match : Adapter<MatchCenterExtraEventsSubscription.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "season")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Match {
      var _id: String? = null
      var _season: MatchCenterExtraEventsSubscription.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both id and season must have been read. If either is absent, construction fails with
      // NullPointerException before a Match exists.
      return MatchCenterExtraEventsSubscription.Match(
        id = _id!!,
        season = _season!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Match,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("season")
      Season.obj().toJson(writer, customScalarAdapters, value.season)
    }
  }

  public object Season : Adapter<MatchCenterExtraEventsSubscription.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("tournament")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Season {
      var _tournament: MatchCenterExtraEventsSubscription.Tournament? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A Season carries only its tournament, and that tournament is required.
          0 -> _tournament = Tournament.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterExtraEventsSubscription.Season(
        tournament = _tournament!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Season,
    ) {
      writer.name("tournament")
      Tournament.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
  }

  public object Tournament : Adapter<MatchCenterExtraEventsSubscription.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Tournament {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Tournament with no id key makes !! throw NullPointerException.
      return MatchCenterExtraEventsSubscription.Tournament(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Tournament,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Event : Adapter<MatchCenterExtraEventsSubscription.Event> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Event {
      var _value: MatchCenterExtraEventsSubscription.Value? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the value object so Value.fromJson can call rewind and read the same
          // fields again for each fragment. nullable() lets a JSON null value produce an Event
          // whose value is null.
          0 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // value is the only field of Event and may be null, so an event object with no value key
      // still parses.
      return MatchCenterExtraEventsSubscription.Event(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Event,
    ) {
      writer.name("value")
      // The same buffered, nullable wrapping is used when writing, so a null value is written as
      // JSON null.
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Value : Adapter<MatchCenterExtraEventsSubscription.Value> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Value {
      // The two fragment variables stay null unless the matching type check below succeeds.
      var __typename: String? = null
      var onStatXG: MatchCenterExtraEventsSubscription.OnStatXG? = null
      var onStatOddOneXTwo: MatchCenterExtraEventsSubscription.OnStatOddOneXTwo? = null

      // This first pass reads only __typename. The fields of the fragments are read later, after
      // rewind, by OnStatXG and OnStatOddOneXTwo.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type checks below cannot run without a typename, so a missing one throws
      // IllegalStateException instead of returning an empty Value.
      check(__typename != null) {
        "__typename was not found"
      }

      // This is true when __typename equals statXG. The reader then goes back to the start of the
      // buffered object and OnStatXG reads home and away from it. For example, with __typename
      // statXG, onStatXG is filled and onStatOddOneXTwo stays null. A typename matching neither
      // check gives a Value with both fragments null.
      if (possibleTypes("statXG").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStatXG = OnStatXG.fromJson(reader, customScalarAdapters)
      }

      // This check runs independently of the statXG one. Because each check names a single,
      // different type, at most one of the two fragments is filled for any given typename.
      if (possibleTypes("statOddOneXTwo").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStatOddOneXTwo = OnStatOddOneXTwo.fromJson(reader, customScalarAdapters)
      }

      return MatchCenterExtraEventsSubscription.Value(
        __typename = __typename,
        onStatXG = onStatXG,
        onStatOddOneXTwo = onStatOddOneXTwo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Value,
    ) {
      // The fragment fields go into the same JSON object right after __typename, with no key of
      // their own. This mirrors how fromJson read them from that one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onStatXG != null) {
        OnStatXG.toJson(writer, customScalarAdapters, value.onStatXG)
      }
      if (value.onStatOddOneXTwo != null) {
        OnStatOddOneXTwo.toJson(writer, customScalarAdapters, value.onStatOddOneXTwo)
      }
    }
  }

  public object OnStatXG : Adapter<MatchCenterExtraEventsSubscription.OnStatXG> {
    private val RESPONSE_NAMES: List<String> = listOf("home", "away")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.OnStatXG {
      var _home: Double? = null
      var _away: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter turns JSON null into null, and a missing key also leaves the
          // field null. As a result, neither home nor away is required.
          0 -> _home = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _away = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The result can be OnStatXG(null, null) when the object held neither number.
      return MatchCenterExtraEventsSubscription.OnStatXG(
        home = _home,
        away = _away
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.OnStatXG,
    ) {
      writer.name("home")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }

  public object OnStatOddOneXTwo : Adapter<MatchCenterExtraEventsSubscription.OnStatOddOneXTwo> {
    private val RESPONSE_NAMES: List<String> = listOf("resultType", "line")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.OnStatOddOneXTwo {
      var _resultType: statOddOneXTwoResultType? = null
      var _line: MatchCenterExtraEventsSubscription.Line? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // resultType goes through the enum adapter wrapped in nullable(), so JSON null gives a
          // null resultType.
          0 -> _resultType = statOddOneXTwoResultType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A null or missing line is allowed here, even though the fields inside a Line are
          // required.
          1 -> _line = Line.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterExtraEventsSubscription.OnStatOddOneXTwo(
        resultType = _resultType,
        line = _line
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.OnStatOddOneXTwo,
    ) {
      writer.name("resultType")
      statOddOneXTwoResultType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.resultType)

      writer.name("line")
      Line.obj().nullable().toJson(writer, customScalarAdapters, value.line)
    }
  }

  public object Line : Adapter<MatchCenterExtraEventsSubscription.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("bookmaker", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Line {
      var _bookmaker: MatchCenterExtraEventsSubscription.Bookmaker? = null
      var _value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bookmaker = Bookmaker.obj().fromJson(reader, customScalarAdapters)
          // DoubleAdapter is not nullable, so a JSON null value makes the read fail; it does not
          // yield null.
          1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other fields of OnStatOddOneXTwo, bookmaker and value are both required. A line
      // object missing either one throws NullPointerException.
      return MatchCenterExtraEventsSubscription.Line(
        bookmaker = _bookmaker!!,
        value = _value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Line,
    ) {
      writer.name("bookmaker")
      Bookmaker.obj().toJson(writer, customScalarAdapters, value.bookmaker)

      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Bookmaker : Adapter<MatchCenterExtraEventsSubscription.Bookmaker> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterExtraEventsSubscription.Bookmaker {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The only field is id, and it is required; a bookmaker object without it throws
      // NullPointerException.
      return MatchCenterExtraEventsSubscription.Bookmaker(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterExtraEventsSubscription.Bookmaker,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
