/*
 * Finds the first app store whose package PackageManager reports, checking in declaration order,
 * so GPLAY is preferred over APP_GALLERY.
 */
package ru.pelrorex.modules.core.entities

import android.content.pm.PackageManager

enum class AppMarket(val packageName: String) {
    GPLAY("com.android.vending"),
    APP_GALLERY("com.huawei.appmarket"),
    UNDEFINED("");

    companion object {
        fun getAvailableAppMarket(packageManager: PackageManager): AppMarket {
            values().forEach {
                if (it.packageName.isAvailable(packageManager)) {
                    return it
                }
            }
            return UNDEFINED
        }

        private fun String.isAvailable(manager: PackageManager) : Boolean {
            // An empty name counts as available, so UNDEFINED is returned when neither store is
            // found.
            if (this.isEmpty()) {
                return true
            }
            return try {
                // The result is unused; only whether NameNotFoundException is thrown matters.
                manager.getPackageInfo(this, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
