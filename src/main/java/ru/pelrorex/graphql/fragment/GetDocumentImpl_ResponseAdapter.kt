/*
 * Converts a document object between JSON and the GetDocument model. fromJson first reads only
 * __typename. Then, for each of the five document kinds whose type condition matches that name, it
 * rewinds the reader and hands the whole object to that kind's own adapter, leaving the other
 * fields null. toJson reverses this by writing __typename and then passing every non-null fragment
 * to its adapter on the same writer. The nested object keeps no state between calls; all per-call
 * data lives in local variables.
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object GetDocumentImpl_ResponseAdapter {
  object GetDocument : Adapter<ru.pelrorex.graphql.fragment.GetDocument> {
    /**
     * Only __typename is selected here; the remaining fields are read later by the fragment
     * adapters after the reader is rewound.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ru.pelrorex.graphql.fragment.GetDocument {
        // Stays null if the object has no __typename entry, which the check after the loop
        // rejects.
        var __typename: String? = null
        // selectName returns the position of a matching name in RESPONSE_NAMES, so 0 means
        // __typename; any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename=StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no type condition can be checked, so a missing field fails the whole
        // parse.
        if (__typename == null) throw IllegalStateException("__typename was not found")
        // Each matching fragment re-reads the object from its start
        var getDocumentNews: ru.pelrorex.graphql.fragment.GetDocumentNews? = null
        // True only when __typename names the documentNews type. Each check below tests one
        // distinct type name, so at most one of the five fragments is filled; for example,
        // __typename documentPost leaves every field but getDocumentPost null.
        if (possibleTypes("documentNews").evaluate(customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            getDocumentNews = ru.pelrorex.graphql.fragment.GetDocumentNewsImpl_ResponseAdapter.GetDocumentNews.fromJson(reader, customScalarAdapters)
        }
        var getDocumentUserNews: ru.pelrorex.graphql.fragment.GetDocumentUserNews? = null
        if (possibleTypes("documentUserNews").evaluate(customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            getDocumentUserNews = ru.pelrorex.graphql.fragment.GetDocumentUserNewsImpl_ResponseAdapter.GetDocumentUserNews.fromJson(reader, customScalarAdapters)
        }
        var getDocumentPost: ru.pelrorex.graphql.fragment.GetDocumentPost? = null
        if (possibleTypes("documentPost").evaluate(customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            getDocumentPost = ru.pelrorex.graphql.fragment.GetDocumentPostImpl_ResponseAdapter.GetDocumentPost.fromJson(reader, customScalarAdapters)
        }
        var getDocumentArticle: ru.pelrorex.graphql.fragment.GetDocumentArticle? = null
        if (possibleTypes("documentArticle").evaluate(customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            getDocumentArticle = ru.pelrorex.graphql.fragment.GetDocumentArticleImpl_ResponseAdapter.GetDocumentArticle.fromJson(reader,
                    customScalarAdapters)
        }
        var getDocumentStatus: ru.pelrorex.graphql.fragment.GetDocumentStatus? = null
        if (possibleTypes("documentStatus").evaluate(customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            getDocumentStatus = ru.pelrorex.graphql.fragment.GetDocumentStatusImpl_ResponseAdapter.GetDocumentStatus.fromJson(reader,
                    customScalarAdapters)
        }

        // An unknown __typename still yields a result, with every fragment field null.
        return ru.pelrorex.graphql.fragment.GetDocument(
                __typename = __typename,
                getDocumentNews = getDocumentNews,
                getDocumentUserNews = getDocumentUserNews,
                getDocumentPost = getDocumentPost,
                getDocumentArticle = getDocumentArticle,
                getDocumentStatus = getDocumentStatus
        )
    }

    /**
     * Opens no object itself, so the caller must already have begun the JSON object that these
     * names and fragment fields go into.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ru.pelrorex.graphql.fragment.GetDocument
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Null fragments are skipped, so only the fields of the matching kind follow __typename in
        // the output.
        value.getDocumentNews?.let {
            ru.pelrorex.graphql.fragment.GetDocumentNewsImpl_ResponseAdapter.GetDocumentNews.toJson(writer,
                    customScalarAdapters, it)
        }

        value.getDocumentUserNews?.let {
            ru.pelrorex.graphql.fragment.GetDocumentUserNewsImpl_ResponseAdapter.GetDocumentUserNews.toJson(writer,
                    customScalarAdapters, it)
        }

        value.getDocumentPost?.let {
            ru.pelrorex.graphql.fragment.GetDocumentPostImpl_ResponseAdapter.GetDocumentPost.toJson(writer,
                    customScalarAdapters, it)
        }

        value.getDocumentArticle?.let {
            ru.pelrorex.graphql.fragment.GetDocumentArticleImpl_ResponseAdapter.GetDocumentArticle.toJson(writer,
                    customScalarAdapters, it)
        }

        // Fragments are written in the same fixed order in which fromJson reads them.
        value.getDocumentStatus?.let {
            ru.pelrorex.graphql.fragment.GetDocumentStatusImpl_ResponseAdapter.GetDocumentStatus.toJson(writer,
                    customScalarAdapters, it)
        }

    }

  }
}
