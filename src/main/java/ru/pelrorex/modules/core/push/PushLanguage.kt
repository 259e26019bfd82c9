/*
 * Maps each push language to the code string sent as "language" in settings requests.
 */
package ru.pelrorex.modules.core.push

enum class PushLanguage(val code: String) {
    RU("ru"),
    EN("en"),
    PT("pt"),
    IT("it"),
    FR("fr"),
    DE("de"),
    ES("es"),
    SU("su"),
    UA("ua"),
    BY("by"),
    AR("ar");
}
