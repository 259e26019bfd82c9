/*
 * Holds a comment as immutable data classes: the document wraps a GetDocument, and each nested
 * level pairs a __typename string with its payload.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import ru.pelrorex.graphql.fragment.GetDocument

data class GetComment(
  val __typename: String,
  val document: Document,
  val parentComment: ParentComment?,
  val notificationCommentData: NotificationCommentData
) {
  data class Document(
    val __typename: String,
    val getDocument: GetDocument
  )

  data class ParentComment(
    val __typename: String,
    val notificationCommentData: NotificationCommentData
  )
}
