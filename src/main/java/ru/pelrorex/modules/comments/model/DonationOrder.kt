package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Holds the order id and the URL where payment is made.
 */
@StabilityInferred(parameters = 1)
@Parcelize
class DonationOrder(
	val orderId: String,
	val paymentUrl: String,
) : Parcelable
