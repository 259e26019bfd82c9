/*
 * Custom ad formats, each carrying a fixed string id.
 */
package ru.pelrorex.modules.core.ads.unitead

enum class UniteAdCustomFormat(val id: String) {
    WHO_WIN("11954856"),
    POSTSCRIPT("12000294"),
    DAILY_BONUS("12044389")
}
