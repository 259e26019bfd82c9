/*
 * Wraps GetNotificationRead.invoke as a Function1 object, so each ResponseReader is passed
 * straight to it.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetNotificationReadReader : Function1<ResponseReader, GetNotificationRead> {
  override operator fun invoke(reader: ResponseReader): GetNotificationRead = GetNotificationRead.invoke(reader)
}
