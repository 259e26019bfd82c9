/*
 * Models a GraphQL document object that carries its __typename plus up to five type-specific
 * fragments, one per concrete document kind. Reading goes through the companion invoke, which
 * takes __typename and then hands the same reader to Fragments to build each fragment. Writing
 * reverses this: it emits __typename and then lets Fragments write into the same writer. As a
 * result, fragment fields land in the parent object rather than in a nested one.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetDocument (
        val __typename: String,
    val fragments: Fragments
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
    }

    /**
     * Each property is nullable because a fragment applies only when the response's __typename
     * meets that entry's type condition, so any of them may be absent for a given document.
     */
    data class Fragments(
            val getDocumentNews: GetDocumentNews?,
        val getDocumentUserNews: GetDocumentUserNews?,
        val getDocumentPost: GetDocumentPost?,
        val getDocumentArticle: GetDocumentArticle?,
        val getDocumentStatus: GetDocumentStatus?
    ) {
        /**
         * Null fragments are passed straight to writeFragment, in the same order as the
         * descriptors below.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(getDocumentNews?.marshaller())
                    writer.writeFragment(getDocumentUserNews?.marshaller())
                    writer.writeFragment(getDocumentPost?.marshaller())
                    writer.writeFragment(getDocumentArticle?.marshaller())
                    writer.writeFragment(getDocumentStatus?.marshaller())
        }

        companion object {
            /**
             * All five descriptors share the __typename key and differ only in the single type
             * name their condition names. invoke indexes this array by position, so entry order
             * must match the property order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("documentNews")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("documentUserNews")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("documentPost")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("documentArticle")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("documentStatus"))))
            )

            operator fun invoke(reader: ResponseReader): Fragments {
        return reader.run {
            val getDocumentNews = readFragment(RESPONSE_FIELDS[0]) { reader -> GetDocumentNews(reader) }
            val getDocumentUserNews = readFragment(RESPONSE_FIELDS[1]) { reader -> GetDocumentUserNews(reader) }
            val getDocumentPost = readFragment(RESPONSE_FIELDS[2]) { reader -> GetDocumentPost(reader) }
            val getDocumentArticle = readFragment(RESPONSE_FIELDS[3]) { reader -> GetDocumentArticle(reader) }
            val getDocumentStatus = readFragment(RESPONSE_FIELDS[4]) { reader -> GetDocumentStatus(reader) }
            Fragments(
                    getDocumentNews = getDocumentNews,
                    getDocumentUserNews = getDocumentUserNews,
                    getDocumentPost = getDocumentPost,
                    getDocumentArticle = getDocumentArticle,
                    getDocumentStatus = getDocumentStatus
            )
        }
    }
}
}

companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): GetDocument {
        return reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // Fragments are read from the same reader as __typename, not from a child object,
            // which matches how marshaller writes them into the parent.
            val fragments = with(Fragments) { invoke(reader) }
            GetDocument(
                    __typename = __typename,
                    fragments = fragments
            )
        }
    }
}
}
