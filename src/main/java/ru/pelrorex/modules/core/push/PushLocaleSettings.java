/*
 * Lists push locale options, each declared with a language code and a more specific tag; the
 * Spanish and Portuguese variants share their language code.
 */
package ru.pelrorex.modules.core.push;

public enum PushLocaleSettings {
    EN("en", "en"),
    RU("ru", "ru"),
    FR("fr", "fr"),
    ES_ES("es", "es_ES"),
    ES_MX("es", "es_MX"),
    ES_AR("es", "es_AR"),
    IT("it", "it"),
    TR("tr", "tr"),
    NL("nl", "nl"),
    DE("de", "de"),
    PT_PT("pt", "pt_PT"),
    PT_BR("pt", "pt_BR"),
    AB("ab", "ab");

    PushLocaleSettings(String well, String pro) {
    }
}
