/*
 * Wraps UserProfileQuery.Country.invoke as a singleton function object that turns a ResponseReader
 * into a Country.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileCountryReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Country> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Country =
      UserProfileQuery.Country.invoke(reader)}
