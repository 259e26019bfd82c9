/*
 * Converts a notification comment between JSON and its model. The NotificationCommentData adapter
 * reads id and text as strings and hands author, published and rating to the nested adapters, each
 * wrapped by obj, which opens and closes that value's object. Author and Published read
 * __typename, rewind, and let a second fragment adapter read the same object, so they are wrapped
 * with obj(true), which buffers the object so a rewind is possible. Rating reads only two ints and
 * uses plain obj(). toJson mirrors this, and the fragment adapters write their fields into the
 * same object after __typename.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetReceivedTimeImpl_ResponseAdapter

/**
 * Apollo adapters of the NotificationCommentData selections, one object a selection set.
 */
object NotificationCommentDataImpl_ResponseAdapter {
  object NotificationCommentData : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData> {
    /**
     * Indexes 0 to 4 here are the when branches of fromJson, so reordering this list means
     * renumbering them.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "author", "published", "text", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData {
      var id: String? = null
      var author: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Author? = null
      var published: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Published? = null
      var text: String? = null
      var rating: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Rating? = null
      // The label makes the break inside when leave the while loop. Reading stops once selectName
      // returns an index outside 0..4, and a repeated field simply overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering is required here because Author.fromJson rewinds the reader to read the user
          // fragment from this same object.
          1 -> author = Author.obj(
              true
            ).fromJson(reader, customScalarAdapters)
          2 -> published = Published.obj(
              true
            ).fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Rating never rewinds, so its object is read straight from the stream without
          // buffering.
          4 -> rating = Rating.obj(
            ).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All five fields are required. If any was absent, its !! throws a NullPointerException and
      // no partial model is returned.
      return ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData(
        id = id!!,
        author = author!!,
        published = published!!,
        text = text!!,
        rating = rating!!
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and each nested value goes through the same obj
     * wrapper used for reading, so it becomes its own JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("author")
      Author.obj(
          true
        ).toJson(writer, customScalarAdapters, value.author)
      writer.name("published")
      Published.obj(
          true
        ).toJson(writer, customScalarAdapters, value.published)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("rating")
      Rating.obj(
        ).toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Builds an author from one JSON object that carries both __typename and the fields read by the
   * user fragment.
   */
  object Author : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Author {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The user fragment is read from the same object, so start over from its first field
      reader.rewind()
      val getUser = GetUserImpl_ResponseAdapter.GetUser.fromJson(reader, customScalarAdapters)

      // __typename comes from the first pass over the object, so it must be present even when the
      // fragment read succeeded; otherwise the !! throws.
      return ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Author(
        __typename = __typename!!,
        getUser = getUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment call, so the user fields land in the same JSON
      // object as __typename instead of under a key of their own.
      GetUserImpl_ResponseAdapter.GetUser.toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  /**
   * Follows the same two-pass scheme as Author, with the received-time fragment in place of the
   * user fragment.
   */
  object Published : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Published> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Published {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The received-time fragment is read from the same object, so start over from its first field
      reader.rewind()
      val getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Published(
        __typename = __typename!!,
        getReceivedTime = getReceivedTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Published) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in Author.toJson, the received-time fields are written flat beside __typename.
      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads two required ints: {"plus":5,"minus":2} gives Rating(plus = 5, minus = 2), and a missing
   * count throws at its !!.
   */
  object Rating : Adapter<ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Rating> {
    private val RESPONSE_NAMES: List<String> = listOf("plus", "minus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Rating {
      var plus: Int? = null
      var minus: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> plus = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minus = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Rating(
        plus = plus!!,
        minus = minus!!
      )
    }

    /**
     * plus is always written before minus; fromJson matches by name, so this order only shapes the
     * output text.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData.Rating) {
      writer.name("plus")
      IntAdapter.toJson(writer, customScalarAdapters, value.plus)
      writer.name("minus")
      IntAdapter.toJson(writer, customScalarAdapters, value.minus)
    }
  }
}
