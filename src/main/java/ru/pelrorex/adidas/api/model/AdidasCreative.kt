/*
 * Gson model of one creative; Gson fills even the private fields by reflection.
 */
package ru.pelrorex.adidas.api.model

import com.google.gson.annotations.SerializedName

data class AdidasCreative(
        @SerializedName("hex-code")
        val hexCode: String = "",
        val img: String = "",
        private val person: String = "",
        private val id: String = ""
)
