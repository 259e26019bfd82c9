/*
 * Lists the states a donation can pass through.
 */
package ru.pelrorex.modules.donations.model

enum class DonationStatus {
    IN_PROGRESS, ERROR, CONFIRMED, COMPLETED, EXPIRED;

    /**
     * True only for CONFIRMED, COMPLETED and EXPIRED; IN_PROGRESS and ERROR return false.
     */
    val isFinished: Boolean
        get() = when (this) {
            CONFIRMED, COMPLETED, EXPIRED -> true
            else -> false
        }
}
