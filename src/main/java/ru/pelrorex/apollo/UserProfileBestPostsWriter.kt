/*
 * Writes a list of BestPost values one item at a time, in list order, through each element's own
 * marshaller.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserProfileBestPostsWriter: kotlin.jvm.functions.Function2<List<UserProfileQuery.BestPost>?,
    ResponseWriter.ListItemWriter, kotlin.Unit> {
  override operator fun invoke(value: List<UserProfileQuery.BestPost>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, the same as an empty list.
    if (value != null) {
      for (value_ in value) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }}
