/*
 * Wraps UserProfileQuery.BestPost.invoke as a singleton function object, which
 * UserProfileBestPostsItemReader reuses to parse each list element.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileBestPostReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.BestPost> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.BestPost =
      UserProfileQuery.BestPost.invoke(reader)}
