/*
 * Models the confirmPhone GraphQL mutation, which sends a phone number together with a code.
 * Apollo writes both variables through serializeVariables and decodes the reply with adapter()
 * into Data, UserMutations and ConfirmPhone. The reply reports success and, when present, an Error
 * holding VerificationErrorFragment, whose selection is the same one changePhone uses. Equality
 * and hashing cover both constructor values, so instances that differ only in code are distinct.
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
import ru.pelrorex.graphql.verification.adapter.ConfirmPhoneMutation_ResponseAdapter
import ru.pelrorex.graphql.verification.adapter.ConfirmPhoneMutation_VariablesAdapter
import ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment

class ConfirmPhoneMutation(
  val phone: String,
  val code: String,
) : Mutation<ConfirmPhoneMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "confirmPhone"

  override fun id(): String = "c8d60ffb781f89580f6b2dbb568ff11f3bab09e0e01177aa0078e7a65428eca4"

  override
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Both phone and code are written by the variables adapter from this instance; the document
    // declares each as String!, so both must be sent.
    ConfirmPhoneMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConfirmPhoneMutation_ResponseAdapter.Data.obj()

  /**
   * Compares phone first and then code, and returns false on the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmPhoneMutation) return false
    if (phone != other.phone) return false
    if (code != other.code) return false
    return true
  }

  /**
   * Combines the two hashes in the usual 31-multiplier pattern: if phone hashes to 1 and code to
   * 2, the result is 31 * 1 + 2 = 33. Swapping the values gives 31 * 2 + 1 = 63, so the order of
   * fields matters.
   */
  override fun hashCode(): Int {
    var result = phone.hashCode()
    result = 31 * result + code.hashCode()
    return result
  }

  /**
   * The printed form includes both phone and code exactly as stored.
   */
  override fun toString(): String = "ConfirmPhoneMutation(phone=$phone, code=$code)"

  data class Data(
    val userMutations: UserMutations,
  ) : Mutation.Data

  data class UserMutations(
    val confirmPhone: ConfirmPhone,
  )

  /**
   * error is nullable, so callers must handle a reply where success is reported without any error
   * object.
   */
  data class ConfirmPhone(
    val success: Boolean,
    val error: Error?,
  )

  data class Error(
    val __typename: String,
    val verificationErrorFragment: VerificationErrorFragment,
  )

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Mutation").build()
  ).build()

  companion object {
    /**
     * The variable declarations in this string must keep matching the names the variables adapter
     * writes, phone and code, or the server will reject the request for undefined variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation confirmPhone(${'$'}phone: String!, ${'$'}code: String!) { userMutations { confirmPhone(phone: ${'$'}phone, code: ${'$'}code) { success error { __typename ...VerificationErrorFragment } } } }  fragment VerificationErrorFragment on UserError { __typename ... on DefaultError { message } ... on UserPhoneConfirmError { message code } ... on UserPhoneConfirmResendSmsLimitError { message nextTryTime } ... on UserPhoneConfirmChangePhoneLimitError { message nextTryTime } }"
  }
}
