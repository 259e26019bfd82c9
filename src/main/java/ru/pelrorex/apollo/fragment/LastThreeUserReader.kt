/*
 * Exposes LastThreeUser construction from a ResponseReader as a Function1 object;
 * LastThreeUsersListItemReader reuses it for list items.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.LastThreeUser

internal object LastThreeUserReader : Function1<ResponseReader, LastThreeUser> {
  override operator fun invoke(reader: ResponseReader): LastThreeUser = LastThreeUser(reader)
}
