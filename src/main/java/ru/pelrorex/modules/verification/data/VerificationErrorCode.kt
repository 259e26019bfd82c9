/*
 * Lists the phone verification failure kinds. VerificationRepository maps server codes onto these
 * and falls back to UNKNOWN.
 */
package ru.pelrorex.modules.verification.data

enum class VerificationErrorCode {
    NO_SUCH_USER,
    PHONE_CONFIRMED,
    PHONE_NO_CONFIRMATION,
    PHONE_CODE_EXPIRED,
    WRONG_PHONE,
    PHONE_USED,
    PHONE_IN_BLACK_LIST,
    PHONE_CONFIRMATION_LIMIT,
    PHONE_WRONG_CODE,
    CHANGE_PHONE_LIMIT,
    RESEND_SMS_LIMIT,
    UNKNOWN,
}
