/*
 * Maps one GraphQL response object to an immutable Kotlin value and back, using the Apollo
 * response reader and writer. The companion's invoke reads twelve fields in the order of
 * RESPONSE_FIELDS and builds the instance. The marshaller method writes the same fields back using
 * the same indexes. Each nested object type (Published, PageInfo, Section, ContentOption, Author)
 * follows one pattern: it reads its __typename, then hands the same reader to its Fragments
 * companion, which builds one fragment by calling that fragment's own invoke. Positions in each
 * field array are shared by reading and writing, so an array and both methods that index it must
 * change together.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * Every property except section and contentOption is non-null. Invoke enforces this with !!, so a
 * null read for any other field throws instead of producing a partial object.
 */
data class GetDocumentNews(
        val __typename: String,
        val id: String,
        val type: String,
        val title: String,
        val published: Published,
        val text: String,
        val pageInfo: PageInfo,
        val commentsCount: Int,
        val hot: Boolean,
        val section: Section?,
        val contentOption: ContentOption?,
        val author: Author
) {
    /**
     * Returns a lambda instead of writing at once, so nothing is written until the caller runs
     * marshal with a writer. Each index must match the descriptor at that position in the
     * companion's RESPONSE_FIELDS. For example, index 7 is built with forInt for commentsCount, so
     * writeInt is the matching call here.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because the array is typed as plain ResponseField. It holds only
            // because index 1 was built with forCustomType and CustomType.ID; moving that entry
            // would make this cast throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], title)
            // Nested objects are written through their own marshaller, which writes their
            // __typename and then their fragment fields under this entry.
            writer.writeObject(RESPONSE_FIELDS[4], published.marshaller())
            writer.writeString(RESPONSE_FIELDS[5], text)
            writer.writeObject(RESPONSE_FIELDS[6], pageInfo.marshaller())
            writer.writeInt(RESPONSE_FIELDS[7], commentsCount)
            writer.writeBoolean(RESPONSE_FIELDS[8], hot)
            // The safe call hands the writer a null marshaller when section is absent, matching
            // the optional flag at index 9. The contentOption line below works the same way for
            // index 10.
            writer.writeObject(RESPONSE_FIELDS[9], section?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], contentOption?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], author.marshaller())
        }
    }

    /**
     * Holds the published object: its own __typename plus the fragment that is read from that same
     * object level.
     */
    data class Published(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same writer instead of a further nested
                // object. This mirrors invoke, which reads them from the same reader as
                // __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps exactly one fragment value, which is built by GetReceivedTime's own invoke and
         * written by its own marshaller.
         */
        data class Fragments(
                val getReceivedTime: GetReceivedTime
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getReceivedTime.marshaller())
                }
            }

            companion object {
                /**
                 * The single descriptor passed to readFragment below. It is keyed on __typename
                 * and has no conditions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads from the reader of the enclosing object, so it must be called with the
                 * reader Published.invoke received. The !! turns a null fragment result into an
                 * exception.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val getReceivedTime = reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) { reader ->
                        GetReceivedTime.invoke(reader)
                    }!!

                    return Fragments(
                            getReceivedTime = getReceivedTime
                    )
                }
            }
        }

        companion object {
            /**
             * Index 0 supplies the __typename descriptor for both invoke and marshaller in this
             * class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Called from the outer readObject lambda with the published object's reader.
             * __typename is read first, then Fragments reads from that same reader, and the result
             * combines both values.
             */
            operator fun invoke(reader: ResponseReader): Published {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return Published(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Same structure as Published, carrying a GetPageInfo fragment; the outer object requires it.
     */
    data class PageInfo(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val getPageInfo: GetPageInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getPageInfo.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Same reading rule as the other Fragments companions: it uses the pageInfo
                 * object's reader, and a null fragment throws through !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val getPageInfo = reader.readFragment<GetPageInfo>(RESPONSE_FIELDS[0]) { reader ->
                        GetPageInfo.invoke(reader)
                    }!!

                    return Fragments(
                            getPageInfo = getPageInfo
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Receives the reader scoped to the pageInfo object from the outer readObject lambda;
             * order is __typename first, then the fragment.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return PageInfo(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Same structure as Published with a GetSection fragment. The outer class stores it as
     * nullable because index 9 is declared optional.
     */
    data class Section(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val getSection: GetSection
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getSection.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Even though the section itself may be absent in the outer object, once a Section
                 * is being built its fragment is required, and a null here throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val getSection = reader.readFragment<GetSection>(RESPONSE_FIELDS[0]) { reader ->
                        GetSection.invoke(reader)
                    }!!

                    return Fragments(
                            getSection = getSection
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds a Section from the reader the outer readObject lambda passes in, reading
             * __typename before the fragment.
             */
            operator fun invoke(reader: ResponseReader): Section {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return Section(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Same structure with a GetContentOption fragment. Like Section, it is optional in the outer
     * object (index 10).
     */
    data class ContentOption(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val getContentOption: GetContentOption
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getContentOption.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the single GetContentOption fragment from the contentOption object's
                 * reader; !! makes a missing fragment an error.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val getContentOption = reader.readFragment<GetContentOption>(RESPONSE_FIELDS[0]) { reader ->
                        GetContentOption.invoke(reader)
                    }!!

                    return Fragments(
                            getContentOption = getContentOption
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then delegates the fragment to Fragments using the same reader.
             */
            operator fun invoke(reader: ResponseReader): ContentOption {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return ContentOption(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Same structure with a GetAuthor fragment. Unlike Section and ContentOption, the outer object
     * requires it.
     */
    data class Author(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val getAuthor: GetAuthor
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(getAuthor.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the single GetAuthor fragment from the author object's reader; a null
                 * result throws through !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val getAuthor = reader.readFragment<GetAuthor>(RESPONSE_FIELDS[0]) { reader ->
                        GetAuthor.invoke(reader)
                    }!!

                    return Fragments(
                            getAuthor = getAuthor
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then the fragment, from the reader scoped to the author object.
             */
            operator fun invoke(reader: ResponseReader): Author {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return Author(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    companion object {
        /**
         * Position in this array is the contract shared by invoke and marshaller, indexes 0
         * through 11 in this order. The fourth factory argument is the optional flag. Only section
         * (9) and contentOption (10) pass true, matching the two nullable properties; inserting an
         * entry would shift every later index in both methods.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("published", "published", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
                ResponseField.forBoolean("hot", "hot", null, false, null),
                ResponseField.forObject("section", "section", null, true, null),
                ResponseField.forObject("contentOption", "contentOption", null, true, null),
                ResponseField.forObject("author", "author", null, false, null)
        )

        /**
         * Reads fields in array order and returns a fully built instance. Non-null fields use !!,
         * so any null read throws, while section and contentOption are allowed to stay null.
         */
        operator fun invoke(reader: ResponseReader): GetDocumentNews {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // Asks for String to match the property type. The same cast as in marshaller selects
            // the custom-type read, and it depends on index 1 staying a forCustomType entry.
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val type = reader.readString(RESPONSE_FIELDS[2])!!
            val title = reader.readString(RESPONSE_FIELDS[3])!!
            // The lambda receives a reader scoped to the published object, which Published.invoke
            // uses for both its __typename and its fragment.
            val published = reader.readObject<Published>(RESPONSE_FIELDS[4]) { reader ->
                Published.invoke(reader)
            }!!

            val text = reader.readString(RESPONSE_FIELDS[5])!!
            val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[6]) { reader ->
                PageInfo.invoke(reader)
            }!!

            // readInt yields a nullable Int, so !! is needed to fill the non-null commentsCount
            // property.
            val commentsCount = reader.readInt(RESPONSE_FIELDS[7])!!
            val hot = reader.readBoolean(RESPONSE_FIELDS[8])!!
            // No !! here: a null section stays null, consistent with the optional flag at index 9.
            val section = reader.readObject<Section>(RESPONSE_FIELDS[9]) { reader ->
                Section.invoke(reader)
            }

            val contentOption = reader.readObject<ContentOption>(RESPONSE_FIELDS[10]) { reader ->
                ContentOption.invoke(reader)
            }

            // Author is required, so unlike the two reads above, a null result here throws.
            val author = reader.readObject<Author>(RESPONSE_FIELDS[11]) { reader ->
                Author.invoke(reader)
            }!!

            // Named arguments keep the mapping explicit, so reordering the constructor parameters
            // does not change which read value fills which property.
            return GetDocumentNews(
                    __typename = __typename,
                    id = id,
                    type = type,
                    title = title,
                    published = published,
                    text = text,
                    pageInfo = pageInfo,
                    commentsCount = commentsCount,
                    hot = hot,
                    section = section,
                    contentOption = contentOption,
                    author = author
            )
        }
    }
}
