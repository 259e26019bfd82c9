/*
 * Lists the supported regional editions, each tied to a server base URL, and derives a short
 * domain label from that URL on demand. The constructor stores only the server URL. getDomain
 * computes the label on its first call for a constant and caches it in a mutable field.
 */
package ru.pelrorex.modules.core.util;

import android.net.Uri;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.push.PushLocaleSettings;

public enum Edition {
	EN(R.string.locale_en, "https://gb.tribuna.com", PushLocaleSettings.EN, "en", 1413),
	ES_ES(R.string.locale_es_es, "https://es.tribuna.com", PushLocaleSettings.ES_ES, "es", 1304),
	ES_AR(R.string.locale_es_ar, "https://ar.tribuna.com", PushLocaleSettings.ES_AR, "es", 1332),
	ES_MX(R.string.locale_es_mx, "https://mx.tribuna.com", PushLocaleSettings.ES_MX, "es", 1336),
	FR(R.string.locale_fr, "https://fr.tribuna.com", PushLocaleSettings.FR, "fr", 1311),
	IT(R.string.locale_it, "https://it.tribuna.com", PushLocaleSettings.IT, "it", 1306),
	DE(R.string.locale_de, "https://de.tribuna.com", PushLocaleSettings.DE, "de", 1287),
	PT_PT(R.string.locale_pt_pt, "https://pt.tribuna.com", PushLocaleSettings.PT_PT, "pt_PT", 1305),
	PT_BR(R.string.locale_pt_br, "https://br.tribuna.com", PushLocaleSettings.PT_BR, "pt_BR", 1296),
	RU(R.string.locale_ru, "https://www.pelrorex.ru", PushLocaleSettings.RU, "ru", 1285),
	UA(R.string.locale_ua, "https://ua.tribuna.com", PushLocaleSettings.RU, "ru", 1317),
	BY(R.string.locale_by, "https://by.tribuna.com", PushLocaleSettings.RU, "ru", 1302),
	AB(R.string.locale_fa, "https://ab.tribuna.com", PushLocaleSettings.AB, "ar", 1307);

	public final String server;

	/**
	 * Null until getDomain is first called on this constant, then holds the cached label.
	 */
	private String domain;

	Edition(int nameRes, String server, PushLocaleSettings locale, String lang, int sportsCacheName) {
		this.server = server;
	}

	public String getDomain() {
		if (domain == null) {
			domain = this == RU ? "ru" : getDomain(server);
		}
		return domain;
	}

	// First label of the server host, e.g. "gb" for "https://gb.tribuna.com"
	private static String getDomain(String url) {
		return Uri.parse(url).getHost().split("\\.")[0];
	}
}
