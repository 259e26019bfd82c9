package ru.pelrorex.modules.core.digest

import com.google.gson.annotations.SerializedName

/**
 * The device a personal digest is sent to (or no longer sent to): its AppMetrica device id, to
 * which the digest pushes go, and its Android id.
 */
data class PersonalDigestSubscribeRequest(
    @SerializedName("appmetrica_device_id") val appMetricaDeviceId: String,
    @SerializedName("android_id") val androidId: String
)
