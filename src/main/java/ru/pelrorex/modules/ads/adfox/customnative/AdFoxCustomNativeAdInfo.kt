/*
 * Gson model of an AdFox custom native payload, with the asset map under "data" and the template
 * string under "template".
 */
package ru.pelrorex.modules.ads.adfox.customnative

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

internal class AdFoxCustomNativeAdInfo {

    @SerializedName("data")
    var data: Map<String, JsonElement>? = null
        private set

    @SerializedName("template")
    var template: String? = null
        private set
}
