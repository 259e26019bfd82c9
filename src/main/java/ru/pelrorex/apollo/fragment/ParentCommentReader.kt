/*
 * Exposes ParentComment construction from a ResponseReader as a reusable Function1 object for
 * reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.ParentComment

internal object ParentCommentReader : Function1<ResponseReader, ParentComment> {
  override operator fun invoke(reader: ResponseReader): ParentComment = ParentComment(reader)
}
