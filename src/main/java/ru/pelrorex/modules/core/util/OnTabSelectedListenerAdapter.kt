package ru.pelrorex.modules.core.util

import com.google.android.material.tabs.TabLayout

/**
 * Tab listener with empty methods, so callers override only what they need.
 */
open class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
