/*
 * Converts the TeamStats fragment between Apollo's streaming JSON and Kotlin objects. The
 * TeamStats adapter reads or writes its single "stat" field and hands that nested object to the
 * Stat adapter, which maps twelve nullable integer match counters. Both readers loop over
 * selectName, keep each recognized field in a local variable and build the data class once the
 * loop ends, so absent fields stay null.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TeamStatsImpl_ResponseAdapter {
  public object TeamStats : Adapter<ru.pelrorex.graphql.match.fragment.TeamStats> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "stat",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamStats  {
      var _stat: ru.pelrorex.graphql.match.fragment.TeamStats.Stat? = null
      // selectName gives the index of the next recognized key; any other result, such as the end
      // of the object, leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the Stat adapter's fields, and
          // nullable() turns a JSON null into a null stat.
          0 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without a "stat" key still yields a TeamStats, with stat left null.
      return ru.pelrorex.graphql.match.fragment.TeamStats(
        stat = _stat
      )
    }

    /**
     * Writes only the field's name and value; the surrounding object braces come from whatever
     * adapter wraps this one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamStats) {
      writer.name("stat")
      // A null stat is written as JSON null, so the "stat" key is always present in the output.
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
  }

  public object Stat : Adapter<ru.pelrorex.graphql.match.fragment.TeamStats.Stat> {
    /**
     * Indices follow this order, so "ballPossession" is read by branch 0 and "fouls" by branch 7;
     * inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "ballPossession",
      "shotsOnTarget",
      "shotsOffTarget",
      "shotsBlocked",
      "cornerKicks",
      "penaltyScored",
      "penaltiesMissed",
      "fouls",
      "yellowCards",
      "redCards",
      "substitutions",
      "offsides",
    )

    /**
     * Every counter starts null and stays null if its key never appears; a key that appears twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamStats.Stat  {
      var _ballPossession: Int? = null
      var _shotsOnTarget: Int? = null
      var _shotsOffTarget: Int? = null
      var _shotsBlocked: Int? = null
      var _cornerKicks: Int? = null
      var _penaltyScored: Int? = null
      var _penaltiesMissed: Int? = null
      var _fouls: Int? = null
      var _yellowCards: Int? = null
      var _redCards: Int? = null
      var _substitutions: Int? = null
      var _offsides: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ballPossession = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _shotsOnTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _shotsOffTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shotsBlocked = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _cornerKicks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _penaltyScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _penaltiesMissed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _fouls = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _yellowCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _substitutions = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _offsides = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All counters are nullable, so no field is required and no missing-field check is made
      // before construction.
      return ru.pelrorex.graphql.match.fragment.TeamStats.Stat(
        ballPossession = _ballPossession,
        shotsOnTarget = _shotsOnTarget,
        shotsOffTarget = _shotsOffTarget,
        shotsBlocked = _shotsBlocked,
        cornerKicks = _cornerKicks,
        penaltyScored = _penaltyScored,
        penaltiesMissed = _penaltiesMissed,
        fouls = _fouls,
        yellowCards = _yellowCards,
        redCards = _redCards,
        substitutions = _substitutions,
        offsides = _offsides
      )
    }

    /**
     * Emits all twelve counters in list order, writing null for unset ones, so the output always
     * carries every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamStats.Stat) {
      writer.name("ballPossession")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ballPossession)

      writer.name("shotsOnTarget")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsOnTarget)

      writer.name("shotsOffTarget")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsOffTarget)

      writer.name("shotsBlocked")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsBlocked)

      writer.name("cornerKicks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cornerKicks)

      writer.name("penaltyScored")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltyScored)

      writer.name("penaltiesMissed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltiesMissed)

      writer.name("fouls")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fouls)

      writer.name("yellowCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)

      writer.name("redCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)

      writer.name("substitutions")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.substitutions)

      writer.name("offsides")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsides)
    }
  }
}
