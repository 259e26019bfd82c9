/*
 * Defines a GraphQL query for the Apollo client that fetches the tags a user is subscribed to,
 * with a required userID and optional lastID and amount. It also turns the JSON response into
 * nested immutable data classes. Requests go out through variables(), queryDocument() and
 * composeRequestBody(), which passes this object to the library's body composer. Responses come in
 * through responseFieldMapper(), which calls Data.invoke; each nested class's invoke reads its own
 * fields and then calls the invoke of its child classes. Every nested class keeps a private
 * RESPONSE_FIELDS array that both its reader and its marshaller index by position, so the order of
 * that array binds both directions.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import ru.pelrorex.apollo.type.CustomType

/**
 * Equality, hashing and toString use only the three constructor values, so two queries built with
 * the same arguments compare equal and hash alike.
 */
class UserTagsSubscriptionsQuery(
    val userID: String,
    val lastID: Input<String>,
    val amount: Input<Int>
) : Query<UserTagsSubscriptionsQuery.Data, UserTagsSubscriptionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // userID is always written, as the ID custom scalar, because it is non-optional in the
            // query document.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("userID", CustomType.ID, userID)
                // An undefined Input is skipped entirely, while a defined Input whose value is
                // null is still written. The two cases therefore reach the server differently.
                if (lastID.defined) {
                    writer.writeCustom("lastID", CustomType.ID, lastID.value)
                }
                if (amount.defined) {
                    // amount is written as a plain Int, not a custom scalar, matching its Int type
                    // in the query document.
                    writer.writeInt("amount", amount.value)
                }
            }
        }

        // These presence rules must match marshaller() exactly. For example, userID "u1", an
        // undefined lastID and amount defined as 20 give the map {userID=u1, amount=20} with no
        // lastID key.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["userID"] = userID
            if (lastID.defined) {
                result["lastID"] = lastID.value
            }
            if (amount.defined) {
                result["amount"] = amount.value
            }
            return result
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is used for both the response and the wrapped type parameter, so no conversion is
     * needed and the parsed value is returned as is.
     */
    override fun wrapData(data: Data?): UserTagsSubscriptionsQuery.Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<UserTagsSubscriptionsQuery.Data> {
            // Entry point for parsing. Every read below starts here and descends through Data,
            // UserSubscribedToTags, Tag, then Sport and Images.
            return ResponseFieldMapper { reader -> Data.invoke(reader) }
        }
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // All three flags and the scalar adapters are passed through unchanged, with this
        // operation supplying the id, document, name and variables.
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters
        )
    }

    /**
     * The three values are compared in declaration order, so the first mismatch returns false
     * without checking the rest.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is UserTagsSubscriptionsQuery) {
            return false
        }
        if (userID != o.userID) {
            return false
        }
        if (lastID != o.lastID) {
            return false
        }
        if (amount != o.amount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For hashes h, a and b of userID, lastID and amount, the result is (h*31 + a)*31 + b. Int
        // overflow wraps silently, which is acceptable for a hash.
        var result: Int = userID.hashCode()
        result *= 31
        result += lastID.hashCode()
        result *= 31
        result += amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserTagsSubscriptionsQuery(userID=$userID, lastID=$lastID, amount=$amount)"
    }

    /**
     * Both fields are non-null. A response missing either one fails in invoke with a
     * NullPointerException from the !! operator.
     */
    data class Sport(
        val __typename: String,
     val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                    // The cast holds only because index 1 of RESPONSE_FIELDS was built with
                    // forCustomType. Reordering the array would make this a ClassCastException.
                    writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, this.id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
                )
            /**
             * Fields are read by array index. For that reason the array order, not the field
             * names, decides which value fills which property.
             */
            operator fun invoke(reader: ResponseReader): Sport {
                return Sport(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    /**
     * Only __typename is required here. Both logo fields may be null.
     */
    data class Images(
        val __typename: String,
     val logo: String?,
     val bigLogo: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                    writer.writeString(RESPONSE_FIELDS.get(1), this.logo)
                    writer.writeString(RESPONSE_FIELDS.get(2), this.bigLogo)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("logo", "logo", null, true, null),
                    ResponseField.forString("bigLogo", "bigLogo", null, true, null)
                )
            /**
             * logo and bigLogo are read without !!, so a null or absent value passes through as
             * null rather than throwing.
             */
            operator fun invoke(reader: ResponseReader): Images {
                return Images(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    logo = reader.readString(RESPONSE_FIELDS.get(1)),
                    bigLogo = reader.readString(RESPONSE_FIELDS.get(2))
                )
            }
        }
    }

    /**
     * sport is the only nullable nested object. images, name and subscribersAmount are required
     * and throw on null when parsed.
     */
    data class Tag(
        val __typename: String,
     val id: String,
     val sport: Sport?,
     val name: String,
     val subscribersAmount: Int,
     val images: Images
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                    writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, this.id)
                    // When sport is null, writeObject gets a null marshaller rather than skipping
                    // the field.
                    writer.writeObject(RESPONSE_FIELDS.get(2), this.sport?.marshaller())
                    writer.writeString(RESPONSE_FIELDS.get(3), this.name)
                    writer.writeInt(RESPONSE_FIELDS.get(4), this.subscribersAmount)
                    writer.writeObject(RESPONSE_FIELDS.get(5), this.images.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument of each entry is the optional flag: true only for sport, false
             * for every other field. It matches the nullability of the constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forObject(
                        "sport",
                        "sport",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forInt("subscribersAmount", "subscribersAmount", null, false, null),
                    ResponseField.forObject(
                        "images",
                        "images",
                        null,
                        false,
                        null
                    )
                )
            operator fun invoke(reader: ResponseReader): Tag {
                return Tag(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
                    sport = reader.readObject<Sport>(RESPONSE_FIELDS.get(2)) { reader ->
                            Sport(reader)
                        },
                    name = reader.readString(RESPONSE_FIELDS.get(3))!!,
                    subscribersAmount = reader.readInt(RESPONSE_FIELDS.get(4))!!,
                    images = reader.readObject<Images>(RESPONSE_FIELDS.get(5)) { reader ->
                            Images(reader)
                        }!!
                )
            }
        }
    }

    /**
     * lastId is read as the same ID custom scalar as the lastID variable, next to the hasMore flag
     * and the tag list.
     */
    data class UserSubscribedToTags(
        val __typename: String,
     val lastId: String,
     val hasMore: Boolean,
     val tags: List<Tag>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                    writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, this.lastId)
                    writer.writeBoolean(RESPONSE_FIELDS.get(2), this.hasMore)
                    // values?.forEach writes nothing for a null list. The tags property is
                    // non-null, though, so the list here is always present, and it may be empty.
                    writer.writeList(RESPONSE_FIELDS.get(3), this.tags) { values, listItemWriter ->
                            values?.forEach { tag ->
                                listItemWriter.writeObject(tag.marshaller())
                            }
                        }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("lastId", "lastId", null, false, CustomType.ID, null),
                    ResponseField.forBoolean("hasMore", "hasMore", null, false, null),
                    ResponseField.forList("tags", "tags", null, false, null)
                )
            operator fun invoke(reader: ResponseReader): UserSubscribedToTags {
                return UserSubscribedToTags(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    lastId = reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
                    hasMore = reader.readBoolean(RESPONSE_FIELDS.get(2))!!,
                    tags = reader.readList<Tag>(RESPONSE_FIELDS.get(3)) { reader ->
                            reader.readObject<Tag> { reader ->
                                Tag(reader)
                            }
                        }!!.map { it!! }
                )
            }
        }
    }

    data class Data(
        val userSubscribedToTags: UserSubscribedToTags
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS.get(0), this.userSubscribedToTags.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map marks userID, amount and lastID as references to the operation
             * variables of the same name, not literal values. They must stay in step with the
             * names used in variables() and in the query document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forObject(
                        "userSubscribedToTags",
                        "userSubscribedToTags",
                        mapOf<String, Any>(
                            "userID" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "userID"
                            ), "amount" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "amount"
                            ), "lastID" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "lastID"
                            )
                        ),
                        false,
                        null
                    )
                )
            /**
             * The root field is required, so a response whose data lacks userSubscribedToTags
             * fails here rather than producing a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    userSubscribedToTags = reader.readObject<UserSubscribedToTags>(RESPONSE_FIELDS.get(0)) { reader ->
                            UserSubscribedToTags(reader)
                        }!!
                )
            }
        }
    }

    companion object {
        /**
         * A fixed identifier that operationId() returns unchanged, reaching the request composer
         * through this object.
         */
        private const val OPERATION_ID: String = "2d772b929bd8a004c54da9f33da4850b9a26358c0392d7f50559070f8f1eed5b"
        /**
         * The document is minified once, when the companion initializes. The escaped dollar signs
         * keep Kotlin from treating the variable names as string templates. Its selection set must
         * match every RESPONSE_FIELDS array above, field for field.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query userTagsSubscriptions(\$userID: ID!, \$lastID: ID, \$amount: Int) {\n  userSubscribedToTags(userID: \$userID, amount: \$amount, lastID: \$lastID) {\n    __typename\n    lastId\n    hasMore\n    tags {\n      __typename\n      id\n      sport {\n        __typename\n        id\n      }\n      name\n      subscribersAmount\n      images {\n        __typename\n        logo\n        bigLogo\n      }\n    }\n  }\n}")
        /**
         * A single shared instance is returned by name() for every query object.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "userTagsSubscriptions"
            }
        }
    }
}
