/*
 * Maps the whole query response to UserProfileQuery.Data by passing the reader straight to
 * Data.invoke, and the mapper keeps no state.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserProfileQueryResponseFieldMapper : ResponseFieldMapper<UserProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): UserProfileQuery.Data = UserProfileQuery.Data.invoke(responseReader)
}
