/*
 * Exposes Unread construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Unread

internal object UnreadReader : Function1<ResponseReader, Unread> {
  override operator fun invoke(reader: ResponseReader): Unread = Unread(reader)
}
