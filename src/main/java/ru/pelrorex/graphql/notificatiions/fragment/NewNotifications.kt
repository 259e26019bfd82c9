/*
 * Holds one notification as immutable data classes: top-level fields, an optional payload and an
 * optional grouped summary. Most nested classes pair a __typename string with a shared fragment
 * type, so user, comment, time and read data reuse the same types across branches.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import ru.pelrorex.graphql.fragment.GetReceivedTime
import ru.pelrorex.graphql.type.notificationKind

data class NewNotifications(
  val id: String,
  val kind: notificationKind,
  val received: Received,
  val unread: Boolean,
  val value: Value?,
  val chunk: Chunk?
) {
  data class Received(
    val __typename: String,
    val getReceivedTime: GetReceivedTime
  )

  /**
   * All three variant fields are nullable, so a consumer checks which one is non-null, together
   * with __typename, to learn the payload kind.
   */
  data class Value(
    val __typename: String,
    val onNotificationMail: OnNotificationMail?,
    val onNotificationSubscriber: OnNotificationSubscriber?,
    val onNotificationComment: OnNotificationComment?
  )

  /**
   * Read and Unread wrap the same GetNotificationRead type and differ only by the field that holds
   * them.
   */
  data class Chunk(
    val lastThreeUsers: List<LastThreeUser>,
    val uniqueUsersCount: Int,
    val read: Read,
    val unread: Unread
  )

  data class OnNotificationMail(
    val mail: Mail
  )

  data class OnNotificationSubscriber(
    val subscriber: Subscriber
  )

  data class OnNotificationComment(
    val comment: Comment
  )

  data class Mail(
    val id: String,
    val received: Received1,
    val sender: Sender?,
    val readed: Boolean,
    val answered: Boolean,
    val system: Boolean,
    val subject: String,
    val body: String
  )

  data class Subscriber(
    val __typename: String,
    val getUser: GetUser
  )

  data class Comment(
    val __typename: String,
    val getComment: GetComment
  )

  data class LastThreeUser(
    val __typename: String,
    val getUser: GetUser
  )

  data class Read(
    val __typename: String,
    val getNotificationRead: GetNotificationRead
  )

  data class Unread(
    val __typename: String,
    val getNotificationRead: GetNotificationRead
  )

  /**
   * Has the same fields as Received but is a separate type, used only by Mail.
   */
  data class Received1(
    val __typename: String,
    val getReceivedTime: GetReceivedTime
  )

  data class Sender(
    val __typename: String,
    val getUser: GetUser
  )
}
