/*
 * Turns the JSON response of GetBroadcastQuery into its data classes and writes those classes
 * back. Reading starts at Data and descends through statQueries, football, match and events. Each
 * event's value is polymorphic, so Value reads __typename first and then re-reads the same object
 * with the adapter of the inline fragment whose type matches. Assist and GoalScorer read the
 * scorer fragment the same way. Objects that are re-read are wrapped with obj(true), which buffers
 * them so rewind() can return to their start. toJson walks the same tree in the same field order.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.match.GetBroadcastQuery
import ru.pelrorex.graphql.match.fragment.ScorerImpl_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statMethodScore_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statPeriodId_ResponseAdapter
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId

/**
 * Each nested object is a stateless adapter for one selection set. They call one another through
 * obj() wrappers, which begin and end the JSON object around the field-level fromJson and toJson.
 */
object GetBroadcastQuery_ResponseAdapter {
  object Data : Adapter<GetBroadcastQuery.Data> {
    /**
     * Names are matched by position. selectName returns the index in this list of the next known
     * key, skips keys not listed, and returns -1 when the object has no more names, which ends the
     * loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("statQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Data {
      var _statQueries: GetBroadcastQuery.StatQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StatQueries.obj() opens the nested object, reads its fields with StatQueries.fromJson
          // and closes it, so the field adapters never see the braces.
          0 -> _statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // statQueries is required. If the key is missing, the loop ends with _statQueries still null
      // and the !! throws.
      return GetBroadcastQuery.Data(
        statQueries = _statQueries!!
      )
    }

    /**
     * toJson writes only the fields. The begin and end of the object come from the obj() wrapper
     * of whoever called this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Data) {
      writer.name("statQueries")
      StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
    }
  }

  object StatQueries : Adapter<GetBroadcastQuery.StatQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.StatQueries {
      var _football: GetBroadcastQuery.Football? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // football is required as well, so a response with statQueries but no football throws at
          // the !! below.
          0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.StatQueries(
        football = _football!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.StatQueries) {
      writer.name("football")
      Football.obj().toJson(writer, customScalarAdapters, value.football)
    }
  }

  object Football : Adapter<GetBroadcastQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Football {
      var _match: GetBroadcastQuery.Match? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null match instead of handing it to the object
          // adapter.
          0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike statQueries and football, a missing match key is not an error here: _match simply
      // stays null.
      return GetBroadcastQuery.Football(
        match = _match
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Football) {
      writer.name("match")
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
    }
  }

  object Match : Adapter<GetBroadcastQuery.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Match {
      var _events: List<GetBroadcastQuery.Event>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The events list may be null, but its elements are read with Event.obj() alone. Each
          // element is therefore expected to be an object; a null element would be passed to an
          // adapter that expects one.
          0 -> _events = Event.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.Match(
        events = _events
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Match) {
      writer.name("events")
      // A null events list is written as JSON null, and each element is written as its own object
      // through Event.obj().
      Event.obj().list().nullable().toJson(writer, customScalarAdapters, value.events)
    }
  }

  object Event : Adapter<GetBroadcastQuery.Event> {
    private val RESPONSE_NAMES: List<String> = listOf("periodId", "value")

    /**
     * Event itself is never rewound, so Match wraps it in plain obj(). Only its value child needs
     * buffering.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Event {
      var _periodId: statPeriodId? = null
      var _value: GetBroadcastQuery.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // periodId goes through statPeriodId_ResponseAdapter, wrapped so that a JSON null gives
          // a null periodId.
          0 -> _periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the value object. Value.fromJson needs that buffer because it
          // rewinds to the start of the object before reading a matching fragment.
          1 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both properties are optional. An event without a value key keeps value null, and no
      // fragment is read for it.
      return GetBroadcastQuery.Event(
        periodId = _periodId,
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Event) {
      writer.name("periodId")
      statPeriodId_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
      writer.name("value")
      // Writing uses the same obj(true) wrapper as reading, so value gets its own object holding
      // __typename and the fields of any set fragment.
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * An event value is one of several event types; each inline fragment is read from the same object
   * only when __typename names its type, the others stay null.
   */
  object Value : Adapter<GetBroadcastQuery.Value> {
    /**
     * Only __typename is named here. In this first pass every other key of the value object is
     * skipped, and the fragment adapters read those keys later.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Value {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the object has no __typename,
      // since no fragment can be chosen without it.
      check(___typename != null) { "__typename was not found" }
      var _onStatYellowCard: GetBroadcastQuery.OnStatYellowCard? = null
      // possibleTypes with a single name evaluates to true only when __typename equals that name.
      // For example, __typename statRedCard skips this block and enters the statRedCard block,
      // leaving onStatYellowCard null.
      if (possibleTypes("statYellowCard").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass already consumed the object to its end. rewind() moves the reader back to
        // the start of the buffered object, so the fragment adapter reads again from the first key
        // and stops at the end.
        reader.rewind()
        _onStatYellowCard = OnStatYellowCard.fromJson(reader, customScalarAdapters)
      }
      var _onStatRedCard: GetBroadcastQuery.OnStatRedCard? = null
      if (possibleTypes("statRedCard").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatRedCard = OnStatRedCard.fromJson(reader, customScalarAdapters)
      }
      var _onStatYellowRedCard: GetBroadcastQuery.OnStatYellowRedCard? = null
      if (possibleTypes("statYellowRedCard").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatYellowRedCard = OnStatYellowRedCard.fromJson(reader, customScalarAdapters)
      }
      var _onStatSubstitution: GetBroadcastQuery.OnStatSubstitution? = null
      if (possibleTypes("statSubstitution").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatSubstitution = OnStatSubstitution.fromJson(reader, customScalarAdapters)
      }
      var _onStatPeriodStart: GetBroadcastQuery.OnStatPeriodStart? = null
      if (possibleTypes("statPeriodStart").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatPeriodStart = OnStatPeriodStart.fromJson(reader, customScalarAdapters)
      }
      var _onStatBreakStart: GetBroadcastQuery.OnStatBreakStart? = null
      if (possibleTypes("statBreakStart").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatBreakStart = OnStatBreakStart.fromJson(reader, customScalarAdapters)
      }
      var _onStatScoreChange: GetBroadcastQuery.OnStatScoreChange? = null
      if (possibleTypes("statScoreChange").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatScoreChange = OnStatScoreChange.fromJson(reader, customScalarAdapters)
      }
      var _onStatMatchEnded: GetBroadcastQuery.OnStatMatchEnded? = null
      if (possibleTypes("statMatchEnded").evaluate(customScalarAdapters.adapterContext.variables(), ___typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatMatchEnded = OnStatMatchEnded.fromJson(reader, customScalarAdapters)
      }

      // The blocks run one after another, and each tests a different single type name, so at most
      // one fragment is set for a given __typename. For an event type none of them names, every
      // fragment stays null and only __typename is returned. ___typename!! cannot throw here
      // because of the check above.
      return GetBroadcastQuery.Value(
        __typename = ___typename!!,
        onStatYellowCard = _onStatYellowCard,
        onStatRedCard = _onStatRedCard,
        onStatYellowRedCard = _onStatYellowRedCard,
        onStatSubstitution = _onStatSubstitution,
        onStatPeriodStart = _onStatPeriodStart,
        onStatBreakStart = _onStatBreakStart,
        onStatScoreChange = _onStatScoreChange,
        onStatMatchEnded = _onStatMatchEnded
      )
    }

    /**
     * toJson writes __typename and then the fields of whichever fragment is set directly into the
     * current object, with no key of their own. This keeps the fragment flattened, as it is in the
     * response.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A fragment that was null on read is skipped on write. For a __typename that matched none
      // of the blocks, only __typename is written.
      if (value.onStatYellowCard != null) {
        OnStatYellowCard.toJson(writer, customScalarAdapters, value.onStatYellowCard)
      }
      if (value.onStatRedCard != null) {
        OnStatRedCard.toJson(writer, customScalarAdapters, value.onStatRedCard)
      }
      if (value.onStatYellowRedCard != null) {
        OnStatYellowRedCard.toJson(writer, customScalarAdapters, value.onStatYellowRedCard)
      }
      if (value.onStatSubstitution != null) {
        OnStatSubstitution.toJson(writer, customScalarAdapters, value.onStatSubstitution)
      }
      if (value.onStatPeriodStart != null) {
        OnStatPeriodStart.toJson(writer, customScalarAdapters, value.onStatPeriodStart)
      }
      if (value.onStatBreakStart != null) {
        OnStatBreakStart.toJson(writer, customScalarAdapters, value.onStatBreakStart)
      }
      if (value.onStatScoreChange != null) {
        OnStatScoreChange.toJson(writer, customScalarAdapters, value.onStatScoreChange)
      }
      if (value.onStatMatchEnded != null) {
        OnStatMatchEnded.toJson(writer, customScalarAdapters, value.onStatMatchEnded)
      }
    }
  }

  /**
   * Reads the yellow-card fields from the rewound value object. All three are nullable, so a card
   * event without a player or a team still builds.
   */
  object OnStatYellowCard : Adapter<GetBroadcastQuery.OnStatYellowCard> {
    private val RESPONSE_NAMES: List<String> = listOf("matchTime", "player", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatYellowCard {
      var _matchTime: Int? = null
      var _player: GetBroadcastQuery.Player? = null
      var _team: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // player is a nested object read through Player.obj(), which opens and closes it. A JSON
          // null gives a null player.
          1 -> _player = Player.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatYellowCard(
        matchTime = _matchTime,
        player = _player,
        team = _team
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatYellowCard) {
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("player")
      Player.obj().nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
    }
  }

  /**
   * Player, Player1, Player2, PlayerIn and PlayerOut each read the same single name field. Each
   * one builds its own GetBroadcastQuery class, one per selection, so one adapter cannot be
   * swapped for another.
   */
  object Player : Adapter<GetBroadcastQuery.Player> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Player {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, so a player object without it throws at the !!.
      return GetBroadcastQuery.Player(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Player) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same keys as OnStatYellowCard, but the player becomes a Player1, the class of the red-card
   * selection.
   */
  object OnStatRedCard : Adapter<GetBroadcastQuery.OnStatRedCard> {
    private val RESPONSE_NAMES: List<String> = listOf("matchTime", "player", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatRedCard {
      var _matchTime: Int? = null
      var _player: GetBroadcastQuery.Player1? = null
      var _team: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _player = Player1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatRedCard(
        matchTime = _matchTime,
        player = _player,
        team = _team
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatRedCard) {
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("player")
      Player1.obj().nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
    }
  }

  object Player1 : Adapter<GetBroadcastQuery.Player1> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Player1 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.Player1(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Player1) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same three keys again for the yellow-red card. Here the player is built as a Player2.
   */
  object OnStatYellowRedCard : Adapter<GetBroadcastQuery.OnStatYellowRedCard> {
    private val RESPONSE_NAMES: List<String> = listOf("matchTime", "player", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatYellowRedCard {
      var _matchTime: Int? = null
      var _player: GetBroadcastQuery.Player2? = null
      var _team: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _player = Player2.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatYellowRedCard(
        matchTime = _matchTime,
        player = _player,
        team = _team
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatYellowRedCard) {
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("player")
      Player2.obj().nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
    }
  }

  object Player2 : Adapter<GetBroadcastQuery.Player2> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Player2 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.Player2(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Player2) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * A substitution carries two players, playerIn and playerOut. Each is optional and read with its
   * own adapter, and team is an optional string.
   */
  object OnStatSubstitution : Adapter<GetBroadcastQuery.OnStatSubstitution> {
    private val RESPONSE_NAMES: List<String> = listOf("matchTime", "playerIn", "playerOut", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatSubstitution {
      var _matchTime: Int? = null
      var _playerIn: GetBroadcastQuery.PlayerIn? = null
      var _playerOut: GetBroadcastQuery.PlayerOut? = null
      var _team: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys 1 and 2 lead to different objects. A substitution missing either side keeps that
          // side null rather than throwing.
          0 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerIn = PlayerIn.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _playerOut = PlayerOut.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatSubstitution(
        matchTime = _matchTime,
        playerIn = _playerIn,
        playerOut = _playerOut,
        team = _team
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatSubstitution) {
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("playerIn")
      PlayerIn.obj().nullable().toJson(writer, customScalarAdapters, value.playerIn)
      writer.name("playerOut")
      PlayerOut.obj().nullable().toJson(writer, customScalarAdapters, value.playerOut)
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
    }
  }

  object PlayerIn : Adapter<GetBroadcastQuery.PlayerIn> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.PlayerIn {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.PlayerIn(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.PlayerIn) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object PlayerOut : Adapter<GetBroadcastQuery.PlayerOut> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.PlayerOut {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.PlayerOut(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.PlayerOut) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * This selection asks for nothing beyond __typename, so its adapter reads only __typename again
   * from the rewound object. A non-null onStatPeriodStart serves only to mark which event type the
   * value was.
   */
  object OnStatPeriodStart : Adapter<GetBroadcastQuery.OnStatPeriodStart> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatPeriodStart {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When called from Value, __typename was already found in this same object, so the !! only
      // matters for a call made from anywhere else.
      return GetBroadcastQuery.OnStatPeriodStart(
        __typename = ___typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatPeriodStart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Same pattern as OnStatPeriodStart, for the statBreakStart type.
   */
  object OnStatBreakStart : Adapter<GetBroadcastQuery.OnStatBreakStart> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatBreakStart {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatBreakStart(
        __typename = ___typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatBreakStart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object OnStatScoreChange : Adapter<GetBroadcastQuery.OnStatScoreChange> {
    /**
     * Eight names, indexed 0 to 7 in the when below. For example, the key assist returns 6 and
     * reaches the Assist branch, so the order here must stay in step with the cases.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "homeScore", "awayScore", "matchTime", "typeScore", "goalScorerType", "assist", "goalScorer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatScoreChange {
      var _team: String? = null
      var _homeScore: Int? = null
      var _awayScore: Int? = null
      var _matchTime: Int? = null
      var _typeScore: statMethodScore? = null
      var _goalScorerType: String? = null
      var _assist: GetBroadcastQuery.Assist? = null
      var _goalScorer: GetBroadcastQuery.GoalScorer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // homeScore and awayScore are read with IntAdapter, not the nullable adapter. A JSON
          // null in either does not pass as null.
          1 -> _homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // typeScore goes through statMethodScore_ResponseAdapter, wrapped so that a JSON null
          // gives null.
          4 -> _typeScore = statMethodScore_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _goalScorerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // assist and goalScorer use obj(true) because their own adapters rewind to read the
          // scorer fragment after __typename.
          6 -> _assist = Assist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _goalScorer = GoalScorer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A score change missing homeScore or awayScore throws at the !!, while any other absent key
      // leaves its property null.
      return GetBroadcastQuery.OnStatScoreChange(
        team = _team,
        homeScore = _homeScore!!,
        awayScore = _awayScore!!,
        matchTime = _matchTime,
        typeScore = _typeScore,
        goalScorerType = _goalScorerType,
        assist = _assist,
        goalScorer = _goalScorer
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, so a value that is written and read
     * back lands in the same branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatScoreChange) {
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
      writer.name("homeScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
      writer.name("awayScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("typeScore")
      statMethodScore_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.typeScore)
      writer.name("goalScorerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goalScorerType)
      writer.name("assist")
      Assist.obj(true).nullable().toJson(writer, customScalarAdapters, value.assist)
      writer.name("goalScorer")
      GoalScorer.obj(true).nullable().toJson(writer, customScalarAdapters, value.goalScorer)
    }
  }

  /**
   * Reads __typename and then rewinds to the start of the buffered object so the scorer fragment
   * adapter can read its own fields from it. Both passes consume the whole object.
   */
  object Assist : Adapter<GetBroadcastQuery.Assist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.Assist {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without the rewind, the scorer adapter would start at the end of the object, because the
      // loop above has already skipped every other key.
      reader.rewind()
      val _scorer = ScorerImpl_ResponseAdapter.Scorer.fromJson(reader, customScalarAdapters)

      // Unlike Value, there is no check here; a missing __typename throws at the !!.
      return GetBroadcastQuery.Assist(
        __typename = ___typename!!,
        scorer = _scorer
      )
    }

    /**
     * Mirror of the two-pass read: __typename first, then the scorer fragment's output into the
     * object opened by the caller's wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.Assist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ScorerImpl_ResponseAdapter.Scorer.toJson(writer, customScalarAdapters, value.scorer)
    }
  }

  /**
   * Same two-pass read as Assist, producing a GoalScorer that holds the scorer fragment.
   */
  object GoalScorer : Adapter<GetBroadcastQuery.GoalScorer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.GoalScorer {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Assist, the rewind lets the scorer adapter start again at the first key.
      reader.rewind()
      val _scorer = ScorerImpl_ResponseAdapter.Scorer.fromJson(reader, customScalarAdapters)

      return GetBroadcastQuery.GoalScorer(
        __typename = ___typename!!,
        scorer = _scorer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.GoalScorer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ScorerImpl_ResponseAdapter.Scorer.toJson(writer, customScalarAdapters, value.scorer)
    }
  }

  /**
   * As with period start and break start, only __typename is read. A non-null onStatMatchEnded
   * just records the event's type.
   */
  object OnStatMatchEnded : Adapter<GetBroadcastQuery.OnStatMatchEnded> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery.OnStatMatchEnded {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBroadcastQuery.OnStatMatchEnded(
        __typename = ___typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery.OnStatMatchEnded) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
