/*
 * Exposes GetNotificationRead construction from a ResponseReader as a reusable Function1 object
 * for reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFragmentsGetNotificationReadReader : Function1<ResponseReader, GetNotificationRead> {
  override operator fun invoke(reader: ResponseReader): GetNotificationRead = GetNotificationRead(reader)
}
