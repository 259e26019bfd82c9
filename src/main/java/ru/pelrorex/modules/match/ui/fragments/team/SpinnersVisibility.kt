/*
 * Shows or hides the whole spinners block of the team stats layout at once.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import androidx.core.view.isVisible
import ru.pelrorex.modules.match.databinding.FragmentTeamStatsBinding

internal fun FragmentTeamStatsBinding.setSpinnersVisibility(visible: Boolean) {
    spinners.root.isVisible = visible
}
