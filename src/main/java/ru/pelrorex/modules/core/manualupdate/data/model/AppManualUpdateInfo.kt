/*
 * Gson model of one app's entry in the manual update feed; ManualUpdateRepository picks an entry
 * by bundle_id and version_code and maps last_version and priority into a ManualUpdate.
 */
package ru.pelrorex.modules.core.manualupdate.data.model

import com.google.gson.annotations.SerializedName

class AppManualUpdateInfo {
    @SerializedName("bundle_id")
    val appId: String? = null

    @SerializedName("use_system_downloader")
    val useSystemDownloader = false

    @SerializedName("last_version")
    val lastVersion: VersionInfo = VersionInfo()

    @SerializedName("priority")
    val priority: Priority = Priority()

    class VersionInfo {
        @SerializedName("version_code")
        val versionCode = 0

        @SerializedName("version_number")
        val versionNumber: String = ""

        @SerializedName("content")
        val content: Content = Content()

        // When this stays empty, the repository discards the mapped update and returns null.
        @SerializedName("link")
        val link: String = ""
    }

    class Content {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("message")
        val message: String? = null

        @SerializedName("notes")
        val notes: List<String>? = null
    }

    /**
     * Each threshold is a dotted version string that the repository splits and parses with toInt,
     * so an empty or non-numeric value reached during comparison throws and yields LOW.
     */
    class Priority {
        @SerializedName("min")
        val min: String = ""

        @SerializedName("low")
        val low: String = ""

        @SerializedName("normal")
        val normal: String = ""
    }
}
