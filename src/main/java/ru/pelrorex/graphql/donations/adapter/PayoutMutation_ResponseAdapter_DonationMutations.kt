package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.PayoutMutation

/**
 * Reads and writes DonationMutations for PayoutMutation. Here payout is required, unlike init in
 * InitDonationMutation.
 */
object `PayoutMutation_ResponseAdapter$DonationMutations` : Adapter<PayoutMutation.DonationMutations> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.DonationMutations {
    var _payout: PayoutMutation.Payout? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // payout is not wrapped in nullable, so a JSON null is not accepted here.
        0 -> _payout = Adapters.obj(`PayoutMutation_ResponseAdapter$Payout`).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If payout is missing, the !! throws a NullPointerException.
    return PayoutMutation.DonationMutations(
      payout = _payout!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.DonationMutations) {
    writer.name("payout")
    Adapters.obj(`PayoutMutation_ResponseAdapter$Payout`).toJson(writer, customScalarAdapters, value.payout)
  }

  /**
   * The order of this list sets the indexes matched in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("payout")
}
