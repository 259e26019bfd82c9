/*
 * Exposes Read construction from a ResponseReader as a Function1 object for reader callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Read

internal object ReadReader : Function1<ResponseReader, Read> {
  override operator fun invoke(reader: ResponseReader): Read = Read(reader)
}
