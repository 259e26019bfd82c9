/*
 * Holds one notification comment as immutable data, nesting author, publication time and vote
 * counts in their own types.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import ru.pelrorex.graphql.fragment.GetReceivedTime

data class NotificationCommentData(
  val id: String,
  val author: Author,
  val published: Published,
  val text: String,
  val rating: Rating,
) {
  data class Author(
    val __typename: String,
    val getUser: GetUser,
  )

  data class Published(
    val __typename: String,
    val getReceivedTime: GetReceivedTime,
  )

  /**
   * Upvotes and downvotes stay separate counts; no net score is computed here.
   */
  data class Rating(
    val plus: Int,
    val minus: Int,
  )
}
