/*
 * Exposes GetDocument construction from a ResponseReader as a Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DocumentFragmentsGetDocumentReader : Function1<ResponseReader, GetDocument> {
  override operator fun invoke(reader: ResponseReader): GetDocument = GetDocument(reader)
}
