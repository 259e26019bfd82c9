package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CheckAntihateQuery

/**
 * Top-level adapter for the antihate query; unlike the mutation adapters, its root field may be
 * null.
 */
internal object CheckAntihateQuery_ResponseAdapter_Data : Adapter<CheckAntihateQuery.Data> {
    private val RESPONSE_NAMES = listOf("textMetric")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CheckAntihateQuery.Data {
        var textMetric: CheckAntihateQuery.TextMetric? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null and returns Kotlin null instead of entering the
                // TextMetric object.
                0 -> textMetric = CheckAntihateQuery_ResponseAdapter_TextMetric.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // No assertion here, so Data is built even when textMetric is absent or null.
        return CheckAntihateQuery.Data(textMetric)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckAntihateQuery.Data,
    ) {
        writer.name("textMetric")
        // A null textMetric is written as JSON null under the same key.
        CheckAntihateQuery_ResponseAdapter_TextMetric.obj().nullable()
            .toJson(writer, customScalarAdapters, value.textMetric)
    }
}
