/*
 * Describes a GraphQL subscription named NewNotifications for the Apollo Android runtime. It
 * supplies the minified query text, an empty variable set, and the objects that turn each pushed
 * response into typed Kotlin values and back. On a response, responseFieldMapper builds Data, Data
 * reads the required newNotifications object, and NewNotifications reads its __typename and then
 * hands the same reader to Fragments, which parses the selection through the newNotifications
 * fragment class. Writing runs the other way through nested marshallers, with the type name
 * written before the fragment's fields. The query text and operation name live in companion
 * objects and are shared by every instance.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Uses Data for both the raw and the wrapped result type and plain Operation.Variables for inputs,
 * so wrapData can return its argument unchanged and variables() needs no fields.
 */
class NewNotificationsSubscription : Subscription<NewNotificationsSubscription.Data, NewNotificationsSubscription.Data, Operation.Variables> {

    companion object {

        /**
         * The document holds the subscription plus every fragment it spreads, including nested
         * ones such as getUser inside getComment, because a GraphQL server rejects a document that
         * spreads an undefined fragment. getDocument spreads five type-conditioned fragments, and
         * per GraphQL rules only the one matching the concrete document type contributes fields.
         * Minifying once when the companion loads keeps one compact shared string. Field lists
         * here must stay in step with the fragment classes that parse the response by the field
         * names they declare.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                "subscription NewNotifications {\n" +
                "  newNotifications {\n" +
                "    __typename\n" +
                "    ... newNotifications\n" +
                "  }\n" +
                "}\n" +
                "fragment newNotifications on notification {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  received {\n" +
                "    __typename\n" +
                "    ... getReceivedTime\n" +
                "  }\n" +
                "  unread\n" +
                "  mail {\n" +
                "    __typename\n" +
                "    id\n" +
                "    received {\n" +
                "      __typename\n" +
                "      ... getReceivedTime\n" +
                "    }\n" +
                "    sender {\n" +
                "      __typename\n" +
                "      ... getUser\n" +
                "    }\n" +
                "    readed\n" +
                "    answered\n" +
                "    system\n" +
                "    subject\n" +
                "    body\n" +
                "  }\n" +
                "  comment {\n" +
                "    __typename\n" +
                "    ... getComment\n" +
                "  }\n" +
                "  parentComment {\n" +
                "    __typename\n" +
                "    ... getComment\n" +
                "  }\n" +
                "  subscriber {\n" +
                "    __typename\n" +
                "    ... getUser\n" +
                "  }\n" +
                "  document {\n" +
                "    __typename\n" +
                "    ... getDocument\n" +
                "  }\n" +
                "  chunk {\n" +
                "    __typename\n" +
                "    lastThreeUsers {\n" +
                "      __typename\n" +
                "      ... getUser\n" +
                "    }\n" +
                "    uniqueUsersCount\n" +
                "    read {\n" +
                "      __typename\n" +
                "      ... getNotificationRead\n" +
                "    }\n" +
                "    unread {\n" +
                "      __typename\n" +
                "      ... getNotificationRead\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment getReceivedTime on dateTime {\n" +
                "  __typename\n" +
                "  epoch\n" +
                "  date\n" +
                "  time\n" +
                "}\n" +
                "fragment getComment on comment {\n" +
                "  __typename\n" +
                "  serviceID\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ... getUser\n" +
                "  }\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ... getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    plus\n" +
                "    minus\n" +
                "  }\n" +
                "}\n" +
                "fragment getUser on user {\n" +
                "  __typename\n" +
                "  id\n" +
                "  nick\n" +
                "  url\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    ... getAvatar\n" +
                "  }\n" +
                "  registered {\n" +
                "    __typename\n" +
                "    ... getReceivedTime\n" +
                "  }\n" +
                "  following\n" +
                "}\n" +
                "fragment getAvatar on avatar {\n" +
                "  __typename\n" +
                "  url\n" +
                "  width\n" +
                "  height\n" +
                "  empty\n" +
                "}\n" +
                "fragment getDocument on document {\n" +
                "  __typename\n" +
                "  ...getDocumentNews\n" +
                "  ...getDocumentUserNews\n" +
                "  ...getDocumentPost\n" +
                "  ...getDocumentArticle\n" +
                "  ...getDocumentStatus\n" +
                "}\n" +
                "fragment getDocumentNews on documentNews {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  title\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ... getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ... getPageInfo\n" +
                "  }\n" +
                "  commentsCount\n" +
                "  hot\n" +
                "  section {\n" +
                "    __typename\n" +
                "    ... getSection\n" +
                "  }\n" +
                "  contentOption {\n" +
                "    __typename\n" +
                "    ... getContentOption\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...getAuthor\n" +
                "  }\n" +
                "}\n" +
                "fragment getDocumentUserNews on documentUserNews {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  title\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ...getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ... getPageInfo\n" +
                "  }\n" +
                "  commentsCount\n" +
                "  section {\n" +
                "    __typename\n" +
                "    ... getSection\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...getAuthor\n" +
                "  }\n" +
                "}\n" +
                "fragment getDocumentPost on documentPost {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  title\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ...getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  media\n" +
                "  topImage\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ... getPageInfo\n" +
                "  }\n" +
                "  section {\n" +
                "    __typename\n" +
                "    ... getSection\n" +
                "  }\n" +
                "  commentsCount\n" +
                "  hot\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    ...getRating\n" +
                "  }\n" +
                "  contentOption {\n" +
                "    __typename\n" +
                "    ... getContentOption\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...getAuthor\n" +
                "  }\n" +
                "  blog {\n" +
                "    __typename\n" +
                "    ...getBlog\n" +
                "  }\n" +
                "}\n" +
                "fragment getDocumentArticle on documentArticle {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  title\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ...getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ... getPageInfo\n" +
                "  }\n" +
                "  commentsCount\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    ...getRating\n" +
                "  }\n" +
                "  section {\n" +
                "    __typename\n" +
                "    ... getSection\n" +
                "  }\n" +
                "}\n" +
                "fragment getDocumentStatus on documentStatus {\n" +
                "  __typename\n" +
                "  id\n" +
                "  type\n" +
                "  title\n" +
                "  published {\n" +
                "    __typename\n" +
                "    ...getReceivedTime\n" +
                "  }\n" +
                "  text\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ... getPageInfo\n" +
                "  }\n" +
                "  commentsCount\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    ...getRating\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...getAuthor\n" +
                "  }\n" +
                "}\n" +
                "fragment getPageInfo on pageInfo {\n" +
                "  __typename\n" +
                "  appLinks {\n" +
                "    __typename\n" +
                "    property\n" +
                "    content\n" +
                "  }\n" +
                "  mobileURL\n" +
                "}\n" +
                "fragment getSection on section {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  webname\n" +
                "}\n" +
                "fragment getContentOption on contentOption {\n" +
                "  __typename\n" +
                "  colorCode\n" +
                "  name\n" +
                "  rusName\n" +
                "}\n" +
                "fragment getAuthor on user {\n" +
                "  __typename\n" +
                "  id\n" +
                "  nick\n" +
                "}\n" +
                "fragment getRating on rating {\n" +
                "  __typename\n" +
                "  plus\n" +
                "  minus\n" +
                "  total\n" +
                "}\n" +
                "fragment getBlog on blog {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  webname\n" +
                "  subtitle\n" +
                "}\n" +
                "fragment getNotificationRead on notificationsReadUnread {\n" +
                "  __typename\n" +
                "  ids\n" +
                "  serviceCommentIds\n" +
                "}"
        )

        /**
         * An anonymous OperationName, so name() returns one shared object; its string must match
         * the operation name written at the top of QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "NewNotifications"
            }
        }
    }

    /**
     * Returns a fixed identifier, the same for every instance; nothing in this class derives it
     * from QUERY_DOCUMENT, so editing the query text does not change this string.
     */
    override fun operationId(): String {
        return "a3d45ae1adcd336b7c57004b575aa322e7229027819e5bed251fc1d46357160c"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The library's shared empty variables object is returned, so no per-instance object is built
     * and every instance requests exactly the same data.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Returns its argument as is, including null, because the wrapped type and the raw data type
     * are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Builds a mapper whose lambda passes each response reader to Data's companion invoke, which
     * starts the top-down parse of one pushed event.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * Passes this operation and the caller's flags straight to the library composer, so the body
     * is built from the values the other overrides return; scalarTypeAdapters is forwarded for
     * serializing any custom scalars.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the shared companion instance rather than a new object on each call.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Top-level result holding the single newNotifications object the server pushes for each
     * event.
     */
    class Data(val newNotifications: NewNotifications) : Operation.Data {

        companion object {

            /**
             * One entry: a non-optional object field whose response name and field name are both
             * newNotifications, with no arguments or conditions. invoke and marshaller both index
             * it at 0, so its position must not change.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("newNotifications", "newNotifications", null, false, null)
            )

            /**
             * Reads the object through the nested NewNotifications parser; the !! turns a missing
             * or null newNotifications into a NullPointerException instead of a Data with a null
             * field, matching the non-optional declaration above.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val newNotifications = reader.readObject<NewNotifications>(RESPONSE_FIELDS.get(0)) { reader ->
                    NewNotifications(reader)
                }!!
                return Data(
                        newNotifications = newNotifications
                )
            }
        }

        /**
         * Writes the same field entry and nests the child's marshaller, so marshalling a parsed
         * Data reproduces the field layout it was read from.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS.get(0), newNotifications.marshaller())
            }
        }

        /**
         * Equality rests only on newNotifications, so two Data objects parsed from equal responses
         * compare equal even though they are distinct instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.newNotifications != other.newNotifications) {
                return false
            }
            return true
        }

        /**
         * Uses only the child's hash, keeping it consistent with equals, which compares only that
         * field.
         */
        override fun hashCode(): Int {
            return newNotifications.hashCode()
        }

        override fun toString(): String {
            return "Data(newNotifications=" + newNotifications + ")"
        }
    }

    /**
     * Wrapper for the subscription's root selection: it keeps the concrete GraphQL type name and
     * leaves every other field to the fragment held in fragments.
     */
    class NewNotifications(val __typename: String, val fragments: Fragments) {

        companion object {

            /**
             * invoke and marshaller read and write only the entry at index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): NewNotifications {
                // __typename is read first and must be present; !! throws if the server omits it
                // or sends null.
                val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
                // Fragments gets the same reader, not a child reader, so the fragment parses its
                // fields from this same object level.
                val fragments = Fragments(reader)
                return NewNotifications(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }

        /**
         * Writes __typename and then lets the fragment marshaller write its own fields into the
         * same writer, mirroring how invoke read both from one level.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NewNotifications) {
                return false
            }
            // Compares the type name first and then the fragment, so objects that differ in either
            // one are unequal.
            if (!this.__typename.equals(other.__typename)) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination: for example, a __typename hash of 2 and a
            // fragments hash of 5 give 31 * 2 + 5 = 67, and equal objects always get equal hashes
            // because both parts come from the fields equals compares.
            var result = __typename.hashCode()
            result = 31 * result + this.fragments.hashCode()
            return result
        }

        /**
         * Prints both parts, delegating to the fragments' own toString for the nested content.
         */
        override fun toString(): String {
            return "NewNotifications(__typename=" + this.__typename + ", fragments=" + this.fragments + ")"
        }

        /**
         * Holds the parsed newNotifications fragment, where the fields listed under fragment
         * newNotifications on notification in the query become Kotlin values.
         */
        class Fragments(val newNotifications: ru.pelrorex.apollo.fragment.NewNotifications) {
            companion object {

                /**
                 * A single fragment entry keyed on __typename with no type conditions; invoke
                 * passes it to the reader to hand the current object to the fragment parser.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): NewNotifications.Fragments {
                    // The lambda builds the fragment class from the reader it is given; !! makes a
                    // null fragment result throw, so a Fragments object never holds null.
                    val newNotifications = reader.readFragment<ru.pelrorex.apollo.fragment.NewNotifications>(RESPONSE_FIELDS.get(0)) { reader ->
                        ru.pelrorex.apollo.fragment.NewNotifications(reader)
                    }!!
                    return Fragments(
                            newNotifications = newNotifications
                    )
                }
            }

            /**
             * writeFragment has the fragment marshaller write its fields directly at the current
             * level rather than under a nested field name, matching how readFragment read them.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(this@Fragments.newNotifications.marshaller())
                }
            }

            /**
             * Equality and the hash below depend only on the held fragment, so two Fragments are
             * equal exactly when their fragments compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is NewNotifications.Fragments) {
                    return false
                }
                if (this.newNotifications != other.newNotifications) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return newNotifications.hashCode()
            }

            /**
             * Delegates to the fragment's own toString for the field details.
             */
            override fun toString(): String {
                return "Fragments(newNotifications=" + this.newNotifications + ")"
            }
        }
    }
}
