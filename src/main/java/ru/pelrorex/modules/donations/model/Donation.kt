/*
 * An immutable record of one donation: ruble amount, timestamp, status, associated user and days
 * left.
 */
package ru.pelrorex.modules.donations.model

import java.time.Instant
import ru.pelrorex.modules.core.api.model.Author

data class Donation(
    val id: String,
    val valueRubles: Float,
    val time: Instant,
    val status: DonationStatus,
    val user: Author,
    val daysLeft: Int
)
