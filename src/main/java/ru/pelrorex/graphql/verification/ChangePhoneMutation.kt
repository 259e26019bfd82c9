/*
 * Describes the changePhone GraphQL mutation: it carries a single phone variable, the query text
 * and the typed result model. Apollo calls serializeVariables to write the variables and adapter()
 * to parse the response into Data. The result is nested as Data, then UserMutations, then
 * ChangePhone. ChangePhone pairs a success flag with an optional Error that embeds
 * VerificationErrorFragment. equals, hashCode and toString depend only on phone, so two instances
 * with the same number are interchangeable.
 */
package ru.pelrorex.graphql.verification

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.verification.adapter.ChangePhoneMutation_ResponseAdapter
import ru.pelrorex.graphql.verification.adapter.ChangePhoneMutation_VariablesAdapter
import ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment

class ChangePhoneMutation(
  val phone: String,
) : Mutation<ChangePhoneMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "changePhone"

  override fun id(): String = "d84f7d4af9ea304946ea560722160d5d82e7ee133d3f9dc56e16262e603a9453"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated to the companion adapter object, which receives this whole
    // mutation instance.
    ChangePhoneMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the response's data object is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ChangePhoneMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangePhoneMutation) return false
    if (phone != other.phone) return false
    return true
  }

  /**
   * Matches equals, which compares only phone, so equal mutations always share a hash.
   */
  override fun hashCode(): Int = phone.hashCode()

  override fun toString(): String = "ChangePhoneMutation(phone=$phone)"

  data class Data(
    val userMutations: UserMutations,
  ) : Mutation.Data

  data class UserMutations(
    val changePhone: ChangePhone,
  )

  data class ChangePhone(
    val success: Boolean,
    val error: Error?,
  )

  /**
   * __typename identifies which UserError variant arrived, and the fragment holds the fields
   * selected for that variant.
   */
  data class Error(
    val __typename: String,
    val verificationErrorFragment: VerificationErrorFragment,
  )

  /**
   * Describes the response root as the data field of type Mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Mutation").build()
  ).build()

  companion object {
    /**
     * The ${'$'} sequences insert a literal dollar sign, so the server sees $phone as a GraphQL
     * variable rather than a Kotlin template. The fragment text is appended to the same string
     * because the server needs the fragment definition in the same request.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation changePhone(${'$'}phone: String!) { userMutations { changePhone(phone: ${'$'}phone) { success error { __typename ...VerificationErrorFragment } } } }  fragment VerificationErrorFragment on UserError { __typename ... on DefaultError { message } ... on UserPhoneConfirmError { message code } ... on UserPhoneConfirmResendSmsLimitError { message nextTryTime } ... on UserPhoneConfirmChangePhoneLimitError { message nextTryTime } }"
  }
}
