/*
 * Exposes GetComment construction from a ResponseReader as a Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentFragmentsGetCommentReader : Function1<ResponseReader, GetComment> {
  override operator fun invoke(reader: ResponseReader): GetComment = GetComment(reader)
}
