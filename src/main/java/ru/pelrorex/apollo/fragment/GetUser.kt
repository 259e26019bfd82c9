/*
 * Maps a user record between an Apollo GraphQL response and Kotlin objects, in both directions.
 * The companion invoke reads seven fields through a ResponseReader, using the descriptors in
 * RESPONSE_FIELDS. For the two nested objects, Avatar and Registered, it reads each one's
 * __typename and then hands the same reader to a Fragments wrapper, which parses a GetAvatar or
 * GetReceivedTime fragment. marshaller walks the same path in reverse, writing each value against
 * the descriptor it was read with. Equality, hashing and toString are value based over every
 * property, down through the nested types.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * All seven properties are non-null, and invoke enforces this with !!, so a null or missing field
 * in the response fails with NullPointerException instead of yielding a partial object.
 */
class GetUser(val __typename: String, val id: String, val nick: String, val url: String, val avatar: Avatar, val registered: Registered, val following: Boolean) {
    fun marshaller(): ResponseFieldMarshaller {
        // Each write uses the same RESPONSE_FIELDS index that invoke reads from, so the two stay
        // paired; reordering the array without changing both sides would attach values to the
        // wrong field names.
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The id descriptor is built with forCustomType, so this cast holds; writeCustom needs
            // a CustomTypeField to find the adapter for CustomType.ID.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], nick)
            writer.writeString(RESPONSE_FIELDS[3], url)
            // Nested objects are written through their own marshallers, which also write their
            // fragment fields.
            writer.writeObject(RESPONSE_FIELDS[4], avatar.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], registered.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[6], following)
        }
    }

    /**
     * Compares every property; avatar and registered defer to their nested equals, which in turn
     * compare the wrapped fragments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUser) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (nick != other.nick) return false
        if (url != other.url) return false
        if (avatar != other.avatar) return false
        if (registered != other.registered) return false
        if (following != other.following) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, so equal objects get equal hashes, and Int
     * overflow wraps silently. following adds 1 or 0: a running result of 2 becomes 63 when true
     * and 62 when false.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + nick.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + registered.hashCode()
        result = 31 * result + (if (following) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GetUser(__typename=$__typename, id=$id, nick=$nick, url=$url, avatar=$avatar, registered=$registered, following=$following)"
    }

    companion object {
        /**
         * Array order fixes the indexes shared by marshaller and invoke; each descriptor passes
         * false as its optional flag.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("nick", "nick", null, false, null), ResponseField.forString("url", "url", null, false, null), ResponseField.forObject("avatar", "avatar", null, false, null), ResponseField.forObject("registered", "registered", null, false, null), ResponseField.forBoolean("following", "following", null, false, null))

        /**
         * Builds a GetUser from the reader's current object; any null read aborts the whole parse
         * through !!. The readObject lambdas get a reader scoped to the avatar or registered
         * object.
         */
        operator fun invoke(reader: ResponseReader): GetUser {
            return GetUser(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader -> Avatar(reader) }!!,
                    reader.readObject<Registered>(RESPONSE_FIELDS[5]) { reader -> Registered(reader) }!!,
                    reader.readBoolean(RESPONSE_FIELDS[6])!!)
        }
    }

    /**
     * Wraps the nested avatar object: its __typename plus the fragment data parsed from that same
     * object.
     */
    class Avatar(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's fields go into the same writer after __typename, so they sit
                // beside it in one object rather than under a child key.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Avatar) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Avatar(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Fragments receives the reader still positioned on the avatar object, so the fragment
             * is parsed from that object's own fields once __typename has been read.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                return Avatar(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments(reader))
            }
        }

        /**
         * Carries only the GetAvatar fragment parsed from the enclosing avatar object.
         */
        class Fragments(val getAvatar: GetAvatar) {
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment writes the fragment marshaller's output inline into the enclosing
                // writer.
                return ResponseFieldMarshaller { writer: ResponseWriter -> writer.writeFragment(getAvatar.marshaller()) }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (getAvatar != other.getAvatar) return false
                return true
            }

            override fun hashCode(): Int {
                return getAvatar.hashCode()
            }

            override fun toString(): String {
                return "Fragments(getAvatar=$getAvatar)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment gets the single descriptor and a lambda that builds GetAvatar from
                 * the reader; a null result becomes NullPointerException through !!, so every
                 * avatar must carry this fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            reader.readFragment<GetAvatar>(RESPONSE_FIELDS[0]) { reader -> GetAvatar(reader) }!!)
                }
            }
        }
    }

    /**
     * Same shape as Avatar, but the object it wraps carries a GetReceivedTime fragment.
     */
    class Registered(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As in Avatar, the fragment's fields are written inline after __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Registered) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Registered(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * The same reader, positioned on the registered object, passes to Fragments after
             * __typename has been read.
             */
            operator fun invoke(reader: ResponseReader): Registered {
                return Registered(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments(reader))
            }
        }

        /**
         * Carries only the GetReceivedTime fragment parsed from the enclosing registered object.
         */
        class Fragments(val getReceivedTime: GetReceivedTime) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter -> writer.writeFragment(getReceivedTime.marshaller()) }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (getReceivedTime != other.getReceivedTime) return false
                return true
            }

            override fun hashCode(): Int {
                // The hash is just the fragment's hash, matching equals, which compares only that
                // fragment.
                return getReceivedTime.hashCode()
            }

            override fun toString(): String {
                return "Fragments(getReceivedTime=$getReceivedTime)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * A null from readFragment throws through !!, so a registered object without this
                 * fragment fails the whole GetUser parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) { reader -> GetReceivedTime(reader) }!!)
                }
            }
        }
    }
}
