/*
 * Converts the JSON response of UserDonationsQuery to and from its model objects, following the
 * path Data, then donationQueries, then userDonations. The UserDonations level takes __typename
 * itself and leaves the rest of the object to the DonationsListData fragment adapter. Every nested
 * level is wrapped with obj(), which opens and closes the JSON object around that adapter's name
 * loop. Only the userDonations level uses obj(true), which buffers its object so the reader can be
 * rewound and read a second time.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.UserDonationsQuery
import ru.pelrorex.graphql.donations.fragment.DonationsListDataImpl_ResponseAdapter

object UserDonationsQuery_ResponseAdapter {
  object Data : Adapter<UserDonationsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("donationQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDonationsQuery.Data {
      var donationQueries: UserDonationsQuery.DonationQueries? = null
      while(true) {
        // Index 0 is "donationQueries"; any other result ends the loop, so reading stops once the
        // object has no listed name left.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> donationQueries = DonationQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "donationQueries" never appeared, which makes the field required.
      return UserDonationsQuery.Data(
        donationQueries = donationQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsQuery.Data
    ) {
      writer.name("donationQueries")
      DonationQueries.obj().toJson(writer, customScalarAdapters, value.donationQueries)
    }
  }

  object DonationQueries : Adapter<UserDonationsQuery.DonationQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("userDonations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsQuery.DonationQueries {
      var userDonations: UserDonationsQuery.UserDonations? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole userDonations object, and UserDonations.fromJson relies on
          // that buffer when it calls reader.rewind().
          0 -> userDonations = UserDonations.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDonationsQuery.DonationQueries(
        userDonations = userDonations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsQuery.DonationQueries
    ) {
      writer.name("userDonations")
      UserDonations.obj(true).toJson(writer, customScalarAdapters, value.userDonations)
    }
  }

  object UserDonations : Adapter<UserDonationsQuery.UserDonations> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDonationsQuery.UserDonations {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so start over from its beginning
      reader.rewind()
      // After the rewind, the fragment adapter walks the buffered object again from its first key
      // and picks out its own fields. Its result is stored next to the __typename read above.
      val donationsListData = DonationsListDataImpl_ResponseAdapter.DonationsListData.fromJson(reader,
          customScalarAdapters)
      return UserDonationsQuery.UserDonations(
        __typename = __typename!!,
        donationsListData = donationsListData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDonationsQuery.UserDonations
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call. The fragment adapter writes its fields into the same
      // JSON object right after __typename, so the output stays one flat object, matching what
      // fromJson reads.
      DonationsListDataImpl_ResponseAdapter.DonationsListData.toJson(writer,
          customScalarAdapters, value.donationsListData)
    }
  }
}
