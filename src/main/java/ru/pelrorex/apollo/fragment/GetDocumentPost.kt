/*
 * Holds one post as typed Kotlin values and converts it to and from the Apollo response model. The
 * companion invoke reads every field from a ResponseReader through the shared RESPONSE_FIELDS
 * table. marshaller writes the same fields back to a ResponseWriter in the same index order. Each
 * nested object (Published, PageInfo, Section, Rating, ContentOption, Author, Blog) is a thin
 * wrapper: it reads its __typename, then hands the same reader or writer to a Fragments holder,
 * which builds or writes a fragment type defined elsewhere. Section, contentOption and blog are
 * the only nullable parts, and every other field is forced non-null on read.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * A response missing any non-optional value never reaches this constructor, because invoke throws
 * a NullPointerException at the matching !! first.
 */
data class GetDocumentPost(val __typename : String, val id : String, val type : String,
    val title : String, val published : Published, val text : String, val media
    : String, val topImage : String, val pageInfo : PageInfo, val section :
    Section?, val commentsCount : Int, val hot : Boolean, val rating : Rating,
    val contentOption : ContentOption?, val author : Author, val blog : Blog?) {
  /**
   * Returns a new marshaller on each call, built over this instance's values. Every write uses the
   * RESPONSE_FIELDS entry at the same index that invoke reads from. Reordering the array or these
   * calls without changing the other would put values under the wrong keys.
   */
  fun marshaller() : ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because arrayOf infers the common supertype ResponseField for the
        // mixed entries. It holds only while index 1 stays the forCustomType entry.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3],title)
        writer.writeObject(RESPONSE_FIELDS[4], published.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], text)
        writer.writeString(RESPONSE_FIELDS[6], media)
        writer.writeString(RESPONSE_FIELDS[7], topImage)
        writer.writeObject(RESPONSE_FIELDS[8], pageInfo.marshaller())
        // The safe call hands writeObject null instead of a marshaller when section is absent.
        // contentOption and blog below follow the same pattern for their optional entries.
        writer.writeObject(RESPONSE_FIELDS[9], section?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[10], commentsCount)
        writer.writeBoolean(RESPONSE_FIELDS[11], hot)
        writer.writeObject(RESPONSE_FIELDS[12], rating.marshaller())
        writer.writeObject(RESPONSE_FIELDS[13], contentOption?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[14], author.marshaller())
        writer.writeObject(RESPONSE_FIELDS[15], blog?.marshaller())
      }
    }
  }

  /**
   * Compares every property in declaration order and stops at the first difference. Nested
   * wrappers compare through their data-class equals down to the fragment objects' own equals, so
   * two posts match only when the whole tree matches.
   */
  override fun equals(other: Any?) : Boolean {
    if (this === other) return true
    if (other !is GetDocumentPost) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (published != other.published) return false
    if (text != other.text) return false
    if (media != other.media) return false
    if (topImage != other.topImage) return false
    if (pageInfo != other.pageInfo) return false
    if (section != other.section) return false
    if (commentsCount != other.commentsCount) return false
    if (hot != other.hot) return false
    if (rating != other.rating) return false
    if (contentOption != other.contentOption) return false
    if (author != other.author) return false
    if (blog != other.blog) return false
    return true
  }

  /**
   * Folds each property into result with the 31 multiplier, in the same order as equals, so equal
   * posts hash equally. Int overflow wraps silently. Nullable objects add 0 when absent and hot
   * adds 1 or 0. For example, result 10 with commentsCount 3 becomes 313, and hot = true then
   * gives 31 * 313 + 1 = 9704.
   */
  override fun hashCode() : Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + published.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + media.hashCode()
    result = 31 * result + topImage.hashCode()
    result = 31 * result + pageInfo.hashCode()
    result = 31 * result + (section?.hashCode() ?: 0)
    result = 31 * result + commentsCount
    result = 31 * result + (if (hot) 1 else 0)
    result = 31 * result + rating.hashCode()
    result = 31 * result + (contentOption?.hashCode() ?: 0)
    result = 31 * result + author.hashCode()
    result = 31 * result + (blog?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints all sixteen properties in declaration order. Nested values use their own toString, so
   * the whole text body and the fragment contents appear in the output.
   */
  override fun toString() : String =
      "GetDocumentPost(__typename=$__typename, id=$id, type=$type, title=$title, published=$published, text=$text, media=$media, topImage=$topImage, pageInfo=$pageInfo, section=$section, commentsCount=$commentsCount, hot=$hot, rating=$rating, contentOption=$contentOption, author=$author, blog=$blog)"

  companion object {
    /**
     * Index table shared by marshal and invoke. The first two arguments are the response name and
     * field name, which are identical here. The fourth argument marks a field optional, and it is
     * true only for section, contentOption and blog, matching the nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forObject("published", "published", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forString("media", "media", null, false, null),
      ResponseField.forString("topImage", "topImage", null, false, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
      ResponseField.forObject("section", "section", null, true, null),
      ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
      ResponseField.forBoolean("hot", "hot", null, false, null),
      ResponseField.forObject("rating", "rating", null, false, null),
      ResponseField.forObject("contentOption", "contentOption", null, true, null),
      ResponseField.forObject("author", "author", null, false, null),
      ResponseField.forObject("blog", "blog", null, true, null)
    )

    /**
     * Reads positions 0 to 15 in constructor order. Any absent non-optional value throws a
     * NullPointerException at its !!, while an absent section, contentOption or blog is passed
     * through as null. Each readObject lambda receives a reader for that nested object and
     * delegates to the wrapper's own invoke.
     */
    operator fun invoke(reader: ResponseReader): GetDocumentPost {
      return GetDocumentPost(reader.readString(RESPONSE_FIELDS[0])!!,
                             reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                             reader.readString(RESPONSE_FIELDS[2])!!,
                             reader.readString(RESPONSE_FIELDS[3])!!,
                             reader.readObject(RESPONSE_FIELDS[4]) { reader ->
        Published(reader)
      }!!, reader.readString(RESPONSE_FIELDS[5])!!,
                             reader.readString(RESPONSE_FIELDS[6])!!,
                             reader.readString(RESPONSE_FIELDS[7])!!,
                             reader.readObject(RESPONSE_FIELDS[8]) { reader ->
        PageInfo(reader)
      }!!, reader.readObject(RESPONSE_FIELDS[9]) { reader ->
        Section(reader)
      }, reader.readInt(RESPONSE_FIELDS[10])!!,
                             reader.readBoolean(RESPONSE_FIELDS[11])!!,
                             reader.readObject(RESPONSE_FIELDS[12]) { reader ->
        Rating(reader)
      }!!, reader.readObject(RESPONSE_FIELDS[13]) { reader ->
        ContentOption(reader)
      }, reader.readObject(RESPONSE_FIELDS[14]) { reader ->
        Author(reader)
      }!!, reader.readObject(RESPONSE_FIELDS[15]) { reader ->
        Blog(reader)
      })
    }
  }

  /**
   * Keeps the section object's __typename beside a Fragments holder. marshal writes the typename,
   * then lets the fragment write into the same writer, so the fragment's fields land in the
   * section object itself rather than one level deeper.
   */
  data class Section(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      /**
       * Reads __typename first, then builds Fragments from the same reader, so the fragment reads
       * the section's own fields. A missing typename throws at !!.
       */
      operator fun invoke(reader: ResponseReader): Section {
        return Section(reader.readString(RESPONSE_FIELDS[0])!!,
                       Fragments(reader))
      }

    }

    /**
     * Holds the one fragment spread into the section. writeFragment and readFragment keep the
     * fragment's fields at this object's level.
     */
    data class Fragments(val getSection : GetSection) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getSection.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // If readFragment returns null, the !! here turns it into a NullPointerException, so a
          // Section is never built without its GetSection.
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetSection(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Same wrapper shape as Section, carrying the GetReceivedTime fragment. The field is required,
   * so both its typename read and the post's readObject are forced with !!.
   */
  data class Published(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Published {
        return Published(reader.readString(RESPONSE_FIELDS[0])!!,
                         Fragments(reader))
      }

    }

    /**
     * GetReceivedTime's marshaller is requested only when the outer marshal runs, and its output
     * goes into the published object's own writer.
     */
    data class Fragments(val getReceivedTime : GetReceivedTime) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getReceivedTime.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetReceivedTime(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Wrapper for the required rating object, whose content comes from the GetRating fragment.
   * marshal writes the typename first and the fragment second, matching the order invoke reads
   * them.
   */
  data class Rating(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Rating {
        return Rating(reader.readString(RESPONSE_FIELDS[0])!!,
                      Fragments(reader))
      }

    }

    data class Fragments(val getRating : GetRating) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getRating.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null GetRating result fails at !!, so a rating object without the fragment cannot be
          // built.
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetRating(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Wrapper for the optional content option. When the response contains one, it must still carry
   * __typename and the GetContentOption fragment, because both reads are forced with !!.
   */
  data class ContentOption(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): ContentOption {
        return ContentOption(reader.readString(RESPONSE_FIELDS[0])!!,
                             Fragments(reader))
      }

    }

    /**
     * Passes GetContentOption's marshaller to writeFragment, so its fields are written beside the
     * typename written by ContentOption.
     */
    data class Fragments(val getContentOption : GetContentOption) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getContentOption.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetContentOption(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Wrapper for the required author, with GetAuthor holding the author data.
   * GetDocumentPost.invoke forces it with !!, so a post without an author cannot be built.
   */
  data class Author(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Author {
        return Author(reader.readString(RESPONSE_FIELDS[0])!!,
                      Fragments(reader))
      }

    }

    data class Fragments(val getAuthor : GetAuthor) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getAuthor.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds GetAuthor from the author object's reader passed down by Author.invoke. A null
          // fragment result fails at !!.
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetAuthor(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Wrapper for the optional blog. A null blog never reaches this class, but a present one needs
   * both __typename and GetBlog.
   */
  data class Blog(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Blog {
        return Blog(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader))
      }

    }

    /**
     * Equality and hashing of the blog rest on this holder's single GetBlog value, through the
     * data-class members.
     */
    data class Fragments(val getBlog : GetBlog) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getBlog.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetBlog(reader)
          }!!)
        }

      }
    }
  }

  /**
   * Wrapper for the required pageInfo object, whose content comes from the GetPageInfo fragment.
   * Like the other wrappers, it equals another only when both the typename and the fragment match.
   */
  data class PageInfo(val __typename : String, val fragments : Fragments) {
    fun marshaller() : ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments(reader))
      }

    }

    data class Fragments(val getPageInfo : GetPageInfo) {
      fun marshaller() : ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getPageInfo.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads GetPageInfo from the pageInfo object's reader passed down by PageInfo.invoke, and
         * fails at !! if the fragment read returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader
              ->
            GetPageInfo(reader)
          }!!)
        }

      }
    }
  }
}
