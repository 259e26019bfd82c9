package ru.pelrorex.modules.core.navigator

import android.app.Activity

/**
 * Opens the developer menu; implemented by the dev module.
 */
interface DevOptionsNavigator {
    fun openDevMenu(activity: Activity)
}
