/*
 * Wraps UserProfileQuery.Rating.invoke as a singleton function object that turns a ResponseReader
 * into a Rating.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object BestPostRatingReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.Rating> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.Rating =
      UserProfileQuery.Rating.invoke(reader)}
