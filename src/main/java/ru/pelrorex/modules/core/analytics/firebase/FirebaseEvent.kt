/*
 * Holds the Firebase event name and an optional parameter bundle that are handed to
 * FirebaseAnalytics.logEvent.
 */
package ru.pelrorex.modules.core.analytics.firebase

import android.os.Bundle

class FirebaseEvent(val name: String, val params: Bundle? = null) {
    override fun toString(): String {
        return "Firebase Event { name = $name, params: { $params }"
    }
}
