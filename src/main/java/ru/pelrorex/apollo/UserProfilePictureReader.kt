/*
 * Wraps UserProfileQuery.Picture.invoke as a singleton function object that turns a ResponseReader
 * into a Picture.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePictureReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Picture> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Picture =
      UserProfileQuery.Picture.invoke(reader)}
