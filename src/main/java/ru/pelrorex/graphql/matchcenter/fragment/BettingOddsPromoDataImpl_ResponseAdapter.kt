/*
 * Reads and writes the BettingOddsPromoData fragment, which has the same bettingOdds, bookmaker
 * and line1x2 nesting as BettingOddsData but selects different fields. Here the bookmaker carries
 * nine required strings and line1x2 carries url and broadcastUrl. BettingOddsPromoData passes each
 * list entry to BettingOdd, which passes its two nested objects to Bookmaker and Line1x2. Each
 * fromJson collects keys in a selectName loop and then builds the model, so a missing required key
 * fails the whole parse with NullPointerException. toJson writes every field in RESPONSE_NAMES
 * order.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoData as BettingOddsPromoDataModel

public object BettingOddsPromoDataImpl_ResponseAdapter {
  public object BettingOddsPromoData : Adapter<BettingOddsPromoDataModel> {
    private val RESPONSE_NAMES: List<String> = listOf("bettingOdds")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsPromoDataModel {
      var _bettingOdds: List<BettingOddsPromoDataModel.BettingOdd>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each element are non-null, and an absent bettingOdds key fails at the !!
          // below.
          0 -> _bettingOdds = BettingOdd.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BettingOddsPromoDataModel(
        bettingOdds = _bettingOdds!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsPromoDataModel,
    ) {
      writer.name("bettingOdds")
      BettingOdd.obj().list().toJson(writer, customScalarAdapters, value.bettingOdds)
    }
  }

  /**
   * This adapter produces BettingOddsPromoDataModel.BettingOdd, a separate type from
   * BettingOddsDataModel.BettingOdd, so changes to one fragment's adapters do not carry over to
   * the other.
   */
  public object BettingOdd : Adapter<BettingOddsPromoDataModel.BettingOdd> {
    private val RESPONSE_NAMES: List<String> = listOf("bookmaker", "line1x2")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsPromoDataModel.BettingOdd {
      var _bookmaker: BettingOddsPromoDataModel.Bookmaker? = null
      var _line1x2: BettingOddsPromoDataModel.Line1x2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bookmaker = Bookmaker.obj().fromJson(reader, customScalarAdapters)
          // line1x2 may be JSON null or absent, and then the model has no url pair at all, while
          // bookmaker must be present.
          1 -> _line1x2 = Line1x2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BettingOddsPromoDataModel.BettingOdd(
        bookmaker = _bookmaker!!,
        line1x2 = _line1x2
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsPromoDataModel.BettingOdd,
    ) {
      writer.name("bookmaker")
      Bookmaker.obj().toJson(writer, customScalarAdapters, value.bookmaker)

      writer.name("line1x2")
      // A null line1x2 is written as an explicit JSON null under its key.
      Line1x2.obj().nullable().toJson(writer, customScalarAdapters, value.line1x2)
    }
  }

  public object Bookmaker : Adapter<BettingOddsPromoDataModel.Bookmaker> {
    /**
     * All nine keys are required Strings, and each one's position here must match its when branch
     * from 0 to 8.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "cta", "coefsUtm", "bonusUtm", "bonusIcon", "broadcastUtm", "primaryColor", "secondaryColor", "logoUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsPromoDataModel.Bookmaker {
      var _id: String? = null
      var _cta: String? = null
      var _coefsUtm: String? = null
      var _bonusUtm: String? = null
      var _bonusIcon: String? = null
      var _broadcastUtm: String? = null
      var _primaryColor: String? = null
      var _secondaryColor: String? = null
      var _logoUrl: String? = null

      // Keys may arrive in any order, and each match is stored in the local variable with the same
      // index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cta = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _coefsUtm = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _bonusUtm = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _bonusIcon = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _broadcastUtm = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _primaryColor = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _secondaryColor = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _logoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any of the nine keys never appeared, its !! throws NullPointerException and no
      // Bookmaker is built.
      return BettingOddsPromoDataModel.Bookmaker(
        id = _id!!,
        cta = _cta!!,
        coefsUtm = _coefsUtm!!,
        bonusUtm = _bonusUtm!!,
        bonusIcon = _bonusIcon!!,
        broadcastUtm = _broadcastUtm!!,
        primaryColor = _primaryColor!!,
        secondaryColor = _secondaryColor!!,
        logoUrl = _logoUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsPromoDataModel.Bookmaker,
    ) {
      // Writes the nine fields in the same order as RESPONSE_NAMES, each as a non-null string.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("cta")
      StringAdapter.toJson(writer, customScalarAdapters, value.cta)

      writer.name("coefsUtm")
      StringAdapter.toJson(writer, customScalarAdapters, value.coefsUtm)

      writer.name("bonusUtm")
      StringAdapter.toJson(writer, customScalarAdapters, value.bonusUtm)

      writer.name("bonusIcon")
      StringAdapter.toJson(writer, customScalarAdapters, value.bonusIcon)

      writer.name("broadcastUtm")
      StringAdapter.toJson(writer, customScalarAdapters, value.broadcastUtm)

      writer.name("primaryColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.primaryColor)

      writer.name("secondaryColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor)

      writer.name("logoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  public object Line1x2 : Adapter<BettingOddsPromoDataModel.Line1x2> {
    /**
     * Both keys are required, unlike line1x2 itself, which BettingOdd accepts as null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url", "broadcastUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BettingOddsPromoDataModel.Line1x2 {
      var _url: String? = null
      var _broadcastUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _broadcastUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, an object with url but no broadcastUrl fails at broadcastUrl!! with
      // NullPointerException.
      return BettingOddsPromoDataModel.Line1x2(
        url = _url!!,
        broadcastUrl = _broadcastUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BettingOddsPromoDataModel.Line1x2,
    ) {
      // Writes both strings in the order that fromJson lists them.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("broadcastUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.broadcastUrl)
    }
  }
}
