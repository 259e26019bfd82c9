/*
 * Holds match odds. The home and guest values may be null, but draw may not.
 */
package ru.pelrorex.modules.matchcenter.model

data class McCoefs(
    val home: Float?,
    val guest: Float?,
    val draw: Float
)
