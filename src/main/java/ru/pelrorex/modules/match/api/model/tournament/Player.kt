/*
 * Carries the player and team details that Bombardier and GoalPass rows point to, as Gson reads
 * them from JSON. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * Gson keeps those defaults for keys missing from the JSON. Only flag, avatar, team name, number,
 * name, tag id and id are public.
 */
package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.model.Flag

class Player(
        @SerializedName("team_flag_id") private val teamFlagId: Int = 0,
        @SerializedName("flag") val flag: List<Flag> = emptyList(),
        @SerializedName("team_tag") private val teamTag: Long = 0,
        @SerializedName("team_id") private val teamId: Int = 0,
        @SerializedName("avatar") val avatar: String? = "",
        @SerializedName("amplua") private val amplua: String = "",
        @SerializedName("team_name") val teamName: String = "",
        @SerializedName("number") val number: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("team_flag_country") private val teamFlagCountry: String = "",
        @SerializedName("tag_id") val tagId: Long = 0,
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name_latin") private val nameLatin: String = ""
)
