package ru.pelrorex.graphql.fragment

/**
 * Fragment getRating on rating: the votes for and against and their difference.
 */
data class GetRating(
  val plus: Int,
  val minus: Int,
  val total: Int
)
