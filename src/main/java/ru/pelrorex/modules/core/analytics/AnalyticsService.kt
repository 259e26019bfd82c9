/*
 * Contract each analytics backend fulfils; login and registration hooks default to no-ops for
 * backends lacking them.
 */
package ru.pelrorex.modules.core.analytics

import android.app.Application

interface AnalyticsService {
    fun init(app: Application)

    fun trackUserProfile()

    fun trackLogin(userId: String) {}

    fun trackRegistration(userId: String) {}

    fun track(event: String, attributes: Map<String, String>)
}
