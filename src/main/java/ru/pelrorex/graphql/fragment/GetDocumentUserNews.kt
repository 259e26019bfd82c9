/*
 * An immutable document record like the status variant, but it has an optional section where that
 * one has a rating.
 */
package ru.pelrorex.graphql.fragment

data class GetDocumentUserNews(
  val id: String,
  val type: String,
  val title: String,
  val published: Published,
  val text: String,
  val pageInfo: PageInfo,
  val commentsCount: Int,
  val section: Section?,
) {
  data class Published(
    val __typename: String,
    val getReceivedTime: GetReceivedTime,
  )

  data class PageInfo(
    val __typename: String,
    val getPageInfo: GetPageInfo,
  )

  /**
   * A null section property means no section wrapper was supplied.
   */
  data class Section(
    val __typename: String,
    val getSection: GetSection,
  )
}
