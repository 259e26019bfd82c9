/*
 * Wraps UserProfileQuery.Registered.invoke as a singleton function object that builds a Registered
 * value from the given ResponseReader.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileRegisteredReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Registered> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Registered =
      UserProfileQuery.Registered.invoke(reader)}
