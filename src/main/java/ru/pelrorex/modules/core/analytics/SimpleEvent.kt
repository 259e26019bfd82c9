/*
 * Carries an event name with optional value and screen for Analytics.
 */
package ru.pelrorex.modules.core.analytics

open class SimpleEvent(val event: String, val value: String?, val screen: String?)
