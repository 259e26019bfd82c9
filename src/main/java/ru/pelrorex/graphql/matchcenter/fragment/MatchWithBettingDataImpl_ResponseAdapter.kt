/*
 * Reads and writes MatchWithBettingData by passing one JSON object to several fragment adapters.
 * On read, it scans for __typename and then rewinds the reader before each fragment adapter, so
 * each one reads the same object from its start. The odds fragments are read only when the
 * withCoefs or withPromo variables evaluate true. On write, the fragments' fields follow
 * __typename in the same object, and null odds are skipped.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.variable

object MatchWithBettingDataImpl_ResponseAdapter {
  object MatchWithBettingData :
      Adapter<ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData> {
    /**
     * Only __typename is matched here; any other result from selectName ends the scan, since the
     * remaining fields belong to the fragments.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData {
      var __typename: String? = null
      var bettingOddsData: BettingOddsData? = null
      var bettingOddsPromoData: BettingOddsPromoData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding restarts the object, so MatchData sees every field, including those skipped by
      // the loop above.
      reader.rewind()
      val __fragment1 =
          MatchDataImpl_ResponseAdapter.MatchData.fromJson(reader, customScalarAdapters)
      // The condition is taken from the operation variables in the adapter context; when it is
      // false, bettingOddsData stays null.
      if (variable("withCoefs").evaluate(
              customScalarAdapters.adapterContext.variables(), null,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        bettingOddsData =
            BettingOddsDataImpl_ResponseAdapter.BettingOddsData.fromJson(reader,
                customScalarAdapters)
      }

      if (variable("withPromo").evaluate(
              customScalarAdapters.adapterContext.variables(), null,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        bettingOddsPromoData =
            BettingOddsPromoDataImpl_ResponseAdapter.BettingOddsPromoData.fromJson(reader,
                customScalarAdapters)
      }

      // The !! throws if the response had no __typename.
      return ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData(
        __typename = __typename!!,
        matchData = __fragment1,
        bettingOddsData = bettingOddsData,
        bettingOddsPromoData = bettingOddsPromoData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MatchDataImpl_ResponseAdapter.MatchData.toJson(writer, customScalarAdapters,
          value.matchData)

      // A null fragment writes nothing, so its fields are left out of the output object.
      if (value.bettingOddsData != null) {
        BettingOddsDataImpl_ResponseAdapter.BettingOddsData.toJson(writer, customScalarAdapters,
            value.bettingOddsData)
      }

      if (value.bettingOddsPromoData != null) {
        BettingOddsPromoDataImpl_ResponseAdapter.BettingOddsPromoData.toJson(writer,
            customScalarAdapters, value.bettingOddsPromoData)
      }
    }
  }
}
