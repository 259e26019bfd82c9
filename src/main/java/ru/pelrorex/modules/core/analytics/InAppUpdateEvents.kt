/*
 * Builds in-app update prompt events under two names, update_download and update_install, each
 * paired with request, accept or ignore as its value, so a deny maps to ignore.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object InAppUpdateEvents {

  fun RequestDownload(): SimpleEvent = SimpleEvent("update_download", "request")

  fun AcceptDownload(): SimpleEvent = SimpleEvent("update_download", "accept")

  fun DenyDownload(): SimpleEvent = SimpleEvent("update_download", "ignore")

  fun RequestInstall(): SimpleEvent = SimpleEvent("update_install", "request")

  fun AcceptInstall(): SimpleEvent = SimpleEvent("update_install", "accept")

  fun DenyInstall(): SimpleEvent = SimpleEvent("update_install", "ignore")

}
