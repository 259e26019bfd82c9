/*
 * Describes a paged GraphQL tag search for the Apollo client. The text query, page size, page
 * number and optional section and subtype filters become request variables, and the server's
 * answer is read into Data. The variables adapter serialises this class's properties. The response
 * adapter fills Search with the matching tags, a total count and a hasMore flag, which a caller
 * can check before requesting the next page. Each Tag holds its fields through the shared
 * TagFragment.
 */
package ru.pelrorex.graphql.search

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.fragment.TagFragment
import ru.pelrorex.graphql.search.adapter.SearchTagsQuery_ResponseAdapter
import ru.pelrorex.graphql.search.adapter.SearchTagsQuery_VariablesAdapter
import ru.pelrorex.graphql.type.TagSubtype

/**
 * sectionIDs and types are Optional so that a caller can tell an unset filter (Optional.Absent)
 * from an explicit null. The document declares both as nullable lists.
 */
data class SearchTagsQuery(
    val query: String,
    val amount: Int,
    val page: Int,
    val sectionIDs: Optional<List<String>?>,
    val types: Optional<List<TagSubtype>?>,
) : Query<SearchTagsQuery.Data> {
    override fun id(): String = "dd9e4262855685b8850f2c0ef586dedfc8c417ac0a13125302f71d903f40464a"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "searchTags"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        SearchTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SearchTagsQuery_ResponseAdapter.Data.obj()

    data class Data(
        val tagQueries: TagQueries,
    ) : Query.Data

    data class TagQueries(
        val search: Search,
    )

    data class Search(
        val tags: List<Tag>,
        val total: Int,
        val hasMore: Boolean,
    )

    data class Tag(
        val __typename: String,
        val tagFragment: TagFragment,
    )

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        /**
         * The query variable is passed to the server argument named search, and types is passed to
         * subtypes. The Kotlin property names therefore do not match the field arguments they
         * feed.
         */
        val OPERATION_DOCUMENT: String =
            "query searchTags(${'$'}query: String!, ${'$'}amount: Int!, ${'$'}page: Int!, ${'$'}sectionIDs: [ID!], ${'$'}types: [TagSubtype!]) { tagQueries { search(search: ${'$'}query, amount: ${'$'}amount, page: ${'$'}page, sectionIDs: ${'$'}sectionIDs, subtypes: ${'$'}types) { tags { __typename ...tagFragment } total hasMore } } }  fragment tagFragment on tag { id sport { id name } subtype name subscribersAmount images { logo bigLogo } linkedEntity { __typename ... on team { teamID name } ... on person { playerID personID name } ... on stadium { stadiumID } ... on tournament { tournamentID name } ... on organization { organizationID } ... on game { gameID } ... on other { otherID } } }"
    }
}
