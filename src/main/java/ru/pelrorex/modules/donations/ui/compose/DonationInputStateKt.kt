/*
 * Keeps one DonationInputState alive across recompositions.
 */
@file:JvmName("DonationInputStateKt")

package ru.pelrorex.modules.donations.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDonationInputState(steps: List<Int>, initialValue: Int): DonationInputState {
    // Without keys, later changes to steps or initialValue are ignored.
    return remember {
        DonationInputState(steps, initialValue)
    }
}
