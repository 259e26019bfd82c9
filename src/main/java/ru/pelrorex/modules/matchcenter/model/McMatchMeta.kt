/*
 * Flags for which kinds of coverage a match offers; EMPTY has all four set to false.
 */
package ru.pelrorex.modules.matchcenter.model

data class McMatchMeta(
    val hasTextBroadcast: Boolean,
    val hasVideoReview: Boolean,
    val hasLiveLink: Boolean,
    val hasTvBroadcast: Boolean
) {

    companion object {

        val EMPTY = McMatchMeta(
            hasTextBroadcast = false,
            hasVideoReview = false,
            hasLiveLink = false,
            hasTvBroadcast = false
        )

    }

}
