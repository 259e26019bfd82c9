/*
 * Maps each custom native ad template to its string key, and byValue turns a key back into a
 * constant.
 */
package ru.pelrorex.modules.ads.framework.customnative

/**
 * Общий список шаблонов кастом-нейтив рекламы.
 */
enum class CustomNativeAdTemplate(val value: String) {
    NATIVE ("native"),
    WHO_WIN("who-win"),
    POSTSCRIPT("postscript"),
    DAILY_BONUS("daily-bonus"),
    CAROUSEL("bookmakers-carousel"),
    STICKER("sticker"),
    CATFISH("catfish");

    companion object {
        /**
         * Пытается получить [CustomNativeAdTemplate] по строковом эквиваленту.
         */
        fun byValue(value: String?): CustomNativeAdTemplate? {
            // The match ignores case, so "WHO-WIN" gives WHO_WIN; a null or unknown key gives
            // null.
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
