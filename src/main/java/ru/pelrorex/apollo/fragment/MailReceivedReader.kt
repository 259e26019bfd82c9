/*
 * Exposes construction of the Received1 type from a ResponseReader as a Function1 object for
 * reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Received1

internal object MailReceivedReader : Function1<ResponseReader, Received1> {
  override operator fun invoke(reader: ResponseReader): Received1 = Received1(reader)
}
