/*
 * Exposes Mail construction from a ResponseReader as a Function1 object for reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Mail

internal object MailReader : Function1<ResponseReader, Mail> {
  override operator fun invoke(reader: ResponseReader): Mail = Mail(reader)
}
