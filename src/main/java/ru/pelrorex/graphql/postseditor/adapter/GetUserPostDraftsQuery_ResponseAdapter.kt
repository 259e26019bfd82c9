/*
 * Turns the GetUserPostDraftsQuery response into model objects and back. Data wraps postQueries,
 * which wraps userDrafts, which holds a list of posts and a hasMore flag; each post has two
 * strings, a required published object and optional picture, blog and section objects. Each
 * fromJson collects fields by name into nullable locals, then builds the model and throws
 * NullPointerException for any required field left unset. Each toJson writes the fields back in
 * the order of its name list. No adapter here rewinds, so every obj() is unbuffered.
 */
package ru.pelrorex.graphql.postseditor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.postseditor.GetUserPostDraftsQuery


object GetUserPostDraftsQuery_ResponseAdapter {
  object Data : Adapter<GetUserPostDraftsQuery.Data> {
    /**
     * This is Data's only key, so an empty response object leaves postQueries null and the !!
     * below throws.
     */
    private val RESPONSE_NAMES: List<String> = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.Data {
      var _postQueries: GetUserPostDraftsQuery.PostQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, so PostQueries sees only that object's
          // fields.
          0 -> _postQueries = PostQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPostDraftsQuery.Data(
        postQueries = _postQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.Data) {
      writer.name("postQueries")
      PostQueries.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
  }

  object PostQueries : Adapter<GetUserPostDraftsQuery.PostQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("userDrafts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.PostQueries {
      var _userDrafts: GetUserPostDraftsQuery.UserDrafts? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered like every obj() in this file, because nothing here reads an object twice.
          0 -> _userDrafts = UserDrafts.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPostDraftsQuery.PostQueries(
        userDrafts = _userDrafts!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.PostQueries) {
      writer.name("userDrafts")
      UserDrafts.obj().toJson(writer, customScalarAdapters, value.userDrafts)
    }
  }

  object UserDrafts : Adapter<GetUserPostDraftsQuery.UserDrafts> {
    /**
     * Case 0 is the posts array and case 1 is the hasMore flag, in this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("posts", "hasMore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.UserDrafts {
      var _posts: List<GetUserPostDraftsQuery.Post>? = null
      var _hasMore: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and runs Post's adapter on each element in order, and an
          // empty array gives an empty list. Unlike the picture, blog and section fields, the list
          // has no nullable() wrapper.
          0 -> _posts = Post.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasMore is kept exactly as read; nothing here derives it from how many posts arrived.
      return GetUserPostDraftsQuery.UserDrafts(
        posts = _posts!!,
        hasMore = _hasMore!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.UserDrafts) {
      writer.name("posts")
      Post.obj().list().toJson(writer, customScalarAdapters, value.posts)
      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
    }
  }

  object Post : Adapter<GetUserPostDraftsQuery.Post> {
    /**
     * The six keys map in order to cases 0 to 5 below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "id", "topPicture", "blog", "published", "section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.Post {
      var _title: String? = null
      var _id: String? = null
      var _topPicture: GetUserPostDraftsQuery.TopPicture? = null
      var _blog: GetUserPostDraftsQuery.Blog? = null
      var _published: GetUserPostDraftsQuery.Published? = null
      var _section: GetUserPostDraftsQuery.Section? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // topPicture, blog and section accept JSON null through nullable(), while published in
          // case 4 does not.
          2 -> _topPicture = TopPicture.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _blog = Blog.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _published = Published.obj().fromJson(reader, customScalarAdapters)
          5 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a post with "blog": null and no "section" key builds with both of them null,
      // but a post without "published" throws NullPointerException at published!!.
      return GetUserPostDraftsQuery.Post(
        title = _title!!,
        id = _id!!,
        topPicture = _topPicture,
        blog = _blog,
        published = _published!!,
        section = _section
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.Post) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("topPicture")
      // Optional objects that are null are written as JSON null rather than left out, so the
      // written post always has all six keys.
      TopPicture.obj().nullable().toJson(writer, customScalarAdapters, value.topPicture)
      writer.name("blog")
      Blog.obj().nullable().toJson(writer, customScalarAdapters, value.blog)
      writer.name("published")
      Published.obj().toJson(writer, customScalarAdapters, value.published)
      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }

  object TopPicture : Adapter<GetUserPostDraftsQuery.TopPicture> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.TopPicture {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A topPicture object that is present must carry url.
      return GetUserPostDraftsQuery.TopPicture(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.TopPicture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Blog : Adapter<GetUserPostDraftsQuery.Blog> {
    /**
     * Blog and Section read the same three string keys but build different model types, so neither
     * can stand in for the other.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "webname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.Blog {
      var _id: String? = null
      var _name: String? = null
      var _webname: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webname = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPostDraftsQuery.Blog(
        id = _id!!,
        name = _name!!,
        webname = _webname!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.Blog) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webname")
      StringAdapter.toJson(writer, customScalarAdapters, value.webname)
    }
  }

  object Published : Adapter<GetUserPostDraftsQuery.Published> {
    private val RESPONSE_NAMES: List<String> = listOf("epoch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.Published {
      // epoch is read with IntAdapter into a Kotlin Int and is passed on as the same number, with
      // no conversion to a date here.
      var _epoch: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epoch = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPostDraftsQuery.Published(
        epoch = _epoch!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.Published) {
      writer.name("epoch")
      // Written back as the same integer, unchanged.
      IntAdapter.toJson(writer, customScalarAdapters, value.epoch)
    }
  }

  object Section : Adapter<GetUserPostDraftsQuery.Section> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "webname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery.Section {
      var _id: String? = null
      var _name: String? = null
      var _webname: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webname = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Once a section object is present, all three of its fields are required; a null section
      // never reaches this adapter, because nullable() returns null before it is called.
      return GetUserPostDraftsQuery.Section(
        id = _id!!,
        name = _name!!,
        webname = _webname!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webname")
      StringAdapter.toJson(writer, customScalarAdapters, value.webname)
    }
  }
}
