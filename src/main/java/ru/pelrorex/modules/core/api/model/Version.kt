/*
 * An app version record mapped from JSON keys such as version, release_notes and min_sdk. Each
 * value defaults to empty, zero or false and can be set only inside the class.
 */
package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

class Version {

    @SerializedName("version")
    var version: String = ""
        private set

    @SerializedName("title")
    var title: String = ""
        private set

    @SerializedName("message")
    var message: String = ""
        private set

    @SerializedName("release_notes")
    var releaseNotes: String = ""
        private set

    @SerializedName("min_sdk")
    var minSdk: Int = 0
        private set

    /**
     * Read from the JSON key block.
     */
    @SerializedName("block")
    var isBlocked: Boolean = false
        private set
}
