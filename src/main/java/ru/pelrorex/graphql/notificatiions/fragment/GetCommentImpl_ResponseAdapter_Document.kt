package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.fragment.`GetDocumentImpl_ResponseAdapter$GetDocument`

/**
 * Reads a document object whose own fields come from the GetDocument fragment, which is parsed
 * over the same JSON.
 */
object `GetCommentImpl_ResponseAdapter$Document` : Adapter<GetComment.Document> {
  private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComment.Document
      {
    var __typename: String? = null
    // Only __typename is selected here, and the loop stops at the first name outside
    // RESPONSE_NAMES, so fragment fields are left for the second pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets the fragment adapter read the same object again from its start, including
    // keys skipped above.
    reader.rewind()
    val fragmentMap =
          `GetDocumentImpl_ResponseAdapter$GetDocument`.fromJson(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException here, not a parse error.
    return GetComment.Document(
          __typename = __typename!!,
          getDocument = fragmentMap
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetComment.Document
  ) {
    // __typename is written first and the fragment fields follow under the same object, which
    // mirrors how fromJson reads them.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    `GetDocumentImpl_ResponseAdapter$GetDocument`.toJson(writer, customScalarAdapters,
          value.getDocument)
  }
}
