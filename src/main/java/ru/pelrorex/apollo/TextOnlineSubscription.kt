/*
 * Defines a GraphQL subscription, keyed by one id, that delivers changes to notes: a text that
 * names the operation, an action and the note itself. Apollo writes the id through variables() and
 * composeRequestBody, then hands each incoming payload to responseFieldMapper. Parsing runs down
 * the tree Data, TextOnlineNotes, Note, Fragments and TextOnlineNote, each level reading its
 * fields by position from a private RESPONSE_FIELDS array. Each marshaller walks the same tree the
 * other way, so the order of each array must match the indexes used in both directions.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import ru.pelrorex.apollo.fragment.TextOnlineNote
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.TextOnlineNoteAction

@Suppress("NAME_SHADOWING", "unused")
data class TextOnlineSubscription(val id: String) :
    Subscription<TextOnlineSubscription.Data, TextOnlineSubscription.Data, Operation.Variables> {
    /**
     * Constant identifier for the operation; it is the same for every id value.
     */
    override fun operationId(): String =
        "7e91448ebc51652ff5bf9b54cf8b2c68e6d73fb2c9b88770c94ce86e311f6bbc"

    /**
     * Returns the minified text, not the readable OPERATION_DOCUMENT.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Parsing always starts at the root: the lambda passes the reader to Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key "id" must match $id in the document and the variableName in Data's argument
            // map.
            result["id"] = id
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Written as the ID custom scalar, so the registered ID adapter decides its wire form.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The two flags pass straight through; the composer reads the document, id and variables back
     * through this object's own methods.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    data class Data(
        val textOnlineNotes: TextOnlineNotes
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], textOnlineNotes.marshaller())
        }

        companion object {
            /**
             * The argument map binds onlineID to the operation's $id variable instead of a literal
             * value; false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "textOnlineNotes",
                    "textOnlineNotes",
                    mapOf(
                        "onlineID" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * A null root object fails at the !! with a NullPointerException rather than producing
             * a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                Data(
                    textOnlineNotes = readObject(RESPONSE_FIELDS[0]) { reader ->
                        TextOnlineNotes(reader)
                    }!!
                )
            }
        }
    }

    data class TextOnlineNotes(
        val __typename: String,
        val action: TextOnlineNoteAction,
        val note: Note?,
        val noteID: String
    ) {
        /**
         * Writes the fields in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum goes out as its rawValue string, matching the forEnum descriptor read as a
            // string.
            writer.writeString(RESPONSE_FIELDS[1], action.rawValue)
            // A null note is written as a null object.
            writer.writeObject(RESPONSE_FIELDS[2], note?.marshaller())
            // The cast is needed because writeCustom takes a CustomTypeField, and index 3 is the
            // forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, noteID)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("action", "action", null, false, null),
                ResponseField.forObject("note", "note", null, true, null),
                ResponseField.forCustomType("noteID", "noteID", null, false, CustomType.ID, null)
            )

            /**
             * __typename and action are forced non-null, while note may be null. The ID scalar is
             * read through readCustomType and cast to String, so an adapter that yields another
             * type would throw here.
             */
            operator fun invoke(reader: ResponseReader): TextOnlineNotes = with(reader) {
                TextOnlineNotes(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    action = TextOnlineNoteAction.safeValueOf(readString(RESPONSE_FIELDS[1])!!),
                    note = readObject(RESPONSE_FIELDS[2]) { reader ->
                        Note(reader)
                    },
                    noteID = readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as String
                )
            }
        }
    }

    data class Note(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer, so they land on the note object itself
            // rather than under a nested key.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this same reader, matching the document's spread of
             * textOnlineNote inline inside note.
             */
            operator fun invoke(reader: ResponseReader): Note = with(reader) {
                Note(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val textOnlineNote: TextOnlineNote
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(textOnlineNote.marshaller())
            }

            companion object {
                /**
                 * The fragment is read through a __typename-keyed fragment descriptor; a null
                 * result fails at the !! below.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
                    Fragments(
                        textOnlineNote = readFragment(RESPONSE_FIELDS[0]) { reader ->
                            TextOnlineNote(reader)
                        }!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * trimMargin strips each line up to its | marker, and ${'$'} puts a literal $ into the raw
         * string. The text holds the subscription plus the two fragments reached through its
         * spreads.
         */
        private val OPERATION_DOCUMENT: String = """
                |subscription textOnlineSubscription(${'$'}id: ID!) {
                |  textOnlineNotes(onlineID: ${'$'}id) {
                |    __typename
                |    action
                |    note {
                |      __typename
                |      ...textOnlineNote
                |    }
                |    noteID
                |  }
                |}
                |fragment textOnlineNote on TextOnlineNote {
                |  __typename
                |  id
                |  onlineID
                |  title
                |  content
                |  fixed
                |  important
                |  publishedAt {
                |    __typename
                |    epoch
                |  }
                |  author {
                |    __typename
                |    ...noteAuthor
                |  }
                |}
                |fragment noteAuthor on user {
                |  __typename
                |  id
                |  nick
                |}
                """.trimMargin()

        /**
         * Must equal the operation name declared in the subscription text.
         */
        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "textOnlineSubscription"
            }

        /**
         * Minified once, when the companion is initialised, and reused on every queryDocument()
         * call.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DOCUMENT)
    }
}
