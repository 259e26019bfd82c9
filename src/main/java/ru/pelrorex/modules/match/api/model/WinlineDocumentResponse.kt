package ru.pelrorex.modules.match.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper whose only field holds the Winline block read from the "winlineapps" key.
 */
class WinlineDocumentResponse {

    @SerializedName("winlineapps")
    val winlineapps: WinlineDocumentData? = null
}
