/*
 * An immutable document record whose published time, page info and rating each come wrapped with
 * their GraphQL __typename.
 */
package ru.pelrorex.graphql.fragment

data class GetDocumentStatus(
  val id: String,
  val type: String,
  val title: String,
  val published: Published,
  val text: String,
  val pageInfo: PageInfo,
  val commentsCount: Int,
  val rating: Rating,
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
   * Unlike section in the user-news variant, rating cannot be null.
   */
  data class Rating(
    val __typename: String,
    val getRating: GetRating,
  )
}
