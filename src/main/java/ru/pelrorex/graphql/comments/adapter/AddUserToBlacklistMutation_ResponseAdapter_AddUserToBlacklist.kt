package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation

/**
 * Reads and writes the result object of the addUserToBlacklist mutation field, which carries only
 * the success flag.
 */
internal object AddUserToBlacklistMutation_ResponseAdapter_AddUserToBlacklist :
    Adapter<AddUserToBlacklistMutation.AddUserToBlacklist> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddUserToBlacklistMutation.AddUserToBlacklist {
        var success: Boolean? = null
        while (true) {
            // selectName returns the index of the next known key, so index 0 is "success"; any
            // other result ends the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without "success" fails here, because the field is non-null in the model.
        return AddUserToBlacklistMutation.AddUserToBlacklist(success!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddUserToBlacklistMutation.AddUserToBlacklist,
    ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
