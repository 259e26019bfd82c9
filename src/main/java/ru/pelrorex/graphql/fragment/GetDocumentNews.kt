/*
 * Models a news document as a data class of read-only properties; each nested wrapper pairs a
 * __typename string with one Get-prefixed value, and data-class equality compares every field.
 */
package ru.pelrorex.graphql.fragment

/**
 * Only section and contentOption may be null; every other property must be supplied.
 */
data class GetDocumentNews(
    val id: String,
    val type: String,
    val title: String,
    val published: Published,
    val text: String,
    val pageInfo: PageInfo,
    val commentsCount: Int,
    val hot: Boolean,
    val section: Section?,
    val contentOption: ContentOption?
) {
    data class Published(
        val __typename: String,
        val getReceivedTime: GetReceivedTime
    )
    data class PageInfo(
        val __typename: String,
        val getPageInfo: GetPageInfo
    )
    data class Section(
        val __typename: String,
        val getSection: GetSection
    )
    data class ContentOption(
        val __typename: String,
        val getContentOption: GetContentOption
    )
}
