/*
 * Builds and decodes one GraphQL query that loads a single "online" by id, together with its info
 * and authors and a page of its text notes. The outer class carries the query variables, the
 * minified query text and the operation name. Its nested data classes mirror the response tree
 * Data → TextOnlineQueries → Online → (OnlineInfo → Author, Notes → Pagination and List). Each
 * nested class reads itself from a ResponseReader through a companion invoke and writes itself
 * back through marshaller(), both indexing the same RESPONSE_FIELDS array. Note and author bodies
 * come from the NoteAuthor and TextOnlineNote fragments.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import okio.ByteString

import ru.pelrorex.apollo.fragment.NoteAuthor
import ru.pelrorex.apollo.fragment.TextOnlineNote
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.TextOnlineNoteOrder

/**
 * Data is used both as the raw response type and as the wrapped result type, so wrapData passes it
 * through. The three Input parameters can be left undefined so they are omitted from the request,
 * while id and onlyImportant are always sent.
 */
data class TextOnlineQuery(val id: String, val before: Input<Int?>, val amount: Input<Int?>, val onlyImportant: Boolean, val order: Input<TextOnlineNoteOrder?>) : Query<TextOnlineQuery.Data, TextOnlineQuery.Data, Operation.Variables> {
    /**
     * The field is marked transient, so Java serialization skips it. Because it is declared in the
     * body rather than the constructor, data-class equals, hashCode and copy ignore it, and a
     * copied query builds its own instance that reads the copy's properties.
     */
    @Transient
    private val variables = object : Operation.Variables() {
                            // Writes the variables into the request body. Keys must match the
                            // $-names declared in QUERY_DOCUMENT, since the server binds them by
                            // name.
                            override fun marshaller(): InputFieldMarshaller {
                                return object : InputFieldMarshaller {
                                    override fun marshal(writer: InputFieldWriter) {
                                        // id goes through the custom ID scalar, so it is
                                        // serialized by whatever adapter the ScalarTypeAdapters
                                        // passed to composeRequestBody holds for CustomType.ID.
                                        writer.writeCustom("id",CustomType.ID, id)
                
                                        // An Input whose defined flag is false is left out
                                        // entirely. A defined Input holding null is still written,
                                        // so the key appears with a null value. The same rule
                                        // holds for amount and order.
                                        if (before.defined) {
                                            writer.writeInt("before", before.value)
                                        }
                
                                        if (amount.defined) {
                                            writer.writeInt("amount", amount.value)
                                        }
                
                                        writer.writeBoolean("onlyImportant", onlyImportant)
                
                                        if (order.defined) {
                                            // The enum is sent as its rawValue string, and a
                                            // defined null order writes null.
                                            writer.writeString("order", order.value?.rawValue)
                                        }
                                    }
                                }
                            }

                            // Mirrors the marshaller with the same defined checks. Here order is
                            // stored as the enum object rather than its rawValue, so consumers of
                            // this map see the Kotlin type.
                            override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                                put("id", id)
                
                                if (before.defined) {
                                    put("before", before.value)
                                }
                
                                if (amount.defined) {
                                    put("amount", amount.value)
                                }
                
                                put("onlyImportant", onlyImportant)
                
                                if (order.defined) {
                                    put("order", order.value)
                                }
                            }
                        }

    /**
     * Entry point for decoding: the whole response is built top-down by Data's companion invoke
     * from the root reader.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    /**
     * The same minified text is returned for every instance, and only the variables differ between
     * requests.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to the library composer. autoPersist and withQueryDocument control whether
     * operationId and the query text are included. Variables are serialized through the marshaller
     * above with the given scalar adapters.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
        operation =this ,
        autoPersistQueries = autoPersist,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    
    )

    /**
     * A fixed string, identical for all instances whatever the variables hold.
     */
    override fun operationId(): String =
            "50344c19cb1ff40c8357a7043c0f75f81bdfbcd354b2acc6553129ddea76ec86"

    override fun wrapData(data: Data?): Data? = data

    /**
     * One author of the online. Its fields beyond __typename come entirely from the noteAuthor
     * fragment held in fragments.
     */
    data class Author(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename first and then lets the fragment write its own fields into the same
         * writer, so no nested object is created for the fragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Author.__typename)
                this@Author.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Author {
                // The !! turns a missing __typename into a NullPointerException, which fails the
                // whole response parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The fragment is read from the same reader as the enclosing object, because the
                // fragment fields sit beside __typename in the JSON.
                val fragments =
                        Fragments(reader)

                return Author(
                    __typename = __typename,
                    fragments = fragments
                    
                )
            }

            /**
             * Only index 0 is read or written by this class, and Fragments uses its own array.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    )
        }

        /**
         * Holds the noteAuthor fragment spread inside authors { ... } of the query.
         */
        data class Fragments(val noteAuthor: NoteAuthor) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer ->
                    writer.writeFragment(this@Fragments.noteAuthor.marshaller())
                }
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment is keyed on __typename, and the !! makes a null fragment result
                    // throw instead of producing an Author without author data.
                    val noteAuthor = reader.readFragment(RESPONSE_FIELDS[0]) { NoteAuthor(it)}!!

                    return Fragments(
                        noteAuthor = noteAuthor
                        
                    )
                }

                /**
                 * A single fragment entry keyed on __typename, used only by invoke above.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forFragment("__typename", "__typename", null)
                                    )
            }
        }
    }

    /**
     * Info block of the online. id is declared as the ID custom type but held as a String, and
     * authors keeps the server's order.
     */
    data class OnlineInfo(val __typename: String, val id: String, val title: String, val active: Boolean, val authors: kotlin.collections.List<TextOnlineQuery.Author>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OnlineInfo.__typename)
                // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is
                // built with forCustomType below. Changing that entry's kind would make this cast
                // fail at runtime.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OnlineInfo.id)
                writer.writeString(RESPONSE_FIELDS[2], this@OnlineInfo.title)
                writer.writeBoolean(RESPONSE_FIELDS[3], this@OnlineInfo.active)
                writer.writeList(
                        RESPONSE_FIELDS[4], this@OnlineInfo.authors ) {
                    // Each author is written as a nested object through its own marshaller. A null
                    // list writes nothing inside the list.
                    value, listItemWriter ->  value?.forEach { value -> listItemWriter.writeObject(value.marshaller() ) } 

                } 
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): OnlineInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads ID as String through the scalar adapters. A null id throws because of the
                // !!.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val title = reader.readString(RESPONSE_FIELDS[2])!!
                val active = reader.readBoolean(RESPONSE_FIELDS[3])!!
                // A null authors list throws at the outer !!, and a null element throws in map {
                // it!! }. An empty JSON array gives an empty list.
                val authors = reader.readList<Author>(RESPONSE_FIELDS[4]) {
                    it.readObject<Author> {
                        reader -> Author(reader)
                    }
                    
                }!!.map { it!! }

                return OnlineInfo(
                    __typename = __typename,
                    id = id,
                    title = title,
                    active = active,
                    authors = authors
                    
                )
            }

            /**
             * Order here fixes the indices used by invoke and marshaller: 0 __typename, 1 id, 2
             * title, 3 active, 4 authors. Inserting an entry shifts all later reads.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
                                    , 
                                    ResponseField.forString("title", "title", null, false, null)
                                    , 
                                    ResponseField.forBoolean("active", "active", null, false, null)
                                    , 
                                    ResponseField.forList("authors", "authors", null, false, null)
                                    )
        }
    }

    /**
     * Paging state of the notes page. totalCount is the only nullable field in the whole response
     * tree of this file.
     */
    data class Pagination(val __typename: String, val totalCount: Int?, val endCursor: String, val hasNextPage: Boolean) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Pagination.__typename)
                // writeInt accepts null, so a missing totalCount is written back as null.
                writer.writeInt(RESPONSE_FIELDS[1], this@Pagination.totalCount)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Pagination.endCursor)
                writer.writeBoolean(RESPONSE_FIELDS[3], this@Pagination.hasNextPage)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Pagination {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No !! here, matching the optional flag true on index 1, so a null count is kept
                // rather than thrown.
                val totalCount = reader.readInt(RESPONSE_FIELDS[1])
                // endCursor uses the ID custom type, so the cursor is decoded by the same adapter
                // as other ids.
                val endCursor = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[3])!!

                return Pagination(
                    __typename = __typename,
                    totalCount = totalCount,
                    endCursor = endCursor,
                    hasNextPage = hasNextPage
                    
                )
            }

            /**
             * Indices: 0 __typename, 1 totalCount (optional), 2 endCursor (custom ID), 3
             * hasNextPage.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forInt("totalCount", "totalCount", null, true, null)
                                    , 
                                    ResponseField.forCustomType("endCursor", "endCursor", null, false, CustomType.ID, null)
                                    , 
                                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
                                    )
        }
    }

    /**
     * One note in the page. The name shadows kotlin.collections.List inside TextOnlineQuery, which
     * is why Notes and OnlineInfo spell out the full kotlin.collections.List.
     */
    data class List(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@List.__typename)
                this@List.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): List {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Same pattern as Author: the textOnlineNote fragment is read from the list item's
                // own reader, next to __typename.
                val fragments =
                        Fragments(reader)

                return List(
                    __typename = __typename,
                    fragments = fragments
                    
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    )
        }

        /**
         * Holds the textOnlineNote fragment. That fragment itself spreads noteAuthor, so both
         * fragment definitions must stay in QUERY_DOCUMENT.
         */
        data class Fragments(val textOnlineNote: TextOnlineNote) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer ->
                    writer.writeFragment(this@Fragments.textOnlineNote.marshaller())
                }
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null fragment result throws through the !!, so every list item must carry
                    // the note fields.
                    val textOnlineNote = reader.readFragment(RESPONSE_FIELDS[0]) { TextOnlineNote(it)}!!

                    return Fragments(
                        textOnlineNote = textOnlineNote
                        
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forFragment("__typename", "__typename", null)
                                    )
            }
        }
    }

    /**
     * One page of notes: paging state plus the items. The list type is qualified so it means the
     * library List of this file's List items.
     */
    data class Notes(val __typename: String, val pagination: Pagination, val list: kotlin.collections.List<TextOnlineQuery.List>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Notes.__typename)
                // pagination is written as a nested object through its own marshaller, in the
                // order of RESPONSE_FIELDS.
                writer.writeObject(RESPONSE_FIELDS[1], this@Notes.pagination.marshaller())
                writer.writeList(
                        RESPONSE_FIELDS[2], this@Notes.list ) {
                    value, listItemWriter ->  value?.forEach { value -> listItemWriter.writeObject(value.marshaller() ) } 

                } 
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Notes {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The lambda's reader is the nested object's reader, which shadows the outer one,
                // so Pagination reads its fields relative to the pagination object.
                val pagination = reader.readObject<Pagination>(RESPONSE_FIELDS[1]) { reader -> 

                    Pagination(reader)
                }!!


                // Like authors, a null list or a null item throws. For example, list [a, null]
                // fails at map { it!! } on the second item.
                val list = reader.readList<List>(RESPONSE_FIELDS[2]) {
                    it.readObject<List> {
                        reader -> List(reader)
                    }
                }!!.map { it!! }



                return Notes(
                    __typename = __typename,
                    pagination = pagination,
                    list = list
                    
                )
            }

            /**
             * Indices: 0 __typename, 1 pagination, 2 list, matching the reads and writes above.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forObject("pagination", "pagination", null, false, null)
                                    , 
                                    ResponseField.forList("list", "list", null, false, null)
                                    )
        }
    }

    /**
     * The online itself, holding its info and the requested notes page. Both children are required
     * objects.
     */
    data class Online(val __typename: String, val onlineInfo: OnlineInfo, val notes: Notes) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Online.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@Online.onlineInfo.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], this@Online.notes.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Online {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null onlineInfo throws, so an online without info cannot be built.
                val onlineInfo = reader.readObject<OnlineInfo>(RESPONSE_FIELDS[1]) { reader -> 

                    OnlineInfo(reader)
                }!!



                // The notes object is read with the arguments described on index 2 of
                // RESPONSE_FIELDS.
                val notes = reader.readObject<Notes>(RESPONSE_FIELDS[2]) { reader -> 

                    Notes(reader)
                }!!





                return Online(
                    __typename = __typename,
                    onlineInfo = onlineInfo,
                    notes = notes
                    
                )
            }

            /**
             * The notes arguments map mirrors notes(...) in QUERY_DOCUMENT. The argument limit is
             * bound to the variable amount, before, onlyImportant and order bind to variables of
             * the same names, and withScheduled is the fixed literal "false". Renaming a variable
             * requires changing both this map and the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forObject("onlineInfo", "onlineInfo", null, false, null)
                                    , 
                                    ResponseField.forObject("notes", "notes", mapOf<String, Any>("limit" to mapOf<String, Any>("kind" to "Variable","variableName" to "amount"),"before" to mapOf<String, Any>("kind" to "Variable","variableName" to "before"),"onlyImportant" to mapOf<String, Any>("kind" to "Variable","variableName" to "onlyImportant"),"order" to mapOf<String, Any>("kind" to "Variable","variableName" to "order"),"withScheduled" to "false"), false, null)
                                    )
        }
    }

    /**
     * Root field grouping this query's objects. It takes no arguments itself and only wraps
     * online.
     */
    data class TextOnlineQueries(val __typename: String, val online: Online) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@TextOnlineQueries.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@TextOnlineQueries.online.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): TextOnlineQueries {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val online = reader.readObject<Online>(RESPONSE_FIELDS[1]) { reader -> 

                    Online(reader)
                }!!



                return TextOnlineQueries(
                    __typename = __typename,
                    online = online
                    
                )
            }

            /**
             * online takes its id argument from the id variable, matching online(id: $id) in the
             * query.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forString("__typename", "__typename", null, false, null)
                                    , 
                                    ResponseField.forObject("online", "online", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable","variableName" to "id")), false, null)
                                    )
        }
    }

    /**
     * Response root handed to callers. Its only field is textOnlineQueries, and wrapData returns
     * it unchanged.
     */
    data class Data(val textOnlineQueries: TextOnlineQuery.TextOnlineQueries) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.textOnlineQueries.marshaller())
            }
        }

        companion object {
            /**
             * Starts the top-down parse. Every object below is read through a nested readObject,
             * and any missing required object along the path throws a NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val textOnlineQueries = reader.readObject<TextOnlineQueries>(RESPONSE_FIELDS[0]) { reader -> 

                    TextOnlineQueries(reader)
                }!!



                return Data(
                    textOnlineQueries = textOnlineQueries
                    
                )
            }

            /**
             * A single non-optional root field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                                    ResponseField.forObject("textOnlineQueries", "textOnlineQueries", null, false, null)
                                    )
        }
    }

    companion object {
        /**
         * Minified once when the companion is first used. The text declares the five variables
         * written by the variables marshaller and appends the two fragment definitions that the
         * spreads in the selection need.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """query textOnline(${'$'}id: ID!, ${'$'}before: Int, ${'$'}amount: Int, ${'$'}onlyImportant: Boolean!, ${'$'}order: TextOnlineNoteOrder) {
  textOnlineQueries {
    __typename
    online(id: ${'$'}id) {
      __typename
      onlineInfo {
        __typename
        id
        title
        active
        authors {
          __typename
          ...noteAuthor
        }
      }
      notes(limit: ${'$'}amount, before: ${'$'}before, onlyImportant: ${'$'}onlyImportant, order: ${'$'}order, withScheduled: false) {
        __typename
        pagination {
          __typename
          totalCount
          endCursor
          hasNextPage
        }
        list {
          __typename
          ...textOnlineNote
        }
      }
    }
  }
}
fragment noteAuthor on user {
  __typename
  id
  nick
}
fragment textOnlineNote on TextOnlineNote {
  __typename
  id
  onlineID
  title
  content
  fixed
  important
  publishedAt {
    __typename
    epoch
  }
  author {
    __typename
    ...noteAuthor
  }
}"""
                )

        /**
         * The name returned here, "textOnline", matches the operation name in the query text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "textOnline"
            }
        }
    }
}
