/*
 * Holds a verification error from a GraphQL response: __typename names the concrete error type,
 * and each nullable nested field carries the data of one possible type.
 */
package ru.pelrorex.graphql.verification.fragment

import java.time.Instant

import ru.pelrorex.graphql.type.UserPhoneConfirmErrorCode

data class VerificationErrorFragment(
    val __typename: String,
    val onDefaultError: OnDefaultError?,
    val onUserPhoneConfirmError: OnUserPhoneConfirmError?,
    val onUserPhoneConfirmResendSmsLimitError: OnUserPhoneConfirmResendSmsLimitError?,
    val onUserPhoneConfirmChangePhoneLimitError: OnUserPhoneConfirmChangePhoneLimitError?
) {
    data class OnDefaultError(
        val message: String
    )

    data class OnUserPhoneConfirmError(
        val message: String,
        val code: UserPhoneConfirmErrorCode
    )

    /**
     * Both limit errors add nextTryTime, the moment after which a resend or phone change may be
     * retried.
     */
    data class OnUserPhoneConfirmResendSmsLimitError(
        val message: String,
        val nextTryTime: Instant
    )

    data class OnUserPhoneConfirmChangePhoneLimitError(
        val message: String,
        val nextTryTime: Instant
    )
}
