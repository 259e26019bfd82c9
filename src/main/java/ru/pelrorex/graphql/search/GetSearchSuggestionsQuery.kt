/*
 * Describes a GraphQL query for the Apollo client that asks the server for a given number of
 * picked tags under tagQueries. The count property is written into the request variables by the
 * variables adapter. The response JSON is read back by the response adapter into the nested Data,
 * TagQueries, PickedTag and Tag classes. Each Tag keeps its __typename and holds the shared tag
 * fields as a TagFragment, parsed from the fragment appended to the document.
 */
package ru.pelrorex.graphql.search

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.fragment.TagFragment
import ru.pelrorex.graphql.search.adapter.GetSearchSuggestionsQuery_ResponseAdapter
import ru.pelrorex.graphql.search.adapter.GetSearchSuggestionsQuery_VariablesAdapter

data class GetSearchSuggestionsQuery(
    val count: Int,
) : Query<GetSearchSuggestionsQuery.Data> {
    override fun id(): String = "dbacc21e1a7ec70621634e69a83ac6039f954d39e4fe49b1646b9dadceac9ebc"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "getSearchSuggestions"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Delegates to the variables adapter, which writes count as the $count variable that the
        // document declares as a non-null Int.
        GetSearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated response adapter so that the whole data object is read as a JSON
     * object into Data.
     */
    override fun adapter(): Adapter<Data> = GetSearchSuggestionsQuery_ResponseAdapter.Data.obj()

    data class Data(
        val tagQueries: TagQueries,
    ) : Query.Data

    data class TagQueries(
        val pickedTags: List<PickedTag>,
    )

    data class PickedTag(
        val tag: Tag,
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
        val OPERATION_DOCUMENT: String =
            "query getSearchSuggestions(${'$'}count: Int!) { tagQueries { pickedTags(count: ${'$'}count) { tag { __typename ...tagFragment } } } }  fragment tagFragment on tag { id sport { id name } subtype name subscribersAmount images { logo bigLogo } linkedEntity { __typename ... on team { teamID name } ... on person { playerID personID name } ... on stadium { stadiumID } ... on tournament { tournamentID name } ... on organization { organizationID } ... on game { gameID } ... on other { otherID } } }"
    }
}
