/*
 * Reads one list element as an object and builds a LastThreeUser from it by handing the nested
 * reader to LastThreeUserReader.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.LastThreeUser

internal object LastThreeUsersListItemReader : Function1<ResponseReader.ListItemReader, LastThreeUser> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): LastThreeUser =
      reader.readObject<LastThreeUser> {
    LastThreeUserReader.invoke(it)
  }
}
