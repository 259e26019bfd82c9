/*
 * Reads and writes the TeamUpdateData fragment, a reduced team record holding scores and card
 * counts. TeamUpdateData hands the nested stat object to Stat through obj().nullable(), sharing
 * the same reader or writer. Both adapters collect fields by name until selectName reports the end
 * of the object, then build the model.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.fragment.TeamUpdateData as TeamUpdateDataModel

public object TeamUpdateDataImpl_ResponseAdapter {
  public object TeamUpdateData : Adapter<TeamUpdateDataModel> {
    /**
     * Indices 0 to 2 of this list select the when branches below, so the list and the branches
     * must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("score", "penaltyScore", "stat")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdateDataModel {
      var _score: Int? = null
      var _penaltyScore: Int? = null
      var _stat: TeamUpdateDataModel.Stat? = null

      // selectName skips keys outside the list and returns -1 at the end of the object, which ends
      // the loop. Example: {"stat":{"redCards":1},"score":3,"penaltyScore":0} gives 2, 0, 1, then
      // -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() outside obj() takes a JSON null stat as null before any object is opened.
          2 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both scores are required, and !! throws if either key was missing. stat stays null when it
      // is absent or null.
      return TeamUpdateDataModel(
        score = _score!!,
        penaltyScore = _penaltyScore!!,
        stat = _stat
      )
    }

    /**
     * Every key is written on every call, with stat as JSON null when the model holds none.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamUpdateDataModel,
    ) {
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)

      writer.name("penaltyScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)

      writer.name("stat")
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
  }

  public object Stat : Adapter<TeamUpdateDataModel.Stat> {
    private val RESPONSE_NAMES: List<String> = listOf("redCards", "yellowRedCards")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdateDataModel.Stat {
      var _redCards: Int? = null
      var _yellowRedCards: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _yellowRedCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing counts stay null, so {} yields Stat(redCards = null, yellowRedCards = null).
      return TeamUpdateDataModel.Stat(
        redCards = _redCards,
        yellowRedCards = _yellowRedCards
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamUpdateDataModel.Stat,
    ) {
      writer.name("redCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)

      writer.name("yellowRedCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowRedCards)
    }
  }
}
