/*
 * Reads and writes the BettingOddsData fragment: a list of betting odds, each pairing a required
 * bookmaker id with an optional line1x2 block of three Double values. BettingOddsData passes each
 * list element to BettingOdd, which hands its two nested objects to Bookmaker and Line1x2. Every
 * fromJson collects matched keys in a selectName loop and builds the model after the object ends,
 * with !! on each required field. None of these adapters rewinds the reader, so plain obj()
 * wrappers without buffering are enough.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsData as BettingOddsDataModel

public object BettingOddsDataImpl_ResponseAdapter {
  public object BettingOddsData : Adapter<BettingOddsDataModel> {
    private val RESPONSE_NAMES: List<String> = listOf("bettingOdds")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsDataModel {
      var _bettingOdds: List<BettingOddsDataModel.BettingOdd>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list must be present and non-null, and so must each element. A missing bettingOdds
          // key makes the !! below throw NullPointerException.
          0 -> _bettingOdds = BettingOdd.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BettingOddsDataModel(
        bettingOdds = _bettingOdds!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsDataModel,
    ) {
      writer.name("bettingOdds")
      BettingOdd.obj().list().toJson(writer, customScalarAdapters, value.bettingOdds)
    }
  }

  public object BettingOdd : Adapter<BettingOddsDataModel.BettingOdd> {
    private val RESPONSE_NAMES: List<String> = listOf("bookmaker", "line1x2")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsDataModel.BettingOdd {
      var _bookmaker: BettingOddsDataModel.Bookmaker? = null
      var _line1x2: BettingOddsDataModel.Line1x2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bookmaker = Bookmaker.obj().fromJson(reader, customScalarAdapters)
          // line1x2 may be JSON null or absent, giving a BettingOdd with line1x2 set to null, but
          // bookmaker has no such allowance.
          1 -> _line1x2 = Line1x2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only bookmaker is checked with !!, so a BettingOdd without it fails the whole list.
      return BettingOddsDataModel.BettingOdd(
        bookmaker = _bookmaker!!,
        line1x2 = _line1x2
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsDataModel.BettingOdd,
    ) {
      writer.name("bookmaker")
      Bookmaker.obj().toJson(writer, customScalarAdapters, value.bookmaker)

      writer.name("line1x2")
      // A null line1x2 is still written, as an explicit JSON null under its key.
      Line1x2.obj().nullable().toJson(writer, customScalarAdapters, value.line1x2)
    }
  }

  public object Bookmaker : Adapter<BettingOddsDataModel.Bookmaker> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsDataModel.Bookmaker {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Bookmaker without id fails with NullPointerException here.
      return BettingOddsDataModel.Bookmaker(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsDataModel.Bookmaker,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Line1x2 : Adapter<BettingOddsDataModel.Line1x2> {
    /**
     * The positions of h, x and a give the branch numbers 0, 1 and 2 below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("h", "x", "a")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsDataModel.Line1x2 {
      var _h: Double? = null
      var _x: Double? = null
      var _a: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // h and a use NullableDoubleAdapter and may be null, while x uses DoubleAdapter and must
          // be a number.
          0 -> _h = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _x = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _a = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"h": null, "x": 3.4, "a": 2.1} yields h = null, x = 3.4 and a = 2.1, while
      // an object with no x key throws at the !!.
      return BettingOddsDataModel.Line1x2(
        h = _h,
        x = _x!!,
        a = _a
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsDataModel.Line1x2,
    ) {
      writer.name("h")
      // A null h or a is written as an explicit JSON null, so all three keys are always present in
      // the output.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.h)

      writer.name("x")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.x)

      writer.name("a")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.a)
    }
  }
}
