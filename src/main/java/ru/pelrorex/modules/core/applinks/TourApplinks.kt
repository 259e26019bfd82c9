/*
 * Builds the onboarding AppLinks from scheme-less paths, each flagged isFromApp; AppLink.init must
 * already have run.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object TourApplinks {
    fun Hello(): AppLink = TourAppLink("onboarding/greeting")
    fun Favorites(): AppLink = TourAppLink("onboarding/selecting")
    fun Notifications(): AppLink = TourAppLink("onboarding/setting")
    fun Auth(): AppLink = TourAppLink("onboarding/auth")

    private fun TourAppLink(path: String) = AppLink(path).apply { isFromApp = true }
}
