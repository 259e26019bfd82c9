/*
 * Adds helpers to the config. One-time purchase SKUs are the forever subscription and recurring
 * SKUs are month and year. URLs are built as https on defaultDomain, with one particular domain
 * given a www prefix and a slash inserted before paths that lack one.
 */
@file:JvmName("ApplicationConfigKt")

package ru.pelrorex.modules.core.config.app

val ApplicationConfig.inAppsSkus get() = listOf(subscriptionForever)
val ApplicationConfig.subsSkus   get() = listOf(subscriptionMonth, subscriptionYear)

fun ApplicationConfig.createUrlWithPath(path: String): String {
    val domain = if (this.defaultDomain == "portal.example") "www.${this.defaultDomain}"
    else this.defaultDomain
    return if (path.startsWith('/') || path.isEmpty()) "https://$domain$path"
    else "https://$domain/$path"
}
