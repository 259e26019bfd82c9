/*
 * Turns a JSON error object into a VerificationErrorFragment and back. Reading first scans the
 * object for __typename alone. It then tests that name against four type names in a fixed order,
 * and for each one that matches it rewinds the same reader and hands it to a nested adapter that
 * picks out that type's own fields. Writing goes the other way: __typename first, then the fields
 * of each non-null part, all into one JSON object that the caller has already opened. The nested
 * adapters share the reader and writer with the outer one and never open or close objects
 * themselves.
 */
package ru.pelrorex.graphql.verification.fragment

import com.apollographql.apollo3.adapter.JavaInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import java.time.Instant
import ru.pelrorex.graphql.type.UserPhoneConfirmErrorCode
import ru.pelrorex.graphql.type.adapter.UserPhoneConfirmErrorCode_ResponseAdapter

/**
 * Groups the outer adapter and the four per-type adapters it calls; it holds no state of its own.
 */
object VerificationErrorFragmentImpl_ResponseAdapter {
  object VerificationErrorFragment : Adapter<ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment> {
    /**
     * Only __typename is wanted on this first pass; every other field is left to the nested
     * adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment {
      var __typename: String? = null

      // Keeps reading until selectName gives an index outside RESPONSE_NAMES, and the else branch
      // ends the loop, so __typename is either taken or still null when the scan finishes.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename fails here with IllegalStateException, before any type test
      // runs, because every test needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      var onDefaultError: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnDefaultError? = null
      // The branch runs only when evaluate accepts __typename for DefaultError under the
      // operation's variables; otherwise onDefaultError stays null. The three blocks below repeat
      // this test, each with its own type name, in the same order.
      if (possibleTypes("DefaultError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // After the scan the reader sits at the end of the object; rewind returns it to the start
        // so the nested adapter sees every field, and without it the nested read would find
        // nothing and fail on its first !!.
        reader.rewind()
        onDefaultError = OnDefaultError.fromJson(reader, customScalarAdapters)
      }

      var onUserPhoneConfirmError: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmError? = null
      if (possibleTypes("UserPhoneConfirmError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onUserPhoneConfirmError = OnUserPhoneConfirmError.fromJson(reader, customScalarAdapters)
      }

      var onUserPhoneConfirmResendSmsLimitError: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmResendSmsLimitError? = null
      if (possibleTypes("UserPhoneConfirmResendSmsLimitError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onUserPhoneConfirmResendSmsLimitError = OnUserPhoneConfirmResendSmsLimitError.fromJson(reader, customScalarAdapters)
      }

      var onUserPhoneConfirmChangePhoneLimitError: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmChangePhoneLimitError? = null
      if (possibleTypes("UserPhoneConfirmChangePhoneLimitError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onUserPhoneConfirmChangePhoneLimitError = OnUserPhoneConfirmChangePhoneLimitError.fromJson(reader, customScalarAdapters)
      }

      // Each on* part that is still null means its type test did not pass; __typename is non-null
      // here because of the check above.
      return ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment(
        __typename = __typename,
        onDefaultError = onDefaultError,
        onUserPhoneConfirmError = onUserPhoneConfirmError,
        onUserPhoneConfirmResendSmsLimitError = onUserPhoneConfirmResendSmsLimitError,
        onUserPhoneConfirmChangePhoneLimitError = onUserPhoneConfirmChangePhoneLimitError
      )
    }

    /**
     * Writes the parts flattened: for __typename UserPhoneConfirmError with
     * onUserPhoneConfirmError set, the output holds __typename, message and code as three fields
     * of the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null parts are skipped, so a value whose four parts are all null writes only __typename.
      if (value.onDefaultError != null) {
        OnDefaultError.toJson(writer, customScalarAdapters, value.onDefaultError)
      }
      if (value.onUserPhoneConfirmError != null) {
        OnUserPhoneConfirmError.toJson(writer, customScalarAdapters, value.onUserPhoneConfirmError)
      }
      if (value.onUserPhoneConfirmResendSmsLimitError != null) {
        OnUserPhoneConfirmResendSmsLimitError.toJson(writer, customScalarAdapters, value.onUserPhoneConfirmResendSmsLimitError)
      }
      if (value.onUserPhoneConfirmChangePhoneLimitError != null) {
        OnUserPhoneConfirmChangePhoneLimitError.toJson(writer, customScalarAdapters, value.onUserPhoneConfirmChangePhoneLimitError)
      }
    }
  }

  object OnDefaultError : Adapter<ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnDefaultError> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    /**
     * Reads message from the rewound object and ignores every other field; if message is absent,
     * _message stays null and the !! below throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnDefaultError {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnDefaultError(
        message = _message!!
      )
    }

    /**
     * Writes only message, because the outer adapter writes __typename, so this must be called
     * inside the object that is already open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnDefaultError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnUserPhoneConfirmError : Adapter<ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmError> {
    private val RESPONSE_NAMES: List<String> = listOf("message", "code")

    /**
     * Both message and code are required, and a missing one makes its !! throw
     * NullPointerException; field order in the JSON does not matter, since selectName matches by
     * name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmError {
      var _message: String? = null
      var _code: UserPhoneConfirmErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          // The code string becomes a UserPhoneConfirmErrorCode through the enum adapter, which
          // reads it with nextString.
          1 -> _code = UserPhoneConfirmErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmError(
        message = _message!!,
        code = _code!!
      )
    }

    /**
     * Writes message and then code, with the code going out as its rawValue.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("code")
      UserPhoneConfirmErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Holds message and nextTryTime, and both are required when reading.
   */
  object OnUserPhoneConfirmResendSmsLimitError : Adapter<ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmResendSmsLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("message", "nextTryTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmResendSmsLimitError {
      var _message: String? = null
      var _nextTryTime: Instant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          // JavaInstantAdapter turns the nextTryTime value into a java.time.Instant.
          1 -> _nextTryTime = JavaInstantAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmResendSmsLimitError(
        message = _message!!,
        nextTryTime = _nextTryTime!!
      )
    }

    /**
     * nextTryTime is written back through JavaInstantAdapter, the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmResendSmsLimitError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("nextTryTime")
      JavaInstantAdapter.toJson(writer, customScalarAdapters, value.nextTryTime)
    }
  }

  /**
   * Its fields and reading rules are the same as those of OnUserPhoneConfirmResendSmsLimitError;
   * only the result type differs, and which of the two gets filled depends only on the outer type
   * test.
   */
  object OnUserPhoneConfirmChangePhoneLimitError : Adapter<ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmChangePhoneLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("message", "nextTryTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmChangePhoneLimitError {
      var _message: String? = null
      var _nextTryTime: Instant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nextTryTime = JavaInstantAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent message or nextTryTime makes the !! throw NullPointerException.
      return ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmChangePhoneLimitError(
        message = _message!!,
        nextTryTime = _nextTryTime!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment.OnUserPhoneConfirmChangePhoneLimitError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("nextTryTime")
      JavaInstantAdapter.toJson(writer, customScalarAdapters, value.nextTryTime)
    }
  }
}
