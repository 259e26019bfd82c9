/*
 * Discovery helper with no target search of its own, built from a fragment or an activity;
 * showIfNeed passes both optional callbacks to launch.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class SimpleDiscoveryHelper : AbsDiscoveryHelper {

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

    fun showIfNeed(onBeforeShown: (() -> Unit)? = null, onShown: (() -> Unit)? = null) {
        launch(onBeforeShown, onShown)
    }
}
