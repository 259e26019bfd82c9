/*
 * Wraps UserProfileQuery.PageInfo.invoke as a singleton function object that turns a
 * ResponseReader into a PageInfo.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

internal object BestPostPageInfoReader: kotlin.jvm.functions.Function1<ResponseReader, UserProfileQuery.PageInfo> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.PageInfo =
      UserProfileQuery.PageInfo.invoke(reader)}
