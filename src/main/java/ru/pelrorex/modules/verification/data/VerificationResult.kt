/*
 * Holds one verification outcome: a success flag, plus an optional message and error code.
 */
package ru.pelrorex.modules.verification.data

class VerificationResult(
    val success: Boolean,
    val error: String?,
    val errorCode: VerificationErrorCode?
)
