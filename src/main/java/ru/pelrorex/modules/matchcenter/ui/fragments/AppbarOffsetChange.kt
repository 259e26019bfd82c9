/*
 * Reapplies the zero-data margin on app bar offset changes, but only while the zero-data view is
 * shown.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import androidx.core.view.isVisible

internal suspend fun MatchCenterPageFragment.onAppbarOffsetChanged(offset: Int) {
    if (binding.zeroData.root.isVisible) updateZeroDataMargin()
}
