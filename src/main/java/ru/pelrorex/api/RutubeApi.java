/*
 * Looks up a video's thumbnail URL by fetching Rutube's oEmbed JSON for the video id and decoding
 * it into RutubeVideo with Gson. It uses its own OkHttpClient rather than an injected one.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.pelrorex.api.model.RutubeVideo;

public class RutubeApi {

    private final Gson gson;
    private final OkHttpClient client;

    @Inject
    public RutubeApi(Gson gson) {
        this.gson = gson;
        client = new OkHttpClient();
    }

    /**
     * Returns null when the request throws IOException or Gson yields no object. Exceptions thrown
     * by Gson itself are not caught here.
     */
    public String getThumbnailUrl(String id) {
        Request request = buildRequest(id);
        String json = null;
        try {
            Response response = client.newCall(request).execute();
            json = response.body().string();
        } catch (IOException e) {
        }
        RutubeVideo video = null;
        if (json != null) {
            video = gson.fromJson(json, RutubeVideo.class);
        }
        return video != null ? video.getThumbnailUrl() : null;
    }

    private static Request buildRequest(String id) {
        return new Request.Builder()
                .url(String.format("http://rutube.ru/api/oembed/?url=http://rutube.ru/tracks/%1$s.html/&format=json", id))
                .build();
    }
}
