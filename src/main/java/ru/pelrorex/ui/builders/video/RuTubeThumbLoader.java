/*
 * Derives a RuTube thumbnail URL from a video URL: the video id is cut out of the URL and handed
 * to the injected API, and when no id can be found the result is null.
 */
package ru.pelrorex.ui.builders.video;

import javax.inject.Inject;

import ru.pelrorex.api.RutubeApi;

public class RuTubeThumbLoader {

    private final RutubeApi api;

    @Inject
    public RuTubeThumbLoader(RutubeApi api) {
        this.api = api;
    }

    public String load(String url) {
        String id = getVideoId(url);
        return (id != null) ? api.getThumbnailUrl(id) : null;
    }

    /**
     * Markers are tried in the order embed/, tracks/, video/, and the first one present in the URL
     * decides the id.
     */
    private static String getVideoId(String url) {
        String result = get(url, "embed/", '/');

        if (result == null) {
            result = get(url, "tracks/", '.');
            result = (result != null) ? result : get(url, "video/", '/');
        }

        return result;
    }

    /**
     * Cuts from just after the marker up to the next delimiter or the end of the URL, e.g.
     * ".../embed/abc/x" with marker "embed/" and '/' gives "abc".
     */
    private static String get(String url, String what, char delimiter) {
        int start = url.indexOf(what);

        if (start == -1) {
            return null;
        }

        int startId = start + what.length();
        int delimiterIndex = url.indexOf(delimiter, startId);

        return url.substring(startId, (delimiterIndex == -1) ? url.length() : delimiterIndex);
    }
}
