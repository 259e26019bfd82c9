package ru.pelrorex.graphql.fragment

/**
 * Fragment getReceivedTime on dateTime: epoch is seconds since 1970; date and time are the site's text forms.
 */
data class GetReceivedTime(
  val epoch: Int,
  val date: String,
  val time: String
)
