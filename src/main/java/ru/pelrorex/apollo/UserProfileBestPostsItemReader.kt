/*
 * Reads one best-post list element by asking the item reader for an object, which
 * UserProfileBestPostReader then parses into a BestPost.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileBestPostsItemReader: kotlin.jvm.functions.Function1<ResponseReader.ListItemReader,
    UserProfileQuery.BestPost> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): UserProfileQuery.BestPost =
      reader.`readObject`<UserProfileQuery.BestPost>(UserProfileBestPostReader)}
