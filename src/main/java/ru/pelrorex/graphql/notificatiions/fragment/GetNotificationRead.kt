/*
 * Carries two lists of string ids; either list may be empty.
 */
package ru.pelrorex.graphql.notificatiions.fragment

data class GetNotificationRead(
  val ids: List<String>,
  val serviceCommentIds: List<String>
)
