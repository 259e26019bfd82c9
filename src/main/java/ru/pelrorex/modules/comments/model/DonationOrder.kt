/*
 * Parcelable order id with its payment URL; equality is by reference.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DonationOrder(
	val orderId: String,
	val paymentUrl: String,
) : Parcelable
