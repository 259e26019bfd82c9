package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.type.adapter.statPeriodId_ResponseAdapter
import ru.pelrorex.graphql.type.statPeriodId

/**
 * Adapter for Event; both periodId and value are optional and become null when absent or JSON
 * null.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Event` : Adapter<GetMatchOnlineQuery.Event> {
  private val RESPONSE_NAMES: List<String> = listOf("periodId", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Event {
    var periodId: statPeriodId? = null
    var `value`: GetMatchOnlineQuery.Value? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // periodId goes through the shared statPeriodId adapter in the type package, wrapped to
        // allow null.
        0 -> periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) marks Value as buffered, so its fields can be re-read from the start when it
        // holds fragments.
        1 -> value = `GetMatchOnlineQuery_ResponseAdapter$Value`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMatchOnlineQuery.Event(
      periodId = periodId,
      value = value,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Event) {
    writer.name("periodId")
    statPeriodId_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
    writer.name("value")
    // Written with the same obj(true).nullable() wrapping as on read, so the serialized form
    // matches what fromJson expects.
    `GetMatchOnlineQuery_ResponseAdapter$Value`.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
