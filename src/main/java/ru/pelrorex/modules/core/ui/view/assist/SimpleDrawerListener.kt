package ru.pelrorex.modules.core.ui.view.assist

import android.view.View
import com.mikepenz.materialdrawer.Drawer

/**
 * Sidebar listener with empty methods, so callers override only what they need.
 */
open class SimpleDrawerListener : Drawer.OnDrawerListener {
    override fun onDrawerOpened(drawerView: View) = Unit

    override fun onDrawerClosed(drawerView: View) = Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
}
