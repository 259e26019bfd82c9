/*
 * Defines how a match-center fragment is built from a MatchCenterConfig and how extra options open
 * with loosely typed parameters.
 */
package ru.pelrorex.modules.core.navigator

import android.app.Activity
import androidx.fragment.app.Fragment

interface MatchCenterNavigator {
    fun createMatchCenterFragment(
        config: MatchCenterConfig,
    ): Fragment

    fun openExtraOptions(
        activity: Activity,
        params: Map<String, Any?>,
    )
}
