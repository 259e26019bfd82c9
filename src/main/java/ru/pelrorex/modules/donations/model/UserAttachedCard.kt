/*
 * A card attached by the user, where pan and network are public and expDate stays private to the
 * class.
 */
package ru.pelrorex.modules.donations.model

data class UserAttachedCard(
    val pan: String,
    private val expDate: String,
    val network: PaymentNetwork
)
