/*
 * Converts a comment fragment between Apollo response readers and writers and typed Kotlin
 * objects. Each class pairs a companion `invoke(reader)` that reads values by index from its
 * `RESPONSE_FIELDS` array with a `marshaller()` that writes them back through the same indices.
 * `Author` and `Published` keep only `__typename` and pass everything else to a nested `Fragments`
 * holder, which delegates to `GetUser` or `GetReceivedTime`. Every field is non-null, so each read
 * ends in `!!`.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * Holds one comment as read from a response: its type name, its ID, its author, its publish time,
 * its text and its rating.
 */
data class GetComment(
        val __typename: String,
        val serviceID: String,
        val author: Author,
        val published: Published,
        val text: String,
        val rating: Rating
) {
    /**
     * Returns a marshaller that writes the comment back in the same index order that `invoke`
     * reads it in, with each nested object serialized by its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds only because index 1 is built with `forCustomType`; if the array is
            // reordered, it throws `ClassCastException` at runtime.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, serviceID)
            writer.writeObject(RESPONSE_FIELDS[2], author.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], published.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], text)
            writer.writeObject(RESPONSE_FIELDS[5], rating.marshaller())
        }
    }

    /**
     * Keeps the author's `__typename` and leaves the user fields to the `GetUser` fragment held in
     * `fragments`.
     */
    data class Author(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val getUser: GetUser) {
            /**
             * `writeFragment` puts the `GetUser` fields straight into the enclosing author object,
             * not into a nested object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(getUser.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * Builds `GetUser` from the same reader scope as the author, keyed on the
                 * `__typename` fragment field. The `!!` throws if the reader yields no fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            getUser = reader.readFragment<GetUser>(RESPONSE_FIELDS[0]) {
                                GetUser(it)
                            }!!
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the fragment into the same writer after `__typename`, so the author
                // object comes out flat, matching how `invoke` reads it.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Reads `__typename` first, then hands the same reader to `Fragments`, so the fragment
             * reads its fields from this author object.
             */
            operator fun invoke(reader: ResponseReader): Author {
                return Author(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Mirrors `Author`, but its fragment is `GetReceivedTime`, which holds the publish-time
     * fields.
     */
    data class Published(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val getReceivedTime: GetReceivedTime
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(getReceivedTime.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * A null fragment result here also ends in `NullPointerException` through `!!`.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            getReceivedTime = reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) {
                                GetReceivedTime(it)
                            }!!
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Again writes the fragment into the same writer, keeping the published object
                // flat.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): Published {
                return Published(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Holds the comment's vote totals as two separate non-null counts, with no derived score.
     */
    data class Rating(
            val __typename: String,
            val plus: Int,
            val minus: Int
    ) {
        /**
         * Writes `plus` and `minus` as plain ints at indices 1 and 2, the same slots `invoke`
         * reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], plus)
                writer.writeInt(RESPONSE_FIELDS[2], minus)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("plus", "plus", null, false, null),
                ResponseField.forInt("minus", "minus", null, false, null)
            )
            /**
             * A missing `plus` or `minus` throws through `!!` rather than defaulting to zero.
             */
            operator fun invoke(reader: ResponseReader): Rating {
                return Rating(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        plus = reader.readInt(RESPONSE_FIELDS[1])!!,
                        minus = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        /**
         * The index of each entry here is the contract shared by `marshaller()` and `invoke`.
         * Inserting or reordering entries shifts both, and it breaks the cast at index 1.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("serviceID", "serviceID", null, false, CustomType.ID, null),
            ResponseField.forObject("author", "author", null, false, null),
            ResponseField.forObject("published", "published", null, false, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forObject("rating", "rating", null, false, null)
        )
        /**
         * Each `readObject` lambda gets a reader scoped to that nested object and passes it to the
         * nested companion `invoke`. Any missing required field stops construction with
         * `NullPointerException`.
         */
        operator fun invoke(reader: ResponseReader): GetComment {
            return GetComment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    serviceID = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    author = reader.readObject<Author>(RESPONSE_FIELDS[2]) {
                        Author(it)
                    }!!,
                    published = reader.readObject<Published>(RESPONSE_FIELDS[3]) {
                        Published(it)
                    }!!,
                    text = reader.readString(RESPONSE_FIELDS[4])!!,
                    rating = reader.readObject<Rating>(RESPONSE_FIELDS[5]) {
                        Rating(it)
                    }!!
            )
        }
    }
}
