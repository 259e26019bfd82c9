package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.PayoutMutation

/**
 * Reads and writes Payout, which holds one required number, totalAmount.
 */
object `PayoutMutation_ResponseAdapter$Payout` : Adapter<PayoutMutation.Payout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.Payout {
    var _totalAmount: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // DoubleAdapter reads a JSON number, so an integer value such as 100 becomes 100.0.
        0 -> _totalAmount = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If totalAmount is missing, the !! throws before Payout is built.
    return PayoutMutation.Payout(
      totalAmount = _totalAmount!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.Payout) {
    writer.name("totalAmount")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
  }

  /**
   * The order of this list sets the indexes matched in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("totalAmount")
}
