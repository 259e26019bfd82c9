/*
 * Builds a GetComment from a ResponseReader exactly as CommentFragmentsGetCommentReader does, as a
 * Function1 object.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParentCommentFragmentsGetCommentReader : Function1<ResponseReader, GetComment> {
  override operator fun invoke(reader: ResponseReader): GetComment = GetComment(reader)
}
