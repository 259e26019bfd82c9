/*
 * Converts the JSON of a document status to the GetDocumentStatus model and back. The outer
 * adapter matches each key against its list of eight names, passes strings and the int to scalar
 * adapters and the three object fields to nested adapters, then builds the model with every field
 * required. Each nested adapter reads __typename, rewinds the buffered object and lets a fragment
 * adapter declared elsewhere read the same keys, so every call site wraps it with obj(true).
 * toJson writes the keys in the order fromJson lists them.
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Apollo adapters of GetDocumentStatus: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetDocumentStatusImpl_ResponseAdapter {
  /**
   * Reads the fields of GetDocumentStatus by name; a required field that is missing throws.
   */
  object GetDocumentStatus : Adapter<ru.pelrorex.graphql.fragment.GetDocumentStatus> {
    /**
     * The position of a key here is its branch number below, for example "commentsCount" at 6 goes
     * to IntAdapter; keep this list, the when branches and toJson in step.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "type", "title", "published", "text", "pageInfo", "commentsCount", "rating")

    /**
     * All eight fields are forced with !!, so a missing key, for example "rating", throws
     * NullPointerException once the object ends; there is no nullable field in this model. A
     * duplicate key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentStatus {
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _published: ru.pelrorex.graphql.fragment.GetDocumentStatus.Published? = null
      var _text: String? = null
      var _pageInfo: ru.pelrorex.graphql.fragment.GetDocumentStatus.PageInfo? = null
      var _commentsCount: Int? = null
      var _rating: ru.pelrorex.graphql.fragment.GetDocumentStatus.Rating? = null
      while (true) {
        // Any result outside 0..7, -1 included, ends the loop and is taken as the end of this
        // object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the published object because Published.fromJson calls
          // reader.rewind() after its first pass.
          3 -> _published = Published.obj(true).fromJson(reader, customScalarAdapters)
          4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          6 -> _commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _rating = Rating.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetDocumentStatus(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        published = _published!!,
        text = _text!!,
        pageInfo = _pageInfo!!,
        commentsCount = _commentsCount!!,
        rating = _rating!!
      )
    }

    /**
     * Writes keys and values without braces, leaving those to the caller; the order follows
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentStatus) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("published")
      Published.obj(true).toJson(writer, customScalarAdapters, value.published)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("commentsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)

      writer.name("rating")
      // rating is the last key written; the surrounding object is closed by the caller.
      Rating.obj(true).toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Published : Adapter<ru.pelrorex.graphql.fragment.GetDocumentStatus.Published> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * The loop keeps only __typename; after rewind() the GetReceivedTime adapter reads the same
     * object from its first key, which needs the buffering that obj(true) at the call site gives.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentStatus.Published {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      // __typename is required, so an object without it throws here even after the fragment has
      // been read.
      return ru.pelrorex.graphql.fragment.GetDocumentStatus.Published(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    /**
     * __typename and the fragment's fields share one flat object, matching the way fromJson reads
     * both from it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentStatus.Published) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetPageInfo fragment from the same object.
   */
  object PageInfo : Adapter<ru.pelrorex.graphql.fragment.GetDocumentStatus.PageInfo> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentStatus.PageInfo {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the buffered object so the GetPageInfo adapter sees every key,
      // including those the loop passed over.
      reader.rewind()
      val _getPageInfo = GetPageInfoImpl_ResponseAdapter.GetPageInfo.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentStatus.PageInfo(
        __typename = ___typename!!,
        getPageInfo = _getPageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentStatus.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetPageInfoImpl_ResponseAdapter.GetPageInfo.toJson(writer, customScalarAdapters, value.getPageInfo)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetRating fragment from the same object.
   */
  object Rating : Adapter<ru.pelrorex.graphql.fragment.GetDocumentStatus.Rating> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentStatus.Rating {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same two-pass read for rating: typename first, then the GetRating adapter on the rewound
      // object.
      reader.rewind()
      val _getRating = GetRatingImpl_ResponseAdapter.GetRating.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentStatus.Rating(
        __typename = ___typename!!,
        getRating = _getRating
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentStatus.Rating) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object.
      GetRatingImpl_ResponseAdapter.GetRating.toJson(writer, customScalarAdapters, value.getRating)
    }
  }
}
