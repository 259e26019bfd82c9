/*
 * Maps integer ids to statuses that each carry a value, a path and an analytics name. MAIN_TAG and
 * NEW_TAG reuse the strings of MY and NEW but keep their own ids.
 */
package ru.pelrorex.modules.core.util

enum class StatusType(val id: Int, val value: String, val path: String, val analyticsName: String) {
    MY(0, "my", "my", "my"),
    NEW(1, "new", "new", "all"),
    TOP(2, "top", "top", "top"),
    MAIN_TAG(3, "main", "my", "my"),
    NEW_TAG(4, "new", "new", "all"),
    UNDEFINED(-1, "undefined", "undefined", "undefined");

    companion object {
        /**
         * An unknown id, such as 7, resolves to UNDEFINED rather than null.
         */
        @JvmStatic
        fun getById(id: Int) = values().find { it.id == id } ?: UNDEFINED
    }
}
