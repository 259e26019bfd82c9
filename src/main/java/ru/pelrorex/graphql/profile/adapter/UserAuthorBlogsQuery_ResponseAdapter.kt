/*
 * Reads the UserAuthorBlogsQuery response from Data through blogQueries to authorships, and writes
 * it back. The authorships object is read buffered so its adapter can take __typename first,
 * rewind, and pass the whole object to the UserBlogs fragment adapter; that adapter's result is
 * stored beside the typename. A required field missing from the response throws
 * NullPointerException when its model is built. toJson writes the same nesting, with the
 * fragment's fields flat inside the authorships object.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserAuthorBlogsQuery
import ru.pelrorex.graphql.profile.fragment.UserBlogsImpl_ResponseAdapter

/**
 * Apollo adapters of UserAuthorBlogsQuery: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object UserAuthorBlogsQuery_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Data> {
    /**
     * This is the only key of the root data object, and its index 0 is the case below.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("blogQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Data {
      var _blogQueries: ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.BlogQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered, because BlogQueries reads each of its keys once and never rewinds.
          0 -> _blogQueries = BlogQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Data(
        blogQueries = _blogQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Data) {
      writer.name("blogQueries")
      BlogQueries.obj().toJson(writer, customScalarAdapters, value.blogQueries)
    }
  }

  /**
   * Reads the fields of BlogQueries by name; a required field that is missing throws.
   */
  object BlogQueries : Adapter<ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.BlogQueries> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("authorships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.BlogQueries {
      var _authorships: ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Authorships? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag keeps the whole authorships object buffered, and the rewind inside
          // Authorships needs that buffer to read the object again for the UserBlogs fragment.
          0 -> _authorships = Authorships.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.BlogQueries(
        authorships = _authorships!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.BlogQueries) {
      writer.name("authorships")
      // obj() writes the object's braces here, and Authorships fills them with __typename followed
      // by the fragment's fields.
      Authorships.obj(true).toJson(writer, customScalarAdapters, value.authorships)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the UserBlogs fragment from the same object.
   */
  object Authorships : Adapter<ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Authorships> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Authorships {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would start after the keys the loop already
      // consumed and would never see them.
      reader.rewind()
      // The fragment adapter reads from the first key of the same object, so __typename and the
      // fragment's fields share one JSON object.
      val _userBlogs = UserBlogsImpl_ResponseAdapter.UserBlogs.fromJson(reader, customScalarAdapters)

      // Only __typename is checked with !! here; the fragment value comes straight from its
      // adapter, so that adapter enforces its own required fields.
      return ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Authorships(
        __typename = ___typename!!,
        userBlogs = _userBlogs
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserAuthorBlogsQuery.Authorships) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the same object after __typename, which
      // matches the one-object layout that fromJson reads through the buffered path.
      UserBlogsImpl_ResponseAdapter.UserBlogs.toJson(writer, customScalarAdapters, value.userBlogs)
    }
  }
}
