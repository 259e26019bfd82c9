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
import okio.ByteString
import ru.pelrorex.apollo.type.CustomType

data class GetUserPostDraftsQuery(
  val userID: String,
  val lastID: Input<String>,
  val amount: Input<Int>
) : Query<GetUserPostDraftsQuery.Data, GetUserPostDraftsQuery.Data, Operation.Variables> {
  /**
   * With autoPersistQueries the request can carry only this id instead of the document. It has to
   * stay in step with QUERY_DOCUMENT, so any edit to the query text needs a new id.
   */
  override fun operationId(): String =
      "47fa6b82cd31fc3aa31f1a7e18a2f02726e5e8bdf9f4d1c5839ae2598939d520"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response type and the exposed data type are the same, so the parsed Data is returned
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing starts at Data.invoke, which recurses into UserDrafts, Post and the nested objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("userID", CustomType.ID, this@GetUserPostDraftsQuery.userID)
      // An undefined Input leaves "lastID" out of the variables entirely, so the server sees it as
      // absent. A defined Input whose value is null still writes an explicit null.
      if (this@GetUserPostDraftsQuery.lastID.defined) {
        writer.writeCustom("lastID", CustomType.ID, this@GetUserPostDraftsQuery.lastID.value)
      }
      if (this@GetUserPostDraftsQuery.amount.defined) {
        writer.writeInt("amount", this@GetUserPostDraftsQuery.amount.value)
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userID"] = this@GetUserPostDraftsQuery.userID
      // This must apply the same defined check as marshaller(), or valueMap() and the written
      // request body would disagree about which variables exist.
      if (this@GetUserPostDraftsQuery.lastID.defined) {
        result["lastID"] = this@GetUserPostDraftsQuery.lastID.value
      }
      if (this@GetUserPostDraftsQuery.amount.defined) {
        result["amount"] = this@GetUserPostDraftsQuery.amount.value
      }
      return result
    }
  }

  /**
   * Root of the response. It holds exactly the userDrafts field, which is fetched with the three
   * query variables.
   */
  data class Data(
    val userDrafts: UserDrafts
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userDrafts.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "userDrafts",
              fieldName = "userDrafts",
              arguments = mapOf(
                  "userID" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "userID"
                  ),
                  "lastID" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "lastID"
                  ),
                  "amount" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "amount"
                  )
              ),
              optional = false,
              conditions = null
          )
      )

      /**
       * userDrafts is declared non-optional. A response without it throws NullPointerException
       * here instead of yielding a Data with a missing value.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
           reader.readObject<UserDrafts>(RESPONSE_FIELDS[0]) { reader ->
            UserDrafts(reader)
      }!!)
    }
  }

  /**
   * One page of drafts. hasMore tells the caller whether another request, presumably keyed by
   * lastID, could return further posts.
   */
  data class UserDrafts(
    val __typename: String,
    val posts: List<Post>,
    val hasMore: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // posts is non-null here, so the null-safe forEach only matters for the writer's callback
      // signature. Items are written in list order.
      writer.writeList(RESPONSE_FIELDS[1], this.posts) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeBoolean(RESPONSE_FIELDS[2], this.hasMore)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("posts", "posts", null, false, null),
          ResponseField.forBoolean("hasMore", "hasMore", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserDrafts {
        val __typename  = reader.readString(RESPONSE_FIELDS[0])!!
        // A null "posts" list fails at the first !!. A null element inside it fails at map { it!!
        // }. An empty list passes through as an empty list.
        val posts = reader.readList<Post>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Post> { reader ->
              Post(reader)
            }
        }!!.map { it!! }
        // readBoolean returns a nullable value. The !! at construction makes a missing hasMore
        // throw rather than default to false.
        val hasMore  = reader.readBoolean(RESPONSE_FIELDS[2])

        return UserDrafts(
          __typename = __typename,
          posts = posts,
          hasMore = hasMore!!
        )
      }
    }
  }

  /**
   * A draft post. blog and section are nullable, and every other field is required and checked on
   * read.
   */
  data class Post(
    val __typename: String,
    val title: String,
    val id: String,
    val topImage: String,
    val blog: Blog?,
    val published: Published,
    val section: Section?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.title)
      // The cast relies on index 2 having been built with forCustomType. Reordering
      // RESPONSE_FIELDS without updating the indexes fails here with ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[3], this.topImage)
      // A null blog is written as a null object rather than being skipped.
      writer.writeObject(RESPONSE_FIELDS[4], this.blog?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this.published.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this.section?.marshaller())
    }

    companion object {
      /**
       * Index order is the contract for every RESPONSE_FIELDS[n] used in marshaller() and
       * invoke(). blog and section are the only entries marked optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("topImage", "topImage", null, false, null),
          ResponseField.forObject("blog", "blog", null, true, null),
          ResponseField.forObject("published", "published", null, false, null),
          ResponseField.forObject("section", "section", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Post {
        val __typename  = reader.readString(RESPONSE_FIELDS[0])!!
        val title  = reader.readString(RESPONSE_FIELDS[1])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        val topImage  = reader.readString(RESPONSE_FIELDS[3])!!
        // blog may be absent or null in the response. It stays null and is written back as null by
        // marshaller().
        val blog = reader.readObject<Blog>(RESPONSE_FIELDS[4]) { reader ->
          Blog(reader)
        }
        // published is required, unlike its siblings blog and section, so a missing object throws
        // here.
        val published = reader.readObject<Published>(RESPONSE_FIELDS[5]) { reader ->
          Published(reader)
        }!!
        val section = reader.readObject<Section>(RESPONSE_FIELDS[6]) { reader ->
          Section(reader)
        }

        return Post(
          __typename = __typename,
          title = title,
          id = id,
          topImage = topImage,
          blog = blog,
          published = published,
          section = section
        )
      }
    }
  }

  data class Published(
    val __typename: String,
    val epoch: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.epoch)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("epoch", "epoch", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Published {
        val __typename  = reader.readString(RESPONSE_FIELDS[0])!!
        // epoch is read as a GraphQL Int. A missing value throws when Published is built.
        val epoch  = reader.readInt(RESPONSE_FIELDS[1])

        return Published(
          __typename = __typename,
          epoch = epoch!!
        )
      }
    }
  }

  data class Section(
    val __typename: String,
    val id: String,
    val name: String,
    val webname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.webname)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("webname", "webname", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Section {
        val __typename  = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // name and webname are read without an immediate check, but the !! in the constructor call
        // still throws if either is missing.
        val name  = reader.readString(RESPONSE_FIELDS[2])
        val webname  = reader.readString(RESPONSE_FIELDS[3])

        return Section(
          __typename = __typename,
          id = id,
          name = name!!,
          webname = webname!!
        )
      }
    }
  }

  data class Blog(
    val __typename: String,
    val id: String,
    val name: String,
    val webname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.webname)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("webname", "webname", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Blog {
        val __typename  = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Same handling as Section: a missing name or webname throws when the Blog is built.
        val name  = reader.readString(RESPONSE_FIELDS[2])
        val webname  = reader.readString(RESPONSE_FIELDS[3])

        return Blog(
          __typename = __typename,
          id = id,
          name = name!!,
          webname = webname!!
        )
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion is initialised, and shared by every instance of the query.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getUserPostDrafts(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int) {
          |  userDrafts(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) {
          |    __typename
          |    posts {
          |      __typename
          |      title
          |      id
          |      topImage
          |      blog {
          |        __typename
          |        id
          |        name
          |        webname
          |      }
          |      published {
          |        __typename
          |        epoch
          |      }
          |      section {
          |        __typename
          |        id
          |        name
          |        webname
          |      }
          |    }
          |    hasMore
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT ("getUserPostDrafts").
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUserPostDrafts"
    }
  }
}
