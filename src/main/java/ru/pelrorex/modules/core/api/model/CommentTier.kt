/*
 * Pairs each of two comment tiers with its string value.
 */
package ru.pelrorex.modules.core.api.model

enum class CommentTier(val value: String) {

    ONE("flat"),

    TWO("threads")
}
