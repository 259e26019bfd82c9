/*
 * Converts the JSON of a document post to the GetDocumentPost model and back. The outer adapter
 * walks the object's keys, hands each one to a string, int, boolean or nested object adapter, and
 * builds the model once the object ends; toJson writes the same keys in the same order. Six nested
 * adapters first capture __typename and then rewind the object so a fragment adapter declared
 * elsewhere can read the same keys again, which is why every call site wraps them with obj(true).
 * TopPicture is a plain one-key object that never rewinds.
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Apollo adapters of GetDocumentPost: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetDocumentPostImpl_ResponseAdapter {
  /**
   * Reads the fields of GetDocumentPost by name; a required field that is missing throws.
   */
  object GetDocumentPost : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost> {
    /**
     * The index of a key in this list is its branch number in fromJson's when, so adding, dropping
     * or moving a key here needs the same change there; the order also matches toJson's write
     * order. For example "pageInfo" sits at index 7 and branch 7 sends it to the PageInfo adapter.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "type", "title", "published", "text", "media", "topPicture", "pageInfo", "section", "commentsCount", "hot", "rating", "contentOption", "blog")

    /**
     * Each key that is seen fills its local; once the object ends, required fields are forced with
     * !! and optional ones are passed through as they are. A response without "hot", for example,
     * leaves _hot null and the !! throws NullPointerException before any model is built. A key
     * that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost {
      // Every local starts null, required ones included, so a key that never arrived can be caught
      // by the !! checks at the end.
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _published: ru.pelrorex.graphql.fragment.GetDocumentPost.Published? = null
      var _text: String? = null
      var _media: String? = null
      var _topPicture: ru.pelrorex.graphql.fragment.GetDocumentPost.TopPicture? = null
      var _pageInfo: ru.pelrorex.graphql.fragment.GetDocumentPost.PageInfo? = null
      var _section: ru.pelrorex.graphql.fragment.GetDocumentPost.Section? = null
      var _commentsCount: Int? = null
      var _hot: Boolean? = null
      var _rating: ru.pelrorex.graphql.fragment.GetDocumentPost.Rating? = null
      var _contentOption: ru.pelrorex.graphql.fragment.GetDocumentPost.ContentOption? = null
      var _blog: ru.pelrorex.graphql.fragment.GetDocumentPost.Blog? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES; any other result, -1
        // included, falls to else and ends the loop, which is taken as the end of this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole published object, and Published.fromJson depends on that
          // buffer because it calls reader.rewind() after its first pass over the keys.
          3 -> _published = Published.obj(true).fromJson(reader, customScalarAdapters)
          4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _media = StringAdapter.fromJson(reader, customScalarAdapters)
          // topPicture may be JSON null, which nullable() turns into Kotlin null; its adapter
          // never rewinds, so plain obj() without buffering is enough here, unlike the
          // fragment-backed fields.
          6 -> _topPicture = TopPicture.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(true), so a JSON null yields a null section without
          // buffering anything; section, contentOption and blog may also be absent, and then stay
          // null because the constructor does not force them.
          8 -> _section = Section.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _hot = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _rating = Rating.obj(true).fromJson(reader, customScalarAdapters)
          12 -> _contentOption = ContentOption.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> _blog = Blog.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Arguments are named, so their order here does not matter; what matters is which carry !!.
      // id, type, title, published, text, media, pageInfo, commentsCount, hot and rating are
      // required, while topPicture, section, contentOption and blog may be null.
      return ru.pelrorex.graphql.fragment.GetDocumentPost(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        published = _published!!,
        text = _text!!,
        media = _media!!,
        topPicture = _topPicture,
        pageInfo = _pageInfo!!,
        section = _section,
        commentsCount = _commentsCount!!,
        hot = _hot!!,
        rating = _rating!!,
        contentOption = _contentOption,
        blog = _blog
      )
    }

    /**
     * Writes only the keys and their values; the braces around them come from the caller, such as
     * an obj() wrapper. Keys go out in RESPONSE_NAMES order, and the nullable wrappers write a
     * null field as JSON null rather than leaving the key out, so every one of the fourteen keys
     * is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost) {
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

      writer.name("media")
      StringAdapter.toJson(writer, customScalarAdapters, value.media)

      writer.name("topPicture")
      // Plain obj() again, the same wrapping fromJson uses for this field; the fragment-backed
      // fields keep obj(true) on both sides.
      TopPicture.obj().nullable().toJson(writer, customScalarAdapters, value.topPicture)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("section")
      Section.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)

      writer.name("commentsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)

      writer.name("hot")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hot)

      writer.name("rating")
      Rating.obj(true).toJson(writer, customScalarAdapters, value.rating)

      writer.name("contentOption")
      ContentOption.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentOption)

      writer.name("blog")
      // blog is the last key written; closing the surrounding object is left to the caller.
      Blog.obj(true).nullable().toJson(writer, customScalarAdapters, value.blog)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetBlog fragment from the same object.
   */
  object Blog : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.Blog> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * The first pass keeps only __typename and passes over the other keys; rewind() then returns
     * to the start of the same object so the GetBlog adapter reads all of its keys from the
     * beginning. For an object holding "__typename": "Blog" plus the fragment's keys, the loop
     * stores "Blog" and the fragment adapter picks up the rest after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.Blog {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Going back works only because every caller wraps this adapter with obj(true), which gives
      // a buffered reader; without the rewind the fragment adapter would start at the object's end
      // and find no keys.
      reader.rewind()
      val _getBlog = GetBlogImpl_ResponseAdapter.GetBlog.fromJson(reader, customScalarAdapters)

      // __typename is required, so an object without it throws at the !! even after the fragment
      // has been read.
      return ru.pelrorex.graphql.fragment.GetDocumentPost.Blog(
        __typename = ___typename!!,
        getBlog = _getBlog
      )
    }

    /**
     * __typename and the fragment's fields are written into one flat object with no nesting, the
     * same shape fromJson reads both parts from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.Blog) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetBlogImpl_ResponseAdapter.GetBlog.toJson(writer, customScalarAdapters, value.getBlog)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetRating fragment from the same object.
   */
  object Rating : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.Rating> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.Rating {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same two-pass read as Blog: the rewind lets the GetRating adapter see keys the typename
      // loop passed over, and relies on the obj(true) wrapping that fromJson and toJson both use
      // for rating.
      reader.rewind()
      val _getRating = GetRatingImpl_ResponseAdapter.GetRating.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentPost.Rating(
        __typename = ___typename!!,
        getRating = _getRating
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.Rating) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object.
      GetRatingImpl_ResponseAdapter.GetRating.toJson(writer, customScalarAdapters, value.getRating)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Published : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.Published> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.Published {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered object so the GetReceivedTime adapter starts from its first key;
      // published is required, so a failure here fails the whole post.
      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentPost.Published(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.Published) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetSection fragment from the same object.
   */
  object Section : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.Section> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.Section {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Section is read only when the value is not JSON null, because nullable() wraps this
      // adapter at its call site; the rewind then serves the GetSection adapter.
      reader.rewind()
      val _getSection = GetSectionImpl_ResponseAdapter.GetSection.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentPost.Section(
        __typename = ___typename!!,
        getSection = _getSection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.Section) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetSectionImpl_ResponseAdapter.GetSection.toJson(writer, customScalarAdapters, value.getSection)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetPageInfo fragment from the same object.
   */
  object PageInfo : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.PageInfo> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.PageInfo {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The GetPageInfo adapter reads from the start of the same buffered object; pageInfo is
      // required, so the post cannot be built without it.
      reader.rewind()
      val _getPageInfo = GetPageInfoImpl_ResponseAdapter.GetPageInfo.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentPost.PageInfo(
        __typename = ___typename!!,
        getPageInfo = _getPageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetPageInfoImpl_ResponseAdapter.GetPageInfo.toJson(writer, customScalarAdapters, value.getPageInfo)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetContentOption fragment from the same object.
   */
  object ContentOption : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.ContentOption> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.ContentOption {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // contentOption may be null at its call site, yet once an object is present its __typename
      // is still required by the !! below.
      reader.rewind()
      val _getContentOption = GetContentOptionImpl_ResponseAdapter.GetContentOption.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.fragment.GetDocumentPost.ContentOption(
        __typename = ___typename!!,
        getContentOption = _getContentOption
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.ContentOption) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetContentOptionImpl_ResponseAdapter.GetContentOption.toJson(writer, customScalarAdapters, value.getContentOption)
    }
  }

  /**
   * Reads the fields of TopPicture by name; a required field that is missing throws.
   */
  object TopPicture : Adapter<ru.pelrorex.graphql.fragment.GetDocumentPost.TopPicture> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("url")

    /**
     * A missing url leaves _url null and the !! throws; no rewind is needed, since there is no
     * fragment to read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetDocumentPost.TopPicture {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetDocumentPost.TopPicture(
        url = _url!!
      )
    }

    /**
     * Writes the single url key; the braces come from the obj() wrapper at the call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetDocumentPost.TopPicture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
