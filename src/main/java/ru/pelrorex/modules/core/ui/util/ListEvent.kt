/*
 * Represents one list-change notification as a closed set of cases. A change targets one item with
 * an optional payload string, insert and remove cover a run of count items starting at index, and
 * a move goes from one index to another.
 */
package ru.pelrorex.modules.core.ui.util

sealed class ListEvent {
    data class Change(val index: Int, val payload: String?) : ListEvent()
    data class Insert(val index: Int, val count: Int) : ListEvent()
    data class Remove(val index: Int, val count: Int) : ListEvent()

    class Move protected constructor() : ListEvent() {
        var fromIndex: Int = 0
            private set
        var toIndex: Int = 0
            private set

        /**
         * Move is not a data class, so equality is written by hand and compares only fromIndex and
         * toIndex.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Move) return false

            if (fromIndex != other.fromIndex) return false
            if (toIndex != other.toIndex) return false

            return true
        }

        /**
         * Combines the two indices as 31 * fromIndex + toIndex. For example, fromIndex 2 and
         * toIndex 5 give 67.
         */
        override fun hashCode(): Int {
            var result = fromIndex.hashCode()
            result = 31 * result + toIndex.hashCode()
            return result
        }

        override fun toString(): String {
            return "Move(fromIndex=$fromIndex, toIndex=$toIndex)"
        }
    }
}
