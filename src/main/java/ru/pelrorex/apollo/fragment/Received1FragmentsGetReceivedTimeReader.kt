/*
 * Builds a GetReceivedTime from a ResponseReader, the same way
 * ReceivedFragmentsGetReceivedTimeReader does, as a Function1 object.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Received1FragmentsGetReceivedTimeReader : Function1<ResponseReader, GetReceivedTime> {
  override operator fun invoke(reader: ResponseReader): GetReceivedTime = GetReceivedTime(reader)
}
