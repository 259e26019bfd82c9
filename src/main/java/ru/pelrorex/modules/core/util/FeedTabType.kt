/*
 * Names the three feed tabs; the enum carries no data or behavior.
 */
package ru.pelrorex.modules.core.util

enum class FeedTabType {
    Main, All, Personal
}
