/*
 * Models a GraphQL query that fetches a page of one user's draft posts. The constructor holds
 * userID plus two Optional paging inputs, lastID and amount. serializeVariables passes all three
 * to the variables adapter. adapter() parses the reply into Data, then PostQueries, then
 * UserDrafts, which holds a list of Post entries and a hasMore flag. Equality and hashing cover
 * all three inputs, so queries that differ only in paging are distinct.
 */
package ru.pelrorex.graphql.postseditor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.postseditor.adapter.GetUserPostDraftsQuery_ResponseAdapter
import ru.pelrorex.graphql.postseditor.adapter.GetUserPostDraftsQuery_VariablesAdapter

/**
 * lastID and amount are Optional, so each can be Absent instead of holding a value. The query text
 * declares both as nullable.
 */
class GetUserPostDraftsQuery(
    val userID: String,
    val lastID: Optional<String>,
    val amount: Optional<Int>,
) : Query<GetUserPostDraftsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit = GetUserPostDraftsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetUserPostDraftsQuery_ResponseAdapter.Data.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetUserPostDraftsQuery) {
            return false
        }
        if (userID != other.userID) return false
        // Optional values compare as wrappers, so an Absent lastID is unequal to one holding any
        // value.
        if (lastID != other.lastID) return false
        if (amount != other.amount) return false
        return true
    }

    /**
     * Combines the three hashes as 31*(31*h(userID) + h(lastID)) + h(amount). For example, hashes
     * 1, 2 and 3 give 31*(31+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = userID.hashCode()
        result = 31 * result + lastID.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    /**
     * Fixed operation identifier, independent of the inputs.
     */
    override fun id(): String = "c24e7f16adffda312a5cdd8eef10ac6f9fdb1c5223983fc6ca609538babc33f3"

    override fun name(): String = "getUserPostDrafts"

    override fun toString(): String = "GetUserPostDraftsQuery(userID=$userID, lastID=$lastID, amount=$amount)"

    data class Data(
        val postQueries: PostQueries,
    ) : Query.Data

    data class PostQueries(
        /**
         * Список отложенных постов.
         */
        val userDrafts: UserDrafts,
    )

    data class UserDrafts(
        val posts: kotlin.collections.List<Post>,
        /**
         * true если есть еще посты для пейджинации
         */
        val hasMore: Boolean,
    )

    /**
     * topPicture, blog and section may each be null for a given post, while title, id and
     * published are non-null.
     */
    data class Post(
        val title: String,
        /**
         * ID поста
         */
        val id: String,
        /**
         * Обложка
         */
        val topPicture: TopPicture?,
        /**
         * Блог, в котором опубликован пост
         * Обязательно, если пост публикуется в блоге
         */
        val blog: Blog?,
        /**
         * Дата публикации поста
         */
        val published: Published,
        val section: Section?,
    )

    data class TopPicture(
        val url: String,
    )

    data class Blog(
        val id: String,
        val name: String,
        /**
         * Web-имя (напр. "xx/mylove")
         */
        val webname: String,
    )

    data class Published(
        /**
         * Архивная компонента даты публикации
         */
        val epoch: Int,
    )

    data class Section(
        val id: String,
        val name: String,
        /**
         * Web-имя (напр. "xx/mylove")
         */
        val webname: String,
    )

    /**
     * Describes the response root as a field named "data" of object type "Query".
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        /**
         * ${'$'} inserts a literal dollar sign, so $userID, $lastID and $amount reach the server
         * as variable references. Only userID is declared non-null (ID!). The topPicture input
         * (resize WIDTH_730, ext JPEG, scale 2) is fixed in the text, so every draft's url is
         * requested with the same settings.
         */
        val OPERATION_DOCUMENT: String = "query getUserPostDrafts(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int) { postQueries { userDrafts(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) { posts { title id topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } blog { id name webname } published { epoch } section { id name webname } } hasMore } } }"

    }
}
