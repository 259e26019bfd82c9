/*
 * Exposes Sender construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Sender

internal object MailSenderReader : Function1<ResponseReader, Sender> {
  override operator fun invoke(reader: ResponseReader): Sender = Sender(reader)
}
