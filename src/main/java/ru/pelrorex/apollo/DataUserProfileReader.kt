/*
 * Wraps UserProfileQuery.UserProfile.invoke as a singleton function object that builds a
 * UserProfile from the given ResponseReader.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataUserProfileReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.UserProfile> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.UserProfile =
      UserProfileQuery.UserProfile.invoke(reader)}
