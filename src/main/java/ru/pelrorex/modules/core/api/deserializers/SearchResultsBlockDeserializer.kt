/*
 * Turns a search results block into a typed subclass, chosen by comparing doc_type_id with the
 * DocType ids. Each item is passed back to the Gson context as the matching result type, so any
 * adapters registered for those types apply. The total is copied as is. Ids with no branch produce
 * an empty UnknownBlock.
 */
package ru.pelrorex.modules.core.api.deserializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.pelrorex.modules.core.api.model.search.universal.BlogSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogpostSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogpostsBlock
import ru.pelrorex.modules.core.api.model.search.universal.BlogsBlock
import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.core.api.model.search.universal.TagSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.TagsBlock
import ru.pelrorex.modules.core.api.model.search.universal.UnknownBlock
import ru.pelrorex.modules.core.api.model.search.universal.UserSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.UsersBlock
import ru.pelrorex.modules.core.api.params.DocType

/**
 * Десериализатор поисковых блоков
 */
class SearchResultsBlockDeserializer : JsonDeserializer<SearchResultsBlock> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SearchResultsBlock {
        val jsonObject = json.asJsonObject
        // doc_type_id, items and total must all be present with these JSON types. A missing field
        // or wrong type makes these calls throw and fails the whole parse.
        val docTypeId: Int = jsonObject.get("doc_type_id").asInt
        val items: JsonArray = jsonObject.get("items").asJsonArray
        val total: Int = jsonObject.get("total").asInt
        return when (docTypeId) {
            // Tags arrive nested: items holds an array whose first element is the tag list. For
            // example, [[a, b]] yields two tags, and an empty items array throws here.
            DocType.TAG.id -> TagsBlock(
                docTypeId,
                items[0].asJsonArray.map { context.deserialize(it, TagSearchResult::class.java) },
                total
            )
            DocType.USER.id -> UsersBlock(
                docTypeId,
                items.map { context.deserialize(it, UserSearchResult::class.java) },
                total
            )
            DocType.BLOG.id -> BlogsBlock(
                docTypeId,
                items.map { context.deserialize(it, BlogSearchResult::class.java) },
                total
            )
            DocType.BLOG_POST.id -> BlogpostsBlock(
                docTypeId,
                items.map { context.deserialize(it, BlogpostSearchResult::class.java) },
                total
            )
            else -> {
                // The unknown block keeps neither the original id nor the total; both become 0.
                UnknownBlock(0, emptyList(), 0)
            }
        }
    }
}
