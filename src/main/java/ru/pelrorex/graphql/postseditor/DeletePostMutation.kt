/*
 * Models a GraphQL mutation that deletes one post identified by PostID. A client sends the text
 * from document() with the variables that serializeVariables writes. It then parses the reply with
 * adapter() into Data, whose postMutations.delete.status holds the result. Equality, hashing and
 * toString depend only on PostID.
 */
package ru.pelrorex.graphql.postseditor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.postseditor.adapter.DeletePostMutation_ResponseAdapter
import ru.pelrorex.graphql.postseditor.adapter.DeletePostMutation_VariablesAdapter

/**
 * Удаляет пост.
 *
 */
class DeletePostMutation(
    val PostID: String,
) : Mutation<DeletePostMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writing the PostID variable is handed to the variables adapter, which receives this whole
     * instance.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit = DeletePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = DeletePostMutation_ResponseAdapter.Data.obj()

    /**
     * Two instances are equal exactly when their PostID strings match, since PostID is the only
     * state held.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeletePostMutation) {
            return false
        }
        if (PostID != other.PostID) return false
        return true
    }

    override fun hashCode(): Int {
        var result = PostID.hashCode()
        return result
    }

    /**
     * Fixed operation identifier, returned unchanged whatever PostID is.
     */
    override fun id(): String = "d3cafd6a664dd9a3c8dab5fa9b6e332e8d6129c5b775506924a499b7be6813d6"

    override fun name(): String = "deletePost"

    override fun toString(): String = "DeletePostMutation(PostID=$PostID)"

    data class Data(
        val postMutations: PostMutations,
    ) : Mutation.Data

    data class PostMutations(
        val delete: Delete,
    )

    data class Delete(
        /**
         * Результат операции.
         */
        val status: Boolean,
    )

    /**
     * Describes the response root as a field named "data" of object type "Mutation".
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    companion object {
        /**
         * The \$ escape keeps $PostID literal in the Kotlin string, so the server receives a
         * variable reference. PostID is declared ID! there, so it is required.
         */
        val OPERATION_DOCUMENT: String = "mutation deletePost(\$PostID: ID!) { postMutations { delete(id: \$PostID) { status } } }"

    }
}
