/*
 * Exposes Comment construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Comment

internal object CommentReader : Function1<ResponseReader, Comment> {
  override operator fun invoke(reader: ResponseReader): Comment = Comment(reader)
}
