/*
 * Wraps UserProfileQuery.Region.invoke as a singleton function object that turns a ResponseReader
 * into a Region.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileRegionReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Region> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Region =
      UserProfileQuery.Region.invoke(reader)}
