/*
 * Describes one match as Gson parses it from the API. Each JSON key named in @SerializedName maps
 * onto a constructor property, and nested models hold the two teams, the stadium, the tabs, the
 * odds and the bookmaker. Gson does not invoke this constructor, so a key missing from the JSON
 * leaves its property null even though the Kotlin type is non-null.
 */
package ru.pelrorex.modules.match.api.model.match

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData

/**
 * As a data class, equals and hashCode cover every constructor property, including the private
 * mainMatch and tabs.
 */
data class MatchApiModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("tournament_name")
        val tournamentName: String,

        @SerializedName("state_id")
        val stateId: Int,

        @SerializedName("state")
        val state: String,

        @SerializedName("status_id")
        val statusId: Int,

        @SerializedName("status_name")
        val statusName: String,

        @SerializedName("category_id")
        val categoryId: Long,

        @SerializedName("time")
        val time: Long,

        @SerializedName("final_type")
        val finalType: String,

        @SerializedName("playoff_type")
        val playoffType: Int,

        @SerializedName("main_match")
        private val mainMatch: Long,

        @SerializedName("priority")
        val priority: Int,

        @SerializedName("show_teaser")
        val showTeaser: Int,

        @SerializedName("show_center")
        val showCenter: Int,

        @SerializedName("link")
        val link: String,

        @SerializedName("is_live")
        val isLive: Boolean,

        @SerializedName("command1")
        val command1: CommandApiModel,

        @SerializedName("command2")
        val command2: CommandApiModel,

        @SerializedName("stadium")
        val stadium: StadiumApiModel,

        @SerializedName("tabs")
        private val tabs: TabsApiModel,

        @SerializedName("odds")
        val odds: BookmakersData.Odds,

        @SerializedName("bookmaker")
        val bookmaker: BookmakersData.Bookmaker
)
