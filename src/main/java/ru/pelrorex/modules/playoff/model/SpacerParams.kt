/*
 * Groups an index with two collapse flags and holds no logic.
 */
package ru.pelrorex.modules.playoff.model

data class SpacerParams(
        val index: Int,
        val collapseToLeft: Boolean,
        val collapseFromRight: Boolean
)
