/*
 * Writes the query's variables: id is always written first, as the custom ID type, and avatarInput
 * follows only when it was set.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.PictureInputUserAvatar

class UserProfileQueryVariablesMarshaller(private val query: UserProfileQuery) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.`writeCustom`("id", CustomType.ID, query.id)
    // If avatarInput is undefined, its key is left out entirely; if it is defined as null, null is
    // passed to writeObject in place of a marshaller.
    if (query.avatarInput.defined) {
      val value: PictureInputUserAvatar? = query.avatarInput.value
      writer.`writeObject`("avatarInput", value?.marshaller())
    }
  }
}
