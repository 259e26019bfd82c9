/*
 * Advertiser ids whose value becomes advertiserId in ad event payloads.
 */
package ru.pelrorex.modules.ads.analytics

public enum class AdvertiserId(public val value: String) {
    ADFOX("adfox"),
    GOOGLE("dfp"),
    STATIC("static"),
    APPNEXT("appnext"),
}
