/*
 * Converts the JSON response of UserDonationsShortInfoQuery to and from its models, following the
 * path donationQueries, then userDonations, then two totals. Each nested level goes through obj()
 * without buffering, because no step here rewinds the reader. Reading matches keys by name, so
 * input key order doesn't matter. Writing always emits the keys in the same fixed order.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.UserDonationsShortInfoQuery

object UserDonationsShortInfoQuery_ResponseAdapter {
  object Data : Adapter<UserDonationsShortInfoQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("donationQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDonationsShortInfoQuery.Data {
      var donationQueries: UserDonationsShortInfoQuery.DonationQueries? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object, so DonationQueries.fromJson only sees
          // its names and values.
          0 -> donationQueries = DonationQueries.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when "donationQueries" is absent, so a response without it fails instead of
      // yielding null.
      return UserDonationsShortInfoQuery.Data(
        donationQueries = donationQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsShortInfoQuery.Data
    ) {
      writer.name("donationQueries")
      DonationQueries.obj().toJson(writer, customScalarAdapters,
          value.donationQueries)
    }
  }

  object DonationQueries : Adapter<UserDonationsShortInfoQuery.DonationQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("userDonations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsShortInfoQuery.DonationQueries {
      var userDonations: UserDonationsShortInfoQuery.UserDonations? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userDonations = UserDonations.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserDonationsShortInfoQuery.DonationQueries(
        userDonations = userDonations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsShortInfoQuery.DonationQueries
    ) {
      writer.name("userDonations")
      UserDonations.obj().toJson(writer, customScalarAdapters,
          value.userDonations)
    }
  }

  object UserDonations : Adapter<UserDonationsShortInfoQuery.UserDonations> {
    /**
     * The list positions are the indices selectName returns: 0 means totalOrders, 1 means
     * totalAmount.
     */
    private val RESPONSE_NAMES: List<String> = listOf("totalOrders", "totalAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsShortInfoQuery.UserDonations {
      var totalOrders: Int? = null
      var totalAmount: Double? = null
      while(true) {
        // For {"totalAmount":12.5,"totalOrders":3}, this returns 1, then 0, then a value outside
        // both branches, which breaks the loop with both fields set.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalOrders = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both totals are required; if either key is missing, the matching !! throws.
      return UserDonationsShortInfoQuery.UserDonations(
        totalOrders = totalOrders!!,
        totalAmount = totalAmount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsShortInfoQuery.UserDonations
    ) {
      // The fixed order here means a round trip may reorder keys compared with the input, but both
      // keys are always present.
      writer.name("totalOrders")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalOrders)
      writer.name("totalAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
    }
  }
}
