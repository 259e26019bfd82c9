/*
 * Defines a GraphQL query operation for the Apollo client that asks for a user's blogs by user ID,
 * with an optional page and amount. The constructor arguments feed the variables object, which
 * writes them into the request. The response is read top-down: Data reads the userAuthorOfBlogs
 * object, that object reads its __typename, and its Fragments then read the userBlogs fragment
 * from the same reader. Each level also has a marshaller that writes the same shape back out,
 * mirroring the read path.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.UserBlogs
import ru.pelrorex.apollo.type.CustomType
import okio.ByteString

class UserAuthorBlogsQuery(
  val userID: String,
  val page: Input<Int>,
  val amount: Input<Int>
) : Query<UserAuthorBlogsQuery.Data, UserAuthorBlogsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("userID", CustomType.ID, userID)
        // A page that is not defined is left out of the request entirely. A defined page is
        // written even when its value is null.
        if (page.defined) {
          writer.writeInt("page", page.value)
        }
        if (amount.defined) {
          writer.writeInt("amount", amount.value)
        }
      }
    }

    // LinkedHashMap keeps the insertion order userID, page, amount. The same defined checks as
    // marshaller apply, so both views list the same variables.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
          put("userID", userID)
          if (page.defined) {
            put("page", page.value)
          }
          if (amount.defined) {
            put("amount", amount.value)
          }
        }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed result is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Queries with the same userID, page and amount are equal, which matches the three values hashed
   * in hashCode.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is UserAuthorBlogsQuery -> false
    userID != other.userID -> false
    page != other.page -> false
    amount != other.amount -> false
    else -> true
  }

  override fun operationId(): String =
      "4627bb9d6991f75a0d9c29afd8141c5e3a3bfa37de9fae7be2793e62b08c58de"

  /**
   * This combines the three hashes with multiplier 31. For example, hashes 1, 2 and 3 give
   * (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int = (userID.hashCode() * 31 + page.hashCode()) * 31 + amount.hashCode()

  override fun toString(): String {
    return "UserAuthorBlogsQuery(userID=$userID, page=$page, amount=$amount)"
  }

  data class Data(
    val userAuthorOfBlogs: UserAuthorOfBlogs
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], userAuthorOfBlogs.marshaller())
      }
    }

    companion object {
      /**
       * The argument map refers to the query's variables by name instead of by literal values. The
       * field is marked non-optional by its false flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("userAuthorOfBlogs", "userAuthorOfBlogs", mapOf<String, Any?>(
          "userID" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "userID"
          ),
          "amount" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "page" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "page"
          )
        ),false, null))

      /**
       * The !! makes a missing or null userAuthorOfBlogs throw NullPointerException instead of
       * building Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(`userAuthorOfBlogs` =
    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          UserAuthorOfBlogs(reader)
        }!!)
      }
    }

  }

  data class UserAuthorOfBlogs(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], `__typename`)
        // The fragment's fields are written into the same writer right after __typename, so the
        // output is one flat object, just as it was read.
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): UserAuthorOfBlogs {
        // __typename is required here, and the !! throws if the response lacks it.
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
        return UserAuthorOfBlogs(
          `__typename` = `__typename`,
          fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val userBlogs: UserBlogs
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(userBlogs.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            userBlogs = reader.readFragment<UserBlogs>(RESPONSE_FIELDS[0]) { reader ->
                  UserBlogs(reader)
                }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * The margin-prefixed raw string is first stripped by trimMargin and then compacted by minify.
     * The ${'$'} escapes produce a literal $, since a bare $ would start a Kotlin template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query userAuthorBlogs(${'$'}userID: ID!, ${'$'}page: Int, ${'$'}amount: Int) {
          |  userAuthorOfBlogs(userID: ${'$'}userID, amount: ${'$'}amount, page: ${'$'}page) {
          |    __typename
          |    ...userBlogs
          |  }
          |}
          |fragment userBlogs on blogsList {
          |  __typename
          |  page
          |  hasMore
          |  offset
          |  totalCount
          |  blogs {
          |    __typename
          |    ...userBlogData
          |  }
          |}
          |fragment userBlogData on blog {
          |  __typename
          |  id
          |  name
          |  webname
          |  avatar {
          |    __typename
          |    url
          |  }
          |  subscribed
          |  isCreator
          |  isAuthor
          |  isModerator
          |  subscribersCount
          |}
          """.trimMargin()
        )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "userAuthorBlogs"
    }
  }
}
