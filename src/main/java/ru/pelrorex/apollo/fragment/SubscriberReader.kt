/*
 * Exposes Subscriber construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks, like the other readers.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Subscriber

internal object SubscriberReader : Function1<ResponseReader, Subscriber> {
  override operator fun invoke(reader: ResponseReader): Subscriber = Subscriber(reader)
}
