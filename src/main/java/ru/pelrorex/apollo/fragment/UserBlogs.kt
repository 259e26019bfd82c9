/*
 * Converts a paged list of a user's blogs between an Apollo GraphQL response and Kotlin data
 * classes, in both directions. Reading starts at UserBlogs.invoke. It reads the scalar fields by
 * their position in RESPONSE_FIELDS and passes each list item to Blog.invoke, which reads its
 * __typename and then calls Fragments.invoke for the UserBlogData fragment. Writing follows the
 * same path through the nested marshaller calls. Within each class, the RESPONSE_FIELDS indexes
 * must line up with the order used by both its reader and its marshaller.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserBlogs(
  val __typename: String,
  val page: Int,
  val hasMore: Boolean,
  val offset: Int,
  val totalCount: Int,
  val blogs: List<Blog>
) {
  /**
   * Writes the fields in the same index order that invoke reads them, and each blog in the list
   * writes itself as a nested object through its own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], page)
      it.writeBoolean(RESPONSE_FIELDS[2], hasMore)
      it.writeInt(RESPONSE_FIELDS[3], offset)
      it.writeInt(RESPONSE_FIELDS[4], totalCount)
      it.writeList(RESPONSE_FIELDS[5], blogs) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("page", "page", null, false, null),
      ResponseField.forBoolean("hasMore", "hasMore", null, false, null),
      ResponseField.forInt("offset", "offset", null, false, null),
      ResponseField.forInt("totalCount", "totalCount", null, false, null),
      ResponseField.forList("blogs", "blogs", null, false, null)
    )

    /**
     * Every field is non-nullable, so a missing scalar, a null list or a null list item makes !!
     * throw NullPointerException instead of producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): UserBlogs {
      return reader.run {
        UserBlogs(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            page = reader.readInt(RESPONSE_FIELDS[1])!!,
            hasMore = reader.readBoolean(RESPONSE_FIELDS[2])!!,
            offset = reader.readInt(RESPONSE_FIELDS[3])!!,
            totalCount = reader.readInt(RESPONSE_FIELDS[4])!!,
            blogs = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
              listItemReader.readObject {
                Blog(it)
              }
            }!!
                .map { it!! }
        )
      }
    }
  }

  data class Blog(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go onto the same writer after __typename, so they end up in the
        // blog's own object and not in a nested one.
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Blog {
        return reader.run {
          Blog(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments(reader)
          )
        }
      }
    }

    data class Fragments(
      val userBlogData: UserBlogData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(userBlogData.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return reader.run {
            // The fragment is read from the same reader as the blog, and if readFragment returns
            // null, !! throws.
            val userBlogData: UserBlogData = reader.readFragment(RESPONSE_FIELDS[0]) { fragmentReader ->
              UserBlogData(
                  fragmentReader
              )
            }!!

            Fragments(
                userBlogData = userBlogData
            )
          }
        }
      }
    }
  }
}
