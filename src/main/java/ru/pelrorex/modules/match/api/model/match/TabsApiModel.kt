/*
 * Holds the parsed video_tab flag, which is private to this class.
 */
package ru.pelrorex.modules.match.api.model.match

import com.google.gson.annotations.SerializedName

data class TabsApiModel(
        @SerializedName("video_tab")
        private val videoTab: Boolean
)
