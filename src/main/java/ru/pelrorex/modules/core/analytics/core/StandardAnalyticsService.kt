package ru.pelrorex.modules.core.analytics.core

import android.app.Application

interface StandardAnalyticsService {

    fun init(app: Application)

    fun track(eventName: String, attributes: Map<String, String?>)

    /**
     * Registration and login default to no-ops, so services may ignore them.
     */
    fun trackRegistration(userId: String) {}

    fun trackLogin(userId: String) {}

    /**
     * Sends user profile data to the analytics service
     */
    fun trackUserProfile()

}
