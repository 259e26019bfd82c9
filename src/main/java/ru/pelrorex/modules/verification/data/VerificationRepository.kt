/*
 * Runs the change-phone and confirm-phone GraphQL mutations through Apollo and turns the outcome
 * into a VerificationResult. Both calls strip the phone down to digits and '+', then execute the
 * mutation. They pass the success flag and the optional error fragment to mapResult, which picks
 * an error code and a message. Exceptions caught by runCatching go to createUnknownErrorResult
 * instead.
 */
package ru.pelrorex.modules.verification.data

import com.apollographql.apollo3.ApolloClient
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.graphql.type.UserPhoneConfirmErrorCode
import ru.pelrorex.graphql.verification.ChangePhoneMutation
import ru.pelrorex.graphql.verification.ConfirmPhoneMutation
import ru.pelrorex.graphql.verification.fragment.VerificationErrorFragment
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.core.util.extensions.isIoOrNetworkException
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.verification.R

class VerificationRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val resourceManager: ResourceManager
) {

    /**
     * Asks the server to set a new phone. On failure, the returned error fragment decides the code
     * and the message.
     */
    suspend fun changePhone(phone: String): VerificationResult {
        return runCatching {
            val mutation = ChangePhoneMutation(phone = formatPhone(phone))
            val data = apolloClient.mutation(mutation)
                .execute()
                .getDataOrThrowErrors()

            val result = data.userMutations.changePhone

            val success = result.success
            val errorFragment = result.error?.verificationErrorFragment
            mapResult(success, errorFragment)
        }.cancellable()
            .getOrElse(::createUnknownErrorResult)
    }

    /**
     * Submits the code for the formatted phone. Responses and exceptions are mapped the same way
     * as in changePhone.
     */
    suspend fun confirmPhone(phone: String, code: String): VerificationResult {
        return runCatching {
            val mutation = ConfirmPhoneMutation(
                phone = formatPhone(phone),
                code = code
            )
            val data = apolloClient.mutation(mutation)
                .execute()
                .getDataOrThrowErrors()

            val result = data.userMutations.confirmPhone

            val success = result.success
            val errorFragment = result.error?.verificationErrorFragment

            mapResult(success, errorFragment)
        }.cancellable()
            .getOrElse(::createUnknownErrorResult)
    }

    /**
     * On success, both the message and the code stay null. On failure, the first non-null variant
     * wins, checked in this order: phone error, change limit, resend limit, default. With no
     * fragment or no matching variant, the code is UNKNOWN.
     */
    private fun mapResult(success: Boolean, errorFragment: VerificationErrorFragment?): VerificationResult {
        var errorMessage: String? = null
        var errorCode: VerificationErrorCode? = null

        if (!success) {

            errorFragment?.run {
                val phoneError = onUserPhoneConfirmError
                val changeLimitError = onUserPhoneConfirmChangePhoneLimitError
                val resendError = onUserPhoneConfirmResendSmsLimitError
                val defaultError = onDefaultError

                when {
                    phoneError != null -> {
                        errorCode = mapErrorCode(phoneError.code)
                        errorMessage = phoneError.message
                    }
                    changeLimitError != null -> {
                        errorCode = VerificationErrorCode.CHANGE_PHONE_LIMIT
                        // For the limit errors, the next allowed attempt time is inserted into the
                        // server message.
                        errorMessage = changeLimitError.message.formatErrorWithDate(changeLimitError.nextTryTime)
                    }
                    resendError != null -> {
                        errorCode = VerificationErrorCode.RESEND_SMS_LIMIT
                        errorMessage = resendError.message.formatErrorWithDate(resendError.nextTryTime)
                    }
                    defaultError != null -> {
                        errorCode = VerificationErrorCode.UNKNOWN
                        errorMessage = defaultError.message
                    }
                    else -> errorCode = VerificationErrorCode.UNKNOWN
                }
            } ?: run {
                errorCode = VerificationErrorCode.UNKNOWN
            }

            // A null or empty message is replaced by the localized unknown-error text, so every
            // failed result from here has a message.
            if (errorMessage.isNullOrEmpty()) {
                errorMessage = resourceManager.getString(R.string.verification_error_unknown)
            }
        }

        return VerificationResult(
            success = success,
            error = errorMessage,
            errorCode = errorCode
        )
    }

    /**
     * Picks the connection text when isIoOrNetworkException reports true, and the generic
     * try-later text otherwise. The code is always UNKNOWN.
     */
    private fun createUnknownErrorResult(throwable: Throwable): VerificationResult {
        return VerificationResult(
            success = false,
            error = resourceManager.getString(
                if (throwable.isIoOrNetworkException()) {
                    R.string.error_check_connection_and_repeat
                } else {
                    R.string.error_happened_try_later
                }
            ),
            errorCode = VerificationErrorCode.UNKNOWN
        )
    }

    /**
     * Treats the receiver as a format string with the formatted instant as its only argument. For
     * example, "Try after %s" gets a dd.MM.yyyy HH:mm time. A message without a placeholder comes
     * back unchanged, and if format throws, the raw message is returned.
     */
    private fun String.formatErrorWithDate(instant: Instant): String {
        val date = dateTimeFormatter.format(instant)
        return runCatching {
            format(date)
        }.getOrDefault(this)
    }

    /**
     * Keeps only digits and '+', so "+7 (912) 345-67-89" becomes "+79123456789". Input containing
     * neither yields an empty string.
     */
    private fun formatPhone(phone: String): String {
        return buildString {
            phone.forEach {
                if (it.isDigit() || it == '+') {
                    append(it)
                }
            }
        }
    }

    /**
     * Built on first use with no locking. Times are rendered in the device's default zone.
     */
    private val dateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter
            .ofPattern("dd.MM.yyyy HH:mm", Locale.US)
            .withZone(ZoneId.systemDefault())
    }

    /**
     * The when is exhaustive over the generated enum, so a new schema value breaks compilation
     * until it is mapped here. UNKNOWN__ covers values that the client schema does not know.
     */
    private fun mapErrorCode(errorCode: UserPhoneConfirmErrorCode): VerificationErrorCode {
        return when (errorCode) {
            UserPhoneConfirmErrorCode.NO_SUCH_USER -> VerificationErrorCode.NO_SUCH_USER
            UserPhoneConfirmErrorCode.PHONE_CONFIRMED -> VerificationErrorCode.PHONE_CONFIRMED
            UserPhoneConfirmErrorCode.PHONE_NO_CONFIRMATION -> VerificationErrorCode.PHONE_NO_CONFIRMATION
            UserPhoneConfirmErrorCode.PHONE_CODE_EXPIRED -> VerificationErrorCode.PHONE_CODE_EXPIRED
            UserPhoneConfirmErrorCode.WRONG_PHONE -> VerificationErrorCode.WRONG_PHONE
            UserPhoneConfirmErrorCode.PHONE_USED -> VerificationErrorCode.PHONE_USED
            UserPhoneConfirmErrorCode.PHONE_IN_BLACK_LIST -> VerificationErrorCode.PHONE_IN_BLACK_LIST
            UserPhoneConfirmErrorCode.PHONE_CONFIRMATION_LIMIT -> VerificationErrorCode.PHONE_CONFIRMATION_LIMIT
            UserPhoneConfirmErrorCode.PHONE_WRONG_CODE -> VerificationErrorCode.PHONE_WRONG_CODE
            UserPhoneConfirmErrorCode.UNKNOWN__ -> VerificationErrorCode.UNKNOWN
        }
    }
}
