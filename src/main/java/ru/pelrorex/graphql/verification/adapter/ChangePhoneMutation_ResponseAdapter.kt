/*
 * Turns the JSON response of the change-phone mutation into ChangePhoneMutation model objects and
 * writes them back, with one adapter for each level of nesting. Parsing goes from the top down:
 * Data reads userMutations through UserMutations, which reads changePhone through ChangePhone,
 * which reads success and an optional error through Error. Error reads __typename, rewinds, and
 * passes the same object to the shared verification error fragment adapter. For that reason
 * ChangePhone wraps Error with obj(true), which lets it rewind.
 */
package ru.pelrorex.graphql.verification.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.verification.ChangePhoneMutation
import ru.pelrorex.graphql.verification.fragment.VerificationErrorFragmentImpl_ResponseAdapter

public object ChangePhoneMutation_ResponseAdapter {
  public object Data : Adapter<ChangePhoneMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("userMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePhoneMutation.Data {
      var _userMutations: ChangePhoneMutation.UserMutations? = null
      // The loop ends when selectName returns anything but 0. If userMutations appears twice, the
      // later value is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userMutations = UserMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no userMutations, the variable stays null and this !! throws a
      // NullPointerException instead of building Data.
      return ChangePhoneMutation.Data(
        userMutations = _userMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePhoneMutation.Data
    ) {
      // obj() makes the nested adapter write the opening and closing braces of its object around
      // its fields.
      writer.name("userMutations")
      UserMutations.obj().toJson(writer, customScalarAdapters, value.userMutations)
    }
  }

  public object UserMutations : Adapter<ChangePhoneMutation.UserMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("changePhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePhoneMutation.UserMutations {
      var _changePhone: ChangePhoneMutation.ChangePhone? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _changePhone = ChangePhone.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangePhoneMutation.UserMutations(
        changePhone = _changePhone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePhoneMutation.UserMutations
    ) {
      writer.name("changePhone")
      ChangePhone.obj().toJson(writer, customScalarAdapters, value.changePhone)
    }
  }

  public object ChangePhone : Adapter<ChangePhoneMutation.ChangePhone> {
    /**
     * Index 0 maps to success and index 1 to error, matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("success", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePhoneMutation.ChangePhone {
      var _success: Boolean? = null
      var _error: ChangePhoneMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the error object so that Error.fromJson can rewind over it.
          // nullable() turns a JSON null into a null error without calling Error.
          1 -> _error = Error.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": true, "error": null} gives ChangePhone(success = true, error =
      // null). An object without success throws at this !!.
      return ChangePhoneMutation.ChangePhone(
        success = _success!!,
        error = _error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePhoneMutation.ChangePhone
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      // A null error is still written, as the key error with a JSON null value.
      Error.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.error)
    }
  }

  public object Error : Adapter<ChangePhoneMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePhoneMutation.Error {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter reads every field of the error object from the
      // start, including __typename.
      val _verificationErrorFragment =
          VerificationErrorFragmentImpl_ResponseAdapter.VerificationErrorFragment.fromJson(reader,
          customScalarAdapters)
      // If the error object has no __typename, this throws, even though the fragment was already
      // read.
      return ChangePhoneMutation.Error(
        __typename = __typename!!,
        verificationErrorFragment = _verificationErrorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePhoneMutation.Error
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same JSON object
      // right after __typename instead of a nested one.
      VerificationErrorFragmentImpl_ResponseAdapter.VerificationErrorFragment.toJson(writer,
          customScalarAdapters, value.verificationErrorFragment)
    }
  }
}
