/*
 * Converts the JSON response of the user donations query to and from Kotlin models. Data wraps
 * donationQueries, which holds a required userDonations object and an optional userCard. userCard
 * is read field by field with string and cardType adapters. userDonations mixes its own scalar
 * fields with a DonationsListData fragment read from the same JSON object, so it is wrapped with
 * obj(true), which buffers the object so the reader can rewind and pass over it a second time.
 * Writing follows the same tree and emits every key in a fixed order, whatever order the keys were
 * read in.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.UserDonationsInfoQuery
import ru.pelrorex.graphql.donations.fragment.DonationsListDataImpl_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.cardType_ResponseAdapter
import ru.pelrorex.graphql.type.cardType

object UserDonationsInfoQuery_ResponseAdapter {

  object Data : Adapter<UserDonationsInfoQuery.Data> {

    private val RESPONSE_NAMES: List<String> = listOf("donationQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsInfoQuery.Data {
      var _donationQueries: UserDonationsInfoQuery.DonationQueries? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationQueries = DonationQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserDonationsInfoQuery.Data(
          donationQueries = _donationQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDonationsInfoQuery.Data,
    ) {
      writer.name("donationQueries")
      DonationQueries.obj().toJson(writer, customScalarAdapters, value.donationQueries)
    }
  }

  object DonationQueries : Adapter<UserDonationsInfoQuery.DonationQueries> {

    /**
     * selectName returns 0 for "userDonations" and 1 for "userCard", matching the branches below,
     * so either key lands on the right variable whatever order it arrives in.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userDonations", "userCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsInfoQuery.DonationQueries {
      var _userDonations: UserDonationsInfoQuery.UserDonations? = null
      var _userCard: UserDonationsInfoQuery.UserCard? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object, and the rewind in UserDonations.fromJson relies on that
          // buffered copy to replay the object.
          0 -> _userDonations = UserDonations.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _userCard = UserCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // userDonations must be present and non-null or the !! throws, while userCard stays null
      // when its key is missing or JSON null.
      return UserDonationsInfoQuery.DonationQueries(
          userDonations = _userDonations!!,
          userCard = _userCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDonationsInfoQuery.DonationQueries,
    ) {
      writer.name("userDonations")
      UserDonations.obj(true).toJson(writer, customScalarAdapters, value.userDonations)
      writer.name("userCard")
      UserCard.obj().nullable().toJson(writer, customScalarAdapters, value.userCard)
    }
  }

  object UserCard : Adapter<UserDonationsInfoQuery.UserCard> {

    /**
     * Whatever order the keys arrive in, "pan" maps to 0, "type" to 1 and "expDate" to 2, so
     * "type" goes to cardType_ResponseAdapter and the other two go to StringAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("pan", "type", "expDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsInfoQuery.UserCard {
      var _pan: String? = null
      var _type: cardType? = null
      var _expDate: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pan = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = cardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _expDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three card fields are required, so a userCard object lacking any of them throws at the
      // !! rather than returning a partial card.
      return UserDonationsInfoQuery.UserCard(
          pan = _pan!!,
          type = _type!!,
          expDate = _expDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDonationsInfoQuery.UserCard,
    ) {
      writer.name("pan")
      StringAdapter.toJson(writer, customScalarAdapters, value.pan)
      writer.name("type")
      cardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("expDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.expDate)
    }
  }

  object UserDonations : Adapter<UserDonationsInfoQuery.UserDonations> {

    /**
     * Only these five keys are taken in the first pass, and the fragment's keys are picked up
     * after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "totalAmount", "amount",
        "bankFeeAmount", "canPayout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsInfoQuery.UserDonations {
      var _typename: String? = null
      var _totalAmount: Double? = null
      var _amount: Double? = null
      var _bankFeeAmount: Double? = null
      var _canPayout: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _bankFeeAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _canPayout = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Read the same object again for the fragment's fields
            reader.rewind()
            // The first pass ends when selectName finds no further listed key. After the rewind,
            // the fragment adapter reads the whole object again from its start for its own fields.
            val donationsListData = DonationsListDataImpl_ResponseAdapter.DonationsListData.fromJson(
              reader = reader,
              customScalarAdapters = customScalarAdapters
            )
            // Returning from inside the loop is the only way out of fromJson, and each of the five
            // scalars must have been seen in the first pass or its !! throws.
            return UserDonationsInfoQuery.UserDonations(
              __typename = _typename!!,
              totalAmount = _totalAmount!!,
              amount = _amount!!,
              bankFeeAmount = _bankFeeAmount!!,
              canPayout = _canPayout!!,
              donationsListData = donationsListData
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDonationsInfoQuery.UserDonations,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("totalAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("bankFeeAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.bankFeeAmount)
      writer.name("canPayout")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPayout)
      // The fragment's fields are written straight after canPayout with no name of their own, so
      // they land in the same JSON object as the fields above, mirroring how fromJson reads both
      // from one object.
      DonationsListDataImpl_ResponseAdapter.DonationsListData.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.donationsListData
      )
    }
  }
}
