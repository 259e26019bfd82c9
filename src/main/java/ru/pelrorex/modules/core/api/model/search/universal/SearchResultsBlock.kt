package ru.pelrorex.modules.core.api.model.search.universal

/**
 * The hits of one kind (doc type) with how many there are in all.
 */
open class SearchResultsBlock(
    val docTypeId: Int,
    val items: List<SearchResult>,
    val total: Int
)

class TagsBlock(docTypeId: Int, items: List<TagSearchResult>, total: Int) : SearchResultsBlock(docTypeId, items, total)

class UsersBlock(docTypeId: Int, items: List<UserSearchResult>, total: Int) : SearchResultsBlock(docTypeId, items, total)

class BlogsBlock(docTypeId: Int, items: List<BlogSearchResult>, total: Int) : SearchResultsBlock(docTypeId, items, total)

class BlogpostsBlock(docTypeId: Int, items: List<BlogpostSearchResult>, total: Int) : SearchResultsBlock(docTypeId, items, total)

/**
 * A block of a kind the app does not show.
 */
class UnknownBlock(docTypeId: Int, items: List<SearchResult>, total: Int) : SearchResultsBlock(docTypeId, items, total)
