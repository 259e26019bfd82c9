/*
 * Lists the availability states for donations: available, disabled or low rating.
 */
package ru.pelrorex.modules.donations.model

enum class DonationsAvailability {
    AVAILABLE, DISABLED, LOW_RATING
}
