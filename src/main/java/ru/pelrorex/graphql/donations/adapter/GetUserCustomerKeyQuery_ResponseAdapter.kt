/*
 * Converts the JSON response of the user customer-key query to and from GetUserCustomerKeyQuery's
 * types. Data requires donationQueries, donationQueries carries an optional userCustomerKey, and
 * that object requires a customerKey string. Each parent reaches its child through obj(), which
 * enters and leaves the child's JSON object, so the child's loop only sees that object's fields.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.GetUserCustomerKeyQuery

object GetUserCustomerKeyQuery_ResponseAdapter {
  object Data : Adapter<GetUserCustomerKeyQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.Data {
      var _donationQueries: GetUserCustomerKeyQuery.DonationQueries? = null
      while (true) {
        // RESPONSE_NAMES is declared at the end of the object, but as an object property it is
        // initialised when the object is first used, before this method can run.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationQueries = GetUserCustomerKeyQuery_ResponseAdapter.DonationQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // donationQueries is required; if it is absent, the !! throws a NullPointerException.
      return GetUserCustomerKeyQuery.Data(
        donationQueries = _donationQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.Data) {
      writer.name("donationQueries")
      GetUserCustomerKeyQuery_ResponseAdapter.DonationQueries.obj().toJson(writer, customScalarAdapters, value.donationQueries)
    }

    private val RESPONSE_NAMES: List<String> = listOf("donationQueries")
  }

  object DonationQueries : Adapter<GetUserCustomerKeyQuery.DonationQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.DonationQueries {
      var _userCustomerKey: GetUserCustomerKeyQuery.UserCustomerKey? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent userCustomerKey both leave the value null, since nothing
          // below forces it to be non-null.
          0 -> _userCustomerKey = GetUserCustomerKeyQuery_ResponseAdapter.UserCustomerKey.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserCustomerKeyQuery.DonationQueries(
        userCustomerKey = _userCustomerKey
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.DonationQueries) {
      writer.name("userCustomerKey")
      // nullable() writes JSON null when there is no key object, and otherwise the nested object
      // with its customerKey.
      GetUserCustomerKeyQuery_ResponseAdapter.UserCustomerKey.obj().nullable().toJson(writer, customScalarAdapters, value.userCustomerKey)
    }

    private val RESPONSE_NAMES: List<String> = listOf("userCustomerKey")
  }

  object UserCustomerKey : Adapter<GetUserCustomerKeyQuery.UserCustomerKey> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.UserCustomerKey {
      var _customerKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerKey = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // customerKey must be present once a userCustomerKey object exists: for {"customerKey":"k"}
      // the result holds "k", and for {} the !! throws.
      return GetUserCustomerKeyQuery.UserCustomerKey(
        customerKey = _customerKey!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.UserCustomerKey) {
      writer.name("customerKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerKey)
    }

    private val RESPONSE_NAMES: List<String> = listOf("customerKey")
  }
}
