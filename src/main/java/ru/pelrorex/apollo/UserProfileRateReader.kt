/*
 * Wraps UserProfileQuery.Rate.invoke as a singleton function object that turns a ResponseReader
 * into a Rate.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileRateReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Rate> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Rate = UserProfileQuery.Rate.invoke(reader)
  }
