package ru.pelrorex.modules.core.api.model.search.universal

/**
 * One hit of the universal search: a tag, a user, a blog or a blog post.
 */
interface SearchResult
