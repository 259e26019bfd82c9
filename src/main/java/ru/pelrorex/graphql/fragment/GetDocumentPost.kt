/*
 * Models a post document the same way, with wrappers pairing a __typename string with one
 * Get-prefixed value. These wrappers are nested here, so they are types distinct from the
 * identically shaped ones in GetDocumentNews and never equal them.
 */
package ru.pelrorex.graphql.fragment

/**
 * The nullable properties are topPicture, section, contentOption and blog.
 */
data class GetDocumentPost(
    val id: String,
    val type: String,
    val title: String,
    val published: Published,
    val text: String,
    val media: String,
    val topPicture: TopPicture?,
    val pageInfo: PageInfo,
    val section: Section?,
    val commentsCount: Int,
    val hot: Boolean,
    val rating: Rating,
    val contentOption: ContentOption?,
    val blog: Blog?
) {
    data class Blog(
        val __typename: String,
        val getBlog: GetBlog
    )
    data class Rating(
        val __typename: String,
        val getRating: GetRating
    )
    data class Published(
        val __typename: String,
        val getReceivedTime: GetReceivedTime
    )
    data class Section(
        val __typename: String,
        val getSection: GetSection
    )
    data class PageInfo(
        val __typename: String,
        val getPageInfo: GetPageInfo
    )
    data class ContentOption(
        val __typename: String,
        val getContentOption: GetContentOption
    )
    /**
     * TopPicture alone carries no __typename, only a url string.
     */
    data class TopPicture(
        val url: String,
    )
}
