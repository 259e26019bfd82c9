/*
 * Exposes Received construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Received

internal object ReceivedReader : Function1<ResponseReader, Received> {
  override operator fun invoke(reader: ResponseReader): Received = Received(reader)
}
