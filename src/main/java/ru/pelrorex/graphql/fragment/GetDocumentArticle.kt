/*
 * Models an article document with its text, counters and metadata; each nested wrapper pairs a
 * __typename with a reused fragment, and section may be absent.
 */
package ru.pelrorex.graphql.fragment

data class GetDocumentArticle(
  val id: String,
  val type: String,
  val title: String,
  val published: Published,
  val text: String,
  val pageInfo: PageInfo,
  val commentsCount: Int,
  val rating: Rating,
  val section: Section?
) {
  data class Published(
    val __typename: String,
    val getReceivedTime: GetReceivedTime
  )

  data class PageInfo(
    val __typename: String,
    val getPageInfo: GetPageInfo
  )

  data class Rating(
    val __typename: String,
    val getRating: GetRating
  )

  data class Section(
    val __typename: String,
    val getSection: GetSection
  )
}
