/*
 * Lists team kinds: Gson reads them from numeric codes through SerializedName, and byValue maps
 * GraphQL strings.
 */
package ru.pelrorex.modules.match.legacy.api.model.team

import com.google.gson.annotations.SerializedName

enum class TeamType(
    private val id: Int,
    val graphQlValue: String
) {
    @SerializedName("1")
    CLUB(1, "club"),

    @SerializedName("2")
    NATIONAL(2, "national_team"),

    @SerializedName(value = "-1", alternate = ["0", "null"])
    UNKNOWN(-1, "");

    companion object {

        /**
         * Matches graphQlValue ignoring case, so "National_Team" gives NATIONAL; null or unmatched
         * input gives UNKNOWN.
         */
        fun byValue(value: String?) =
            value?.let { values().find { type -> type.graphQlValue.equals(value, true) } } ?: UNKNOWN
    }
}
