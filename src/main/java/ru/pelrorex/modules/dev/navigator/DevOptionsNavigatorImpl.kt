/*
 * Implements DevOptionsNavigator by starting DebugActivity from the caller's activity; the empty
 * @Inject constructor lets the module bind it with @Binds.
 */
package ru.pelrorex.modules.dev.navigator

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.navigator.DevOptionsNavigator
import ru.pelrorex.modules.dev.ui.activities.DebugActivity

class DevOptionsNavigatorImpl @Inject constructor() : DevOptionsNavigator {

    override fun openDevMenu(activity: Activity) {
        val intent = Intent(activity, DebugActivity::class.java)
        activity.startActivity(intent)
    }
}
