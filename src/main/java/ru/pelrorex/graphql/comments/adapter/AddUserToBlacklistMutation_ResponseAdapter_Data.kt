package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation

/**
 * Top-level adapter for the mutation data; it expects exactly one root field, commentMutations.
 */
internal object AddUserToBlacklistMutation_ResponseAdapter_Data : Adapter<AddUserToBlacklistMutation.Data> {
    private val RESPONSE_NAMES = listOf("commentMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddUserToBlacklistMutation.Data {
        var commentMutations: AddUserToBlacklistMutation.CommentMutations? = null
        while (true) {
            // The loop ends on the first name selectName cannot match, leaving the reader at the
            // end of the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> commentMutations = AddUserToBlacklistMutation_ResponseAdapter_CommentMutations.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing commentMutations key makes this throw rather than build Data with a null
        // child.
        return AddUserToBlacklistMutation.Data(commentMutations!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddUserToBlacklistMutation.Data,
    ) {
        writer.name("commentMutations")
        AddUserToBlacklistMutation_ResponseAdapter_CommentMutations.obj()
            .toJson(writer, customScalarAdapters, value.commentMutations)
    }
}
