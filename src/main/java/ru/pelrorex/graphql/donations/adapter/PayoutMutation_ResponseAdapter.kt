/*
 * Converts the JSON response of the payout mutation to and from PayoutMutation's types. Data
 * requires donationMutations, which requires payout, which requires a totalAmount number; no level
 * in this chain is wrapped in nullable(). Nested levels are entered through obj(), and a missing
 * key at any level throws at the !! that builds that level.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.PayoutMutation

object PayoutMutation_ResponseAdapter {
  object Data : Adapter<PayoutMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.Data {
      var _donationMutations: PayoutMutation.DonationMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationMutations = PayoutMutation_ResponseAdapter.DonationMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PayoutMutation.Data(
        donationMutations = _donationMutations!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.Data) {
      writer.name("donationMutations")
      PayoutMutation_ResponseAdapter.DonationMutations.obj().toJson(writer, customScalarAdapters, value.donationMutations)
    }

    private val RESPONSE_NAMES: List<String> = listOf("donationMutations")
  }

  object DonationMutations : Adapter<PayoutMutation.DonationMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.DonationMutations {
      var _payout: PayoutMutation.Payout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // payout is read without nullable(), so it must be present as a JSON object.
          0 -> _payout = PayoutMutation_ResponseAdapter.Payout.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PayoutMutation.DonationMutations(
        payout = _payout!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.DonationMutations) {
      writer.name("payout")
      PayoutMutation_ResponseAdapter.Payout.obj().toJson(writer, customScalarAdapters, value.payout)
    }

    private val RESPONSE_NAMES: List<String> = listOf("payout")
  }

  object Payout : Adapter<PayoutMutation.Payout> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.Payout {
      var _totalAmount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads a JSON number: for example, {"totalAmount": 12.5} yields 12.5.
          0 -> _totalAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalAmount throws a NullPointerException at the !! rather than defaulting to
      // zero.
      return PayoutMutation.Payout(
        totalAmount = _totalAmount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.Payout) {
      writer.name("totalAmount")
      // The amount is written back as a JSON number under the same totalAmount key.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
    }

    /**
     * This is declared after the methods, yet it is initialised on first use of the object, before
     * fromJson runs.
     */
    private val RESPONSE_NAMES: List<String> = listOf("totalAmount")
  }
}
