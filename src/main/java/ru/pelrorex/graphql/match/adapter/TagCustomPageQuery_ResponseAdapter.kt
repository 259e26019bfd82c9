/*
 * Turns the JSON of a customPage query response into TagCustomPageQuery.Data and back, with one
 * adapter object per response level. Data reads its single customPage field by handing it to the
 * CustomPage adapter. That adapter is wrapped with obj() so the nested object is entered and left,
 * and with nullable() so a JSON null becomes a null customPage. CustomPage reads name and body in
 * whatever order they arrive. Writing mirrors reading: each field name goes out first, then its
 * value through the same adapter.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.TagCustomPageQuery

object TagCustomPageQuery_ResponseAdapter {

  object Data : Adapter<TagCustomPageQuery.Data> {
    private val RESPONSE_NAMES = listOf("customPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagCustomPageQuery.Data {
      // Stays null if customPage never arrives, so a missing key and an explicit null both give a
      // Data with a null customPage.
      var _customPage: TagCustomPageQuery.CustomPage? = null
      while (true) {
        // Index 0 means customPage; any other result from selectName ends the loop and the Data is
        // built from what was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customPage = CustomPage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TagCustomPageQuery.Data(
        customPage = _customPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagCustomPageQuery.Data
    ) {
      writer.name("customPage")
      CustomPage.obj().nullable().toJson(writer, customScalarAdapters,
          value.customPage)
    }
  }

  object CustomPage : Adapter<TagCustomPageQuery.CustomPage> {
    private val RESPONSE_NAMES = listOf("name", "body")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagCustomPageQuery.CustomPage {
      var _name: String? = null
      var _body: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if it never arrived, _name!! throws NullPointerException, while a
      // missing body simply stays null.
      return TagCustomPageQuery.CustomPage(
        name = _name!!,
        body = _body
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagCustomPageQuery.CustomPage
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    }
  }
}
