/*
 * Maps the JSON response of the confirm-phone mutation to ConfirmPhoneMutation objects and back.
 * Each nested object gets its own adapter, and each adapter calls the next one down: Data calls
 * UserMutations, which calls ConfirmPhone, which calls Error. A ConfirmPhone result always carries
 * a success flag and may carry an error. The error is parsed twice over the same buffered object:
 * once for __typename, and once by the shared verification error fragment adapter after a rewind.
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
import ru.pelrorex.graphql.verification.ConfirmPhoneMutation
import ru.pelrorex.graphql.verification.fragment.VerificationErrorFragmentImpl_ResponseAdapter

public object ConfirmPhoneMutation_ResponseAdapter {
  public object Data : Adapter<ConfirmPhoneMutation.Data> {
    /**
     * The position of a name in this list is the value selectName returns for it, so 0 stands for
     * userMutations.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConfirmPhoneMutation.Data {
      var _userMutations: ConfirmPhoneMutation.UserMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userMutations = UserMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userMutations must be present. If the key is missing, the variable is still null here and
      // the !! fails with a NullPointerException.
      return ConfirmPhoneMutation.Data(
        userMutations = _userMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConfirmPhoneMutation.Data
    ) {
      writer.name("userMutations")
      // Serialization writes only the userMutations key, in the same shape that fromJson expects.
      UserMutations.obj().toJson(writer, customScalarAdapters, value.userMutations)
    }
  }

  public object UserMutations : Adapter<ConfirmPhoneMutation.UserMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("confirmPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConfirmPhoneMutation.UserMutations {
      var _confirmPhone: ConfirmPhoneMutation.ConfirmPhone? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _confirmPhone = ConfirmPhone.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConfirmPhoneMutation.UserMutations(
        confirmPhone = _confirmPhone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConfirmPhoneMutation.UserMutations
    ) {
      writer.name("confirmPhone")
      ConfirmPhone.obj().toJson(writer, customScalarAdapters, value.confirmPhone)
    }
  }

  public object ConfirmPhone : Adapter<ConfirmPhoneMutation.ConfirmPhone> {
    /**
     * selectName returns 0 for success and 1 for error. The loop stops on any other result.
     */
    private val RESPONSE_NAMES: List<String> = listOf("success", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConfirmPhoneMutation.ConfirmPhone {
      var _success: Boolean? = null
      var _error: ConfirmPhoneMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The error object is buffered by obj(true) because Error.fromJson calls rewind and
          // reads it a second time. A JSON null for error skips Error and leaves the field null.
          1 -> _error = Error.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, an input of {"success": false} yields ConfirmPhone(success = false, error =
      // null), because a missing error simply stays null.
      return ConfirmPhoneMutation.ConfirmPhone(
        success = _success!!,
        error = _error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConfirmPhoneMutation.ConfirmPhone
    ) {
      // success is written before error, and both keys are always present in the output.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      Error.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.error)
    }
  }

  public object Error : Adapter<ConfirmPhoneMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConfirmPhoneMutation.Error {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken in this pass. The fragment adapter reads the rest of the
          // fields after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts again from the first field of the buffered error object and
      // builds the fragment model from it.
      val _verificationErrorFragment =
          VerificationErrorFragmentImpl_ResponseAdapter.VerificationErrorFragment.fromJson(reader,
          customScalarAdapters)
      // __typename comes from the first pass, and the !! requires that pass to have found it.
      return ConfirmPhoneMutation.Error(
        __typename = __typename!!,
        verificationErrorFragment = _verificationErrorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConfirmPhoneMutation.Error
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the error object that is already open, next
      // to __typename.
      VerificationErrorFragmentImpl_ResponseAdapter.VerificationErrorFragment.toJson(writer,
          customScalarAdapters, value.verificationErrorFragment)
    }
  }
}
