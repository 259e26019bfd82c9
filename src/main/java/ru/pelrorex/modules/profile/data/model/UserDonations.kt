/*
 * Holds a user's total donation amount as a Float.
 */
package ru.pelrorex.modules.profile.data.model

class UserDonations(
    val value: Float
)
