/*
 * Writes each LastThreeUser in the list as an object, using that item's own marshaller; a null or
 * empty list writes no items.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.fragment.NewNotifications.LastThreeUser

internal object ChunkListMarshaller : Function2<List<LastThreeUser>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<LastThreeUser>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
