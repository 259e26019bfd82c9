/*
 * Builds a GetUser from a ResponseReader, identical in behaviour to SenderFragmentsGetUserReader.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubscriberFragmentsGetUserReader : Function1<ResponseReader, GetUser> {
  override operator fun invoke(reader: ResponseReader): GetUser = GetUser(reader)
}
