/*
 * Pair of xG values for the home and guest teams.
 */
package ru.pelrorex.modules.matchcenter.model

data class McXg(
    val home: Float,
    val guest: Float,
)
