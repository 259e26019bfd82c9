/*
 * Converts the JSON response of the can-donate check to and from Kotlin models, reading Data, then
 * postQueries, then byID, then the donationsEnabled flag. Each adapter loops over its own field
 * names, builds its model once the loop ends, and writes the same single field back in toJson.
 * byID is the only nullable level, so a null byID yields PostQueries(byID = null), while a missing
 * postQueries or donationsEnabled throws.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.CheckCanDonateQuery

public object CheckCanDonateQuery_ResponseAdapter {
  public object ByID : Adapter<CheckCanDonateQuery.ByID> {
    /**
     * selectName returns 0 for "donationsEnabled", the only name listed here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("donationsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCanDonateQuery.ByID {
      var _donationsEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! fails when "donationsEnabled" never appeared before the loop ended, which leaves
      // _donationsEnabled null.
      return CheckCanDonateQuery.ByID(
        donationsEnabled = _donationsEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckCanDonateQuery.ByID
    ) {
      writer.name("donationsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.donationsEnabled)
    }
  }

  public object Data : Adapter<CheckCanDonateQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCanDonateQuery.Data {
      var _postQueries: CheckCanDonateQuery.PostQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps PostQueries so the nested JSON object is entered and left around its field
          // loop.
          0 -> _postQueries = PostQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckCanDonateQuery.Data(
        postQueries = _postQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckCanDonateQuery.Data
    ) {
      writer.name("postQueries")
      PostQueries.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
  }

  public object PostQueries : Adapter<CheckCanDonateQuery.PostQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("byID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCanDonateQuery.PostQueries {
      var _byID: CheckCanDonateQuery.ByID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"byID": {"donationsEnabled": true}} this yields ByID(donationsEnabled = true);
          // for {"byID": null}, nullable() returns null.
          0 -> _byID = ByID.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckCanDonateQuery.PostQueries(
        byID = _byID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckCanDonateQuery.PostQueries
    ) {
      writer.name("byID")
      // nullable() writes a JSON null when byID is null, so the written value reads back the same
      // way.
      ByID.obj().nullable().toJson(writer, customScalarAdapters, value.byID)
    }
  }
}
