/*
 * Defines a GraphQL mutation, built on the Apollo operation API, that adds a user to a blacklist
 * by id and reads back a boolean status. The outer class holds the id, exposes it as request
 * variables, and supplies the minified query text, operation name and a fixed operation id.
 * Apollo's response reader builds Data, which in turn builds the nested AddUserToBlacklist result.
 * Each marshaller writes its fields back out through the same RESPONSE_FIELDS entries it reads
 * with.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType
import okio.ByteString

data class AddUserToBlacklistMutation(val id: String) : Mutation<AddUserToBlacklistMutation.Data, AddUserToBlacklistMutation.Data, Operation.Variables> {
    companion object {
        /**
         * The document declares $id as ID! and passes it to a server argument spelled ID in
         * uppercase, so RESPONSE_FIELDS in Data must use that same argument name.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation addUserToBlacklist(\$id: ID!) {\n  addUserToBlacklist(ID: \$id) {\n    __typename\n    status\n  }\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "addUserToBlacklist"
        }
    }

    /**
     * Being a property in the class body rather than in the constructor, this object is left out
     * of the data class's equals, hashCode and copy. It reads id from the enclosing instance on
     * each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $id variable name in QUERY_DOCUMENT.
            result["id"] = id

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writing the id through CustomType.ID lets whatever scalar adapter is registered for
            // ID serialize the string.
            return InputFieldMarshaller {
                writer->
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    override fun operationId(): String = "4ec7387d070858e4949a4d4279d4c08bfd9d95913a13b0efef02dfa3d38b9333"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader->
            Data(responseReader)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    data class Data (
        val addUserToBlacklist: AddUserToBlacklist
    ) : Operation.Data {
        companion object {
            /**
             * The argument map marks ID as a reference to the variable "id" rather than a literal
             * value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("addUserToBlacklist","addUserToBlacklist",mapOf<String, Any>(
                    "ID" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "id"
                    )
                ),false,null)
            )
            /**
             * The field is declared non-null, and the !! throws a NullPointerException if the
             * response has no addUserToBlacklist object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    addUserToBlacklist= reader.readObject(RESPONSE_FIELDS[0]) { reader->
                        AddUserToBlacklist(reader)
                    }!!
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer->
                writer.writeObject(RESPONSE_FIELDS[0],addUserToBlacklist.marshaller())
            }
        }
    }

    data class AddUserToBlacklist(
        val __typename: String,
        val status: Boolean
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forBoolean("status","status",null,false,null)
            )
            /**
             * Fields are read by array index, so RESPONSE_FIELDS must keep __typename at 0 and
             * status at 1. Either null value throws through !!.
             */
            operator fun invoke(reader: ResponseReader): AddUserToBlacklist {
                return AddUserToBlacklist(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }
        }

        /**
         * Writes __typename and then status, in the same order the fields are read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer->
                writer.writeString(RESPONSE_FIELDS[0],__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1],status)
            }
        }
    }
}
