/*
 * Holds two lines of player info text as a list item compared by value.
 */
package ru.pelrorex.modules.match.ui.items.player.career

import ru.pelrorex.modules.core.ui.items.Item

class PlayerInfoItem(
        val firstLine: CharSequence,
        val secondLine: CharSequence
): Item() {
    override fun equals(other: Any?): Boolean {
        if (other is PlayerInfoItem) {
            return firstLine == other.firstLine && secondLine == other.secondLine
        }
        return false
    }

    /**
     * Combines both line hashes as 31 × first + second, so equal lines always give equal hashes.
     */
    override fun hashCode(): Int = 31 * firstLine.hashCode() + secondLine.hashCode()
}
