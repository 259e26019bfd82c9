package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation

/**
 * Reads the commentMutations object, delegating its single nested field to the AddUserToBlacklist
 * adapter.
 */
internal object AddUserToBlacklistMutation_ResponseAdapter_CommentMutations :
    Adapter<AddUserToBlacklistMutation.CommentMutations> {
    private val RESPONSE_NAMES = listOf("addUserToBlacklist")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddUserToBlacklistMutation.CommentMutations {
        var addUserToBlacklist: AddUserToBlacklistMutation.AddUserToBlacklist? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps the nested adapter so it opens and closes the inner JSON object
                // around the field read.
                0 -> addUserToBlacklist = AddUserToBlacklistMutation_ResponseAdapter_AddUserToBlacklist.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the nested field is absent the non-null assertion throws, so a partial response never
        // yields a model.
        return AddUserToBlacklistMutation.CommentMutations(addUserToBlacklist!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddUserToBlacklistMutation.CommentMutations,
    ) {
        // toJson writes the same key the reader expects, so a written value reads back through
        // fromJson.
        writer.name("addUserToBlacklist")
        AddUserToBlacklistMutation_ResponseAdapter_AddUserToBlacklist.obj()
            .toJson(writer, customScalarAdapters, value.addUserToBlacklist)
    }
}
