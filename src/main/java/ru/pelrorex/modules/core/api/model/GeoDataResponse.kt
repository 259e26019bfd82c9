/*
 * Carries the geoip_country_code value, which defaults to an empty string.
 */
package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

class GeoDataResponse {
    @SerializedName("geoip_country_code")
    var countryCode: String = ""
        private set

}
