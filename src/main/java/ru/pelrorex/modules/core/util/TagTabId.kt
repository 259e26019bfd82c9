/*
 * Identifies a tag screen tab by its path segment. Known tabs are fixed objects, and OTHER carries
 * any unrecognized path; all of them are Serializable.
 */
package ru.pelrorex.modules.core.util

import java.io.Serializable

sealed class TagTabId(val tabPath: String) : Serializable {

    object FEED : TagTabId("feed")
    object TABLE : TagTabId("table")
    object CALENDAR : TagTabId("calendar")
    /**
     * The path is "stat", not "stats", so byTabPath("stats") yields OTHER.
     */
    object STATS : TagTabId("stat")
    object CAREER : TagTabId("career")
    object LINEUP : TagTabId("lineup")
    object TRANSFERS : TagTabId("transfers")
    class OTHER(tabPath: String) : TagTabId(tabPath)

    companion object {

        /**
         * Matching is exact and case-sensitive. Each unknown path creates a new OTHER, and OTHER
         * does not override equals, so two results for the same path are not equal.
         */
        fun byTabPath(tabPath: String): TagTabId = when (tabPath) {
            FEED.tabPath -> FEED
            TABLE.tabPath -> TABLE
            CALENDAR.tabPath -> CALENDAR
            STATS.tabPath -> STATS
            CAREER.tabPath -> CAREER
            LINEUP.tabPath -> LINEUP
            TRANSFERS.tabPath -> TRANSFERS
            else -> OTHER(tabPath)
        }

    }
}
