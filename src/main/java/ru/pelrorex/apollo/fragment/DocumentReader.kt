/*
 * Exposes Document construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Document

internal object DocumentReader : Function1<ResponseReader, Document> {
  override operator fun invoke(reader: ResponseReader): Document = Document(reader)
}
