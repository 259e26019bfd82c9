package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.GetUserCustomerKeyQuery

/**
 * Reads and writes UserCustomerKey, which holds one non-null string, customerKey.
 */
object `GetUserCustomerKeyQuery_ResponseAdapter$UserCustomerKey` : Adapter<GetUserCustomerKeyQuery.UserCustomerKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.UserCustomerKey {
    var _customerKey: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a JSON string here. The field is not wrapped in nullable.
        0 -> _customerKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If customerKey is missing, !! throws, so an object that has a key never holds a null string.
    return GetUserCustomerKeyQuery.UserCustomerKey(
      customerKey = _customerKey!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.UserCustomerKey) {
    writer.name("customerKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.customerKey)
  }

  private val RESPONSE_NAMES: List<String> = listOf("customerKey")
}
