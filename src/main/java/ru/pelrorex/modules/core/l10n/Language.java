/*
 * Lists the supported locales, each bound to a display-name string resource, a language code, a
 * country id, a server base URL and a push language. Several constants share one code, for example
 * ES_AR, ES_MX and ES_ES all use "es", so a lookup by code alone cannot tell them apart. find
 * resolves a code to a constant and never returns null.
 */
package ru.pelrorex.modules.core.l10n;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.push.PushLanguage;

public enum Language {
    EN(R.string.locale_en, "en", 1413, "https://gb.portal.example", PushLanguage.EN),
    ES_AR(R.string.locale_es_ar, "es", 1332, "https://es.portal.example", PushLanguage.EN),
    ES_MX(R.string.locale_es_mx, "es", 1336, "https://es.portal.example", PushLanguage.EN),
    ES_ES(R.string.locale_es_es, "es", 1304, "https://es.portal.example", PushLanguage.EN),
    FR(R.string.locale_fr, "fr", 1311, "https://fr.portal.example", PushLanguage.EN),
    IT(R.string.locale_it, "it", 1306, "https://it.portal.example", PushLanguage.EN),
    DE(R.string.locale_de, "de", 1287, "https://de.portal.example", PushLanguage.EN),
    PT_PT(R.string.locale_pt_pt, "pt_PT", 1305, "https://pt.portal.example", PushLanguage.EN),
    PT_BR(R.string.locale_pt_br, "pt_BR", 1296, "https://br.portal.example", PushLanguage.EN),
    RU(R.string.locale_ru, "ru", 1285, "https://www.mainsite.example", PushLanguage.RU),
    SU (R.string.locale_su, "ru", 1285, "https://www.mainsite.example", PushLanguage.SU),
    UA(R.string.locale_ua, "ru", 1317, "https://ua.portal.example", PushLanguage.UA),
    BY(R.string.locale_by, "ru", 1302, "https://by.portal.example",PushLanguage.BY),
    FA(R.string.locale_fa, "ar", 1307, "https://ab.portal.example", PushLanguage.AR);

    public final String code;
    public final String server;
    public final int nameResId;
    public int countryId;

    public final PushLanguage pushLanguage;

    Language(int nameResId, String code, int countryId, String server, PushLanguage pushLanguage) {
        this.code = code;
        this.server = server;
        this.nameResId = nameResId;
        this.countryId = countryId;
        this.pushLanguage = pushLanguage;
    }

    /**
     * Compares codes case-insensitively and returns the first match in declaration order, so "es"
     * yields ES_AR, "ru" yields RU and "PT_pt" yields PT_PT. An unmatched code falls back to EN.
     * Code must be non-null, because toLowerCase is called on it.
     */
    public static Language find(String code) {
        for (Language language : values()){
            if (language.code.toLowerCase().equals(code.toLowerCase())) {
                return language;
            }
        }
        return EN;
    }
}
