/*
 * Applies each Boolean it receives to the visibility of the spinners block in the transfers
 * binding.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import androidx.core.view.isVisible
import ru.pelrorex.modules.match_transfers.databinding.FragmentTransfersBinding

internal class SpinnerVisibilityCollector(private val binding: FragmentTransfersBinding) :
    suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        // isVisible = false sets GONE rather than INVISIBLE, so hidden spinners take no layout
        // space.
        binding.spinners.root.isVisible = value
    }
}
