/*
 * Converts the UserBlogs fragment between JSON and its model. UserBlogs reads the paging fields
 * and the "blogs" array and hands each element to Blog. Blog captures __typename and then lets
 * UserBlogDataImpl_ResponseAdapter read that same object again. Writing goes the other way in the
 * same key order. Fields are gathered into nullable locals and unwrapped with !!, so any of the
 * five top-level fields, or a blog's __typename, missing from the JSON throws a
 * NullPointerException.
 */
package ru.pelrorex.graphql.profile.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter

object UserBlogsImpl_ResponseAdapter {
  object UserBlogs : Adapter<ru.pelrorex.graphql.profile.fragment.UserBlogs> {
    /**
     * The indices returned by selectName follow this order and must match the branches in
     * fromJson: "offset" maps to 2 and "blogs" to 4.
     */
    private val RESPONSE_NAMES: List<String> = listOf("page", "hasMore", "offset", "totalCount",
        "blogs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.profile.fragment.UserBlogs {
      var page: Int? = null
      var hasMore: Boolean? = null
      var offset: Int? = null
      var totalCount: Int? = null
      var blogs: List<ru.pelrorex.graphql.profile.fragment.UserBlogs.Blog>? = null
      while (true) {
        // For {"page":1,"hasMore":false,"offset":20,"totalCount":21,"blogs":[]} each key picks its
        // branch once, and an empty blogs list is accepted; the loop ends through else once
        // selectName returns no index from this list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> page = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each blog object so Blog.fromJson can rewind it before the fragment
          // adapter reads it.
          4 -> blogs = Blog.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.profile.fragment.UserBlogs(
        page = page!!,
        hasMore = hasMore!!,
        offset = offset!!,
        totalCount = totalCount!!,
        blogs = blogs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.profile.fragment.UserBlogs
    ) {
      writer.name("page")
      IntAdapter.toJson(writer, customScalarAdapters, value.page)

      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)

      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("blogs")
      Blog.obj(true).list().toJson(writer, customScalarAdapters, value.blogs)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the UserBlogData fragment from the same object.
   */
  object Blog : Adapter<ru.pelrorex.graphql.profile.fragment.UserBlogs.Blog> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.fragment.UserBlogs.Blog {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would begin where the __typename loop stopped,
      // not at the start of the blog object.
      reader.rewind()
      val _userBlogData = UserBlogDataImpl_ResponseAdapter.UserBlogData.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.profile.fragment.UserBlogs.Blog(
        __typename = ___typename!!,
        userBlogData = _userBlogData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.fragment.UserBlogs.Blog) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written without a preceding name, so the fragment's fields join __typename in the same
      // JSON object that fromJson reads them from.
      UserBlogDataImpl_ResponseAdapter.UserBlogData.toJson(writer, customScalarAdapters, value.userBlogData)
    }
  }
}
