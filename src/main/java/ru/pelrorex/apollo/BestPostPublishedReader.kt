/*
 * Wraps UserProfileQuery.Published.invoke as a singleton function object, usable wherever a
 * ResponseReader-to-Published parser is needed.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object BestPostPublishedReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Published> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Published =
      UserProfileQuery.Published.invoke(reader)}
