/*
 * HTTP client for the push service. uploadSettings fills a SettingsDTO with the token, event
 * types, device language, locale, timezone and config values. subscribe sends the token with team
 * ids. Both serialize with Gson and go through doPost, which appends the method path to the
 * endpoint and blocks on the call. Transport failures surface to the caller as IOException.
 */
package ru.pelrorex.push.api;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.pelrorex.push.PushConfig;

public class PushApi {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient httpClient;
    private final Gson gson;

    private final String endpoint;
    private final PushConfig config;

    public PushApi(OkHttpClient httpClient, Gson gson, String endpoint, PushConfig config) {
        this.httpClient = httpClient;
        this.gson = gson;
        this.endpoint = endpoint;
        this.config = config;
    }

    /**
     * The request runs synchronously on the calling thread, so callers use a worker thread, as
     * PushSyncService does.
     */
    public void uploadSettings(String token, SettingsDTO.Types types) throws IOException {
        SettingsDTO dto = buildSettings(token, types);
        doPost("gsettings/", gson.toJson(dto));
    }

    public void subscribe(String token, List<Long> teams) throws IOException {
        SubscribeRequestDTO dto = new SubscribeRequestDTO();
        dto.setToken(token);
        dto.setPlatform("GCM");
        dto.setTeams(teams);
        doPost("subscribe/", gson.toJson(dto));
    }

    private SettingsDTO buildSettings(String token, SettingsDTO.Types types) {
        Locale locale = Locale.getDefault();

        SettingsDTO dto = new SettingsDTO();
        dto.setToken(token);
        dto.setPlatform("GCM");
        dto.setTypes(types);
        dto.setSandbox(config.sandbox);
        dto.setLanguage(locale.getLanguage());
        dto.setTimezone(getTimeZone(locale));
        // Locale.toString gives a form such as "ru_RU", while getLanguage gives only "ru".
        dto.setLocale(locale.toString());
        dto.setUdid(config.uid);

        return dto;
    }

    private String doPost(String method, String json) throws IOException {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = new Request.Builder()
                .url(endpoint + method)
                .post(body)
                .build();
        // Returns the response body as text. An HTTP error status does not throw here; only I/O
        // failures do.
        return httpClient.newCall(request).execute().body().string();
    }

    private static String getTimeZone(Locale locale) {
        String tz = new SimpleDateFormat("ZZZZ", locale).format(new Date());
        // Offsets that begin with "+" get a GMT prefix, so "+0300" becomes "GMT+0300"; any other
        // result is sent unchanged.
        if ( tz.startsWith("+") ) {
            tz = "GMT" + tz;
        }
        return tz;
    }
}
