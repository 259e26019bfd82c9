/*
 * Resolves a thumbnail URL for a video link by pulling the video id out of the link text and
 * passing it to RutubeApi. No API call is made when no id is found.
 */
package ru.pelrorex.modules.match.util;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.RutubeApi;

public class RuTubeThumbLoader {
	private final RutubeApi api;

	@Inject
	public RuTubeThumbLoader(RutubeApi api) {
		this.api = api;
	}

	public String load(String video) {
		String videoId = getVideoId(video);
		return videoId != null ? api.getThumbnailUrl(videoId) : null;
	}

	/**
	 * Tries the markers in a fixed order: "embed/" up to the next slash, then "tracks/" up to the
	 * next dot, then "video/" up to the next slash. Example: "x/tracks/123.xml" gives "123".
	 */
	private static String getVideoId(String video) {
		String result = get(video, "embed/", '/');
		if (result == null) {
			result = get(video, "tracks/", '.');
			result = result != null ? result : get(video, "video/", '/');
		}
		return result;
	}

	/**
	 * When the delimiter is missing, the id runs to the end of the text. An empty id is still
	 * returned as found, so later markers are not tried.
	 */
	private static String get(String video, String what, char delimiter) {
		int start = video.indexOf(what);
		if (start == -1) {
			return null;
		}
		start += what.length();
		int end = video.indexOf(delimiter, start);
		if (end == -1) {
			end = video.length();
		}
		return video.substring(start, end);
	}
}
