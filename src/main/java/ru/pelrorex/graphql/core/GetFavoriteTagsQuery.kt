/*
 * Describes a GraphQL query with no variables that asks for the current tag subscriptions. It
 * returns up to 1000 tags, and each tag's fields come from tagFragment. adapter() parses the
 * response into Data, TagQueries, Subscriptions and a list of Tag, where each Tag pairs __typename
 * with a TagFragment. Because there are no variables, serializeVariables writes nothing and all
 * instances are interchangeable.
 */
package ru.pelrorex.graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.core.adapter.GetFavoriteTagsQuery_ResponseAdapter
import ru.pelrorex.graphql.fragment.TagFragment

class GetFavoriteTagsQuery : Query<GetFavoriteTagsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = GetFavoriteTagsQuery_ResponseAdapter.Data.obj()

    /**
     * Any two instances are equal because the class holds no state. hashCode uses the class, so it
     * agrees with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetFavoriteTagsQuery::class.java

    override fun hashCode(): Int {
      return GetFavoriteTagsQuery::class.hashCode()
    }

    override fun id(): String = "32f1809f447e2475b8e59969a09f5c078c6d67f7f181f30a89f5ca6aab888ce3"

    override fun name(): String = "getFavoriteTags"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        // The fragment definition follows the operation in the same string. The amount of 1000 is
        // fixed, so no more than that many tags can come back.
        val OPERATION_DOCUMENT: String = "query getFavoriteTags { tagQueries { subscriptions(amount: 1000) { tags { __typename ...tagFragment } } } }  fragment tagFragment on tag { id sport { id name } subtype name subscribersAmount images { logo bigLogo } linkedEntity { __typename ... on team { teamID name } ... on person { playerID personID name } ... on stadium { stadiumID } ... on tournament { tournamentID name } ... on organization { organizationID } ... on game { gameID } ... on other { otherID } } }"
    }

    data class Tag(
        val __typename: String,
        val tagFragment: TagFragment
    )

    data class Subscriptions(
        val tags: List<Tag>
    )

    data class TagQueries(
        val subscriptions: Subscriptions
    )

    data class Data(
        val tagQueries: TagQueries
    ) : Query.Data
}
