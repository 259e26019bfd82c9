/*
 * Composes profile analytics screen names from a user ID, path levels and an own-profile flag.
 */
package ru.pelrorex.modules.profile.analytics

object ProfileScreens {

    fun createScreenName(
            userId: Long,
            isMy: Boolean,
            vararg levels: String
    ): String {
        // E.g. userId 5, isMy true, levels "a","b" gives "profile/5/a/b_my"; with no levels it
        // gives "profile/5/_my".
        return levels.joinToString(
                separator = "/",
                prefix = "profile/$userId/",
                postfix = if(isMy) "_my" else ""
        )
    }
}
