/*
 * Converts the JSON response of the donation-status query to and from Kotlin models along the
 * chain Data, donationQueries, checkDonationStatus, status. Each fromJson collects its one field
 * in a loop that stops when selectName returns anything but 0, then builds its model. Each toJson
 * writes that field back. The status value is handed to OrderStatus_ResponseAdapter, so the
 * mapping between JSON and OrderStatus lives there. checkDonationStatus is the only level that may
 * be null.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.CheckDonationStatusQuery
import ru.pelrorex.graphql.type.OrderStatus
import ru.pelrorex.graphql.type.adapter.OrderStatus_ResponseAdapter

public object CheckDonationStatusQuery_ResponseAdapter {
  public object CheckDonationStatus : Adapter<CheckDonationStatusQuery.CheckDonationStatus> {
    /**
     * Index 0 of this list is what case 0 below matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckDonationStatusQuery.CheckDonationStatus {
      var _status: OrderStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // OrderStatus_ResponseAdapter does all of the conversion from the raw status value to
          // OrderStatus.
          0 -> _status = OrderStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the loop ended before "status" was read, so a status object without that field
      // fails the whole response.
      return CheckDonationStatusQuery.CheckDonationStatus(
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckDonationStatusQuery.CheckDonationStatus
    ) {
      writer.name("status")
      OrderStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  public object Data : Adapter<CheckDonationStatusQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("donationQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckDonationStatusQuery.Data {
      var _donationQueries: CheckDonationStatusQuery.DonationQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is required: the !! below throws when "donationQueries" is absent, unlike
          // checkDonationStatus, which is wrapped in nullable().
          0 -> _donationQueries = DonationQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckDonationStatusQuery.Data(
        donationQueries = _donationQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckDonationStatusQuery.Data
    ) {
      writer.name("donationQueries")
      DonationQueries.obj().toJson(writer, customScalarAdapters, value.donationQueries)
    }
  }

  public object DonationQueries : Adapter<CheckDonationStatusQuery.DonationQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("checkDonationStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckDonationStatusQuery.DonationQueries {
      var _checkDonationStatus: CheckDonationStatusQuery.CheckDonationStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"checkDonationStatus": null}, nullable() returns null and the result is
          // DonationQueries(checkDonationStatus = null).
          0 -> _checkDonationStatus =
              CheckDonationStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckDonationStatusQuery.DonationQueries(
        checkDonationStatus = _checkDonationStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckDonationStatusQuery.DonationQueries
    ) {
      writer.name("checkDonationStatus")
      // nullable() writes JSON null when checkDonationStatus is null, matching what fromJson
      // accepts.
      CheckDonationStatus.obj().nullable().toJson(writer, customScalarAdapters,
          value.checkDonationStatus)
    }
  }
}
