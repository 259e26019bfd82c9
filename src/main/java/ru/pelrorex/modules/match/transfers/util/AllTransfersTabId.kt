package ru.pelrorex.modules.match.transfers.util

/**
 * Tab ids of the All transfers screen.
 */
enum class AllTransfersTabId(val tabPath: String) {
    ALL("all"),
    WEEK_TOP("top"),
    MONTH_TOP("top");

    companion object {
        /**
         * Matching ignores case and returns the first entry in declaration order, so "top" always
         * yields WEEK_TOP, never MONTH_TOP; unknown paths give null.
         */
        fun byPath(tabPath: String): AllTransfersTabId? {
            return values().find { it.tabPath.equals(tabPath, true) }
        }
    }
}
