/*
 * Exposes GetReceivedTime construction from a ResponseReader as a reusable Function1 object for
 * reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReceivedFragmentsGetReceivedTimeReader : Function1<ResponseReader, GetReceivedTime> {
  override operator fun invoke(reader: ResponseReader): GetReceivedTime = GetReceivedTime(reader)
}
