/*
 * Holds a fixed list of application package names and answers membership checks through the in
 * operator, for example a package string in AppsToTrack.
 */
package ru.pelrorex.modules.core.analytics

object AppsToTrack {
    private val apps: List<String>

    /**
     * The check is an exact, case-sensitive string match, scanning the list linearly.
     */
    operator fun contains(app: String): Boolean {
        return apps.contains(app)
    }

    /**
     * The list is built once, on first access to the object, and is read-only afterwards.
     */
    init {
        apps = listOf(
            "ru.sovsport.android",
            "ru.ideast.championat",
            "com.eurosport",
            "com.tviztv.tviz2x45",
            "com.appteka.sportexpress",
            "com.hsv.freeadblockerbrowser",
            "com.spaceship.netprotect",
            "com.adguard.android.contentblocker",
            "com.betafish.adblocksbrowser",
            "com.adblock.App",
            "com.adblocker.ashazapps",
            "org.adblockplus.adblockplussbrowser",
            "org.adblockplus.browser",
            "eu.livesport.MyScore_ru",
            "eu.livesport.FlashScore_com",
            "com.sofascore.results",
            "com.scores365",
            "ru.ideast.championat",
            "eu.livesport.Soccer24",
            "com.livescore",
            "com.resultadosfutbol.mobile",
            "com.kokteyl.goal",
            "com.mobilefootie.wc2010",
            "se.footballaddicts.livescore"
        )
    }
}
