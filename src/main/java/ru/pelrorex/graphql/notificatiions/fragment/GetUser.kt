/*
 * Holds a user's profile data; the picture may be null, and the registration time comes wrapped in
 * a GetReceivedTime.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import ru.pelrorex.graphql.fragment.GetReceivedTime

data class GetUser(
  val id: String,
  val nick: String,
  val url: String,
  val picture: Picture?,
  val registered: Registered,
  val following: Boolean
) {
  data class Picture(
    val url: String
  )

  data class Registered(
    val __typename: String,
    val getReceivedTime: GetReceivedTime
  )
}
