/*
 * Maps URL fragments to match tabs; pageTag defaults to the fragment.
 */
package ru.pelrorex.modules.core.util

enum class MatchTabId(val appLinkFragment: String, val alternativeFragment: String? = null, val pageTag: String = appLinkFragment) {
    ONLINE("online"),
    COEFS("coeffs"),
    SETUP("lineups"),
    TOURNAMENT("tourn"),
    VIDEOS("video"),
    CHAT("chat"),
    STATS("stats", alternativeFragment = "h2h")
    ;

    companion object {
        fun byFragment(fragment: String): MatchTabId? {
            // Matching ignores case; STATS also matches "h2h", and an unknown fragment returns
            // null.
            return values().find { it.appLinkFragment.equals(fragment, ignoreCase = true)
                    || it.alternativeFragment.equals(fragment, ignoreCase = true)}
        }
    }
}
