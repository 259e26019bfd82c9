/*
 * Wraps UserProfileQuery.Avatar.invoke as a singleton function object that turns a ResponseReader
 * into an Avatar.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileAvatarReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Avatar> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Avatar =
      UserProfileQuery.Avatar.invoke(reader)}
