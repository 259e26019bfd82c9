/*
 * Turns one document-status object from an Apollo GraphQL response into an immutable value and
 * writes it back out in the same shape. The companion `invoke` pulls each field from a
 * `ResponseReader`, and `marshaller()` writes the fields back to a `ResponseWriter` in the same
 * order. Both sides index into one shared `RESPONSE_FIELDS` array, so a field's position must
 * match in both. The nested `Published`, `PageInfo`, `Rating` and `Author` classes each read their
 * own `__typename` and then hand the same reader to a `Fragments` holder, which builds the
 * matching `GetReceivedTime`, `GetPageInfo`, `GetRating` or `GetAuthor` value.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * Fragment for status of documents
 */
data class GetDocumentStatus (
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val published: Published,
    val text: String,
    val pageInfo: PageInfo,
    val commentsCount: Int,
    val rating: Rating,
    val author: Author?
) {
    companion object {
        /**
         * Reads fields strictly by their index in `RESPONSE_FIELDS`. Every `!!` throws a
         * NullPointerException if a required field comes back null. `author` has no `!!`, so a
         * missing author stays null.
         */
        operator fun invoke(reader: ResponseReader): GetDocumentStatus {
            return GetDocumentStatus(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    type = reader.readString(RESPONSE_FIELDS[2])!!,
                    title = reader.readString(RESPONSE_FIELDS[3])!!,
                    published = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                        Published(reader)
                    }!!,
                    text = reader.readString(RESPONSE_FIELDS[5])!!,
                    pageInfo = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                        PageInfo(reader)
                    }!!,
                    commentsCount = reader.readInt(RESPONSE_FIELDS[7])!!,
                    rating = reader.readObject(RESPONSE_FIELDS[8]) { reader ->
                        Rating(reader)
                    }!!,
                    author = reader.readObject(RESPONSE_FIELDS[9]) { reader ->
                        Author(reader)
                    }
            )
        }

        /**
         * Each entry gives the response name, field name, arguments (none), the optional flag and
         * conditions (none). Only index 9, `author`, is optional, which matches its nullable type.
         * Adding a field in the middle shifts every later index used by both `invoke` and
         * `marshaller`.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("published", "published", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
                ResponseField.forObject("rating", "rating", null, false, null),
                ResponseField.forObject("author", "author", null, true, null)
        )
    }

    /**
     * Returns a lambda that captures this instance, so nothing is written until the caller runs
     * `marshal` on it.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // `id` was declared with `forCustomType` and `CustomType.ID`, so it must be cast to
            // `CustomTypeField` and written through `writeCustom`. Changing the descriptor to
            // `forString` would make this cast throw a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], title)
            // Nested objects are written as sub-objects through their own marshallers. Each of
            // those writes `__typename` first and then the fields of its fragment.
            writer.writeObject(RESPONSE_FIELDS[4], published.marshaller())
            writer.writeString(RESPONSE_FIELDS[5], text)
            writer.writeObject(RESPONSE_FIELDS[6], pageInfo.marshaller())
            writer.writeInt(RESPONSE_FIELDS[7], commentsCount)
            writer.writeObject(RESPONSE_FIELDS[8], rating.marshaller())
            // When `author` is null, the safe call passes a null marshaller, so the optional field
            // is written as null.
            writer.writeObject(RESPONSE_FIELDS[9], author?.marshaller())
        }
    }

    /**
     * Wraps the `published` sub-object. Its data lives in the `GetReceivedTime` fragment held by
     * `fragments`.
     */
    data class Published (
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * `Fragments` is built from the same reader that produced `__typename`. The fragment's
             * fields are read at this object's level, not from a further nested object.
             */
            operator fun invoke(reader: ResponseReader): Published {
                return Published(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            /**
             * The two entries are identical, and this class only ever uses index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment output goes straight into this writer, not into a child object, which
                // mirrors how `invoke` reads it.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the one fragment spread on `published`, so callers reach its fields through
         * `fragments.getReceivedTime`.
         */
        data class Fragments (
            val getReceivedTime: GetReceivedTime
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // `readFragment` passes the current reader to `GetReceivedTime`. The `!!`
                    // throws if the reader yields no fragment for this object.
                    return Fragments(
                            getReceivedTime = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                                GetReceivedTime(reader)
                            }!!
                    )
                }

                /**
                 * Only one fragment descriptor exists, so `RESPONSE_FIELDS[0]` is the only valid
                 * index here.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * `writeFragment` lets the fragment's marshaller add its fields into the parent writer
             * alongside `__typename`.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getReceivedTime.marshaller())
                }
            }
        }
    }

    /**
     * Follows the same pattern as `Published`, but for the `pageInfo` sub-object and the
     * `GetPageInfo` fragment.
     */
    data class PageInfo (
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * Reads `__typename` first, then passes the same reader to `Fragments`.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Writing follows the reading order: `__typename` first, then the fragment's fields in the
         * same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the one `GetPageInfo` fragment for `pageInfo`.
         */
        data class Fragments (
            val getPageInfo: GetPageInfo
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // Throws through `!!` if no `GetPageInfo` can be read from this object.
                    return Fragments(
                            getPageInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                                GetPageInfo(reader)
                            }!!
                    )
                }

                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * Writes the `GetPageInfo` fields at the same level as `__typename`.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getPageInfo.marshaller())
                }
            }
        }
    }

    /**
     * Follows the same pattern for the `rating` sub-object, with its data held in the `GetRating`
     * fragment.
     */
    data class Rating (
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * `rating` is required in the parent, so this is always called. Its own `__typename`
             * must also be present, or `!!` throws.
             */
            operator fun invoke(reader: ResponseReader): Rating {
                return Rating(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the one `GetRating` fragment for `rating`.
         */
        data class Fragments (
            val getRating: GetRating
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // Throws through `!!` if the reader yields no `GetRating` for this object.
                    return Fragments(
                            getRating = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                                GetRating(reader)
                            }!!
                    )
                }

                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * Writes the `GetRating` fields into the same writer as the rating's `__typename`.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getRating.marshaller())
                }
            }
        }
    }

    /**
     * Wraps the optional `author` sub-object. An instance exists only when the response contains
     * an author, and its data is in the `GetAuthor` fragment.
     */
    data class Author (
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * Runs only when the parent's `readObject` found a non-null author. Once it runs,
             * `__typename` and the fragment are both required.
             */
            operator fun invoke(reader: ResponseReader): Author {
                return Author(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Called only through `author?.marshaller()`, so it never runs when the author is null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the one `GetAuthor` fragment for `author`.
         */
        data class Fragments (
            val getAuthor: GetAuthor
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // Throws through `!!` if the reader yields no `GetAuthor` for a present
                    // author.
                    return Fragments(
                            getAuthor = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                                GetAuthor(reader)
                            }!!
                    )
                }

                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * Writes the `GetAuthor` fields into the parent's writer, completing the round trip
             * that `invoke` began.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getAuthor.marshaller())
                }
            }
        }
    }
}
