/*
 * Maps the remote-config strings to the ways a review can be opened.
 */
package ru.pelrorex.modules.core.util.appreview

enum class ReviewRedirectType(val value: String) {
    IN_APP("system"),
    STORE("deeplink"),
    STORE_FULL("clear"),
    NONE("none");

    companion object {

        /**
         * Matches on value, ignoring case, and not on the constant name: "Deeplink" gives STORE,
         * while "store" gives NONE.
         */
        fun getByName(name: String): ReviewRedirectType {
            return values()
                .firstOrNull { name.equals(it.value, ignoreCase = true) }
                ?: NONE
        }
    }
}
