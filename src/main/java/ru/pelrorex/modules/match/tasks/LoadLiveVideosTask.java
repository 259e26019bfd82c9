/*
 * Builds a map from each RuTube video URL in the given list to the result of loading its
 * thumbnail, and returns the map wrapped in a MatchLiveVideoMessagesHolder. withParams must be
 * called before run, because run iterates urls.
 */
package ru.pelrorex.modules.match.tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.match.api.model.MatchLiveVideoMessagesHolder;
import ru.pelrorex.modules.match.util.RuTubeThumbLoader;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.UrlNormalizer;

public class LoadLiveVideosTask extends TaskBase<MatchLiveVideoMessagesHolder> {
	private List<String> urls;
	private final RuTubeThumbLoader rutubeThumbLoader;
	private final ILocaleHolder localeHolder;

	@Inject
	public LoadLiveVideosTask(RuTubeThumbLoader rutubeThumbLoader, ILocaleHolder localeHolder) {
		this.rutubeThumbLoader = rutubeThumbLoader;
		this.localeHolder = localeHolder;
	}

	/**
	 * Stores the caller's list without copying it, so changes made to the list before run are seen
	 * by run.
	 */
	public LoadLiveVideosTask withParams(List<String> urls) {
		this.urls = urls;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public MatchLiveVideoMessagesHolder run(TaskContext context) throws Exception {
		Map<String, String> map = new HashMap<>();

		for (String url : urls) {
			// Empty strings and non-RuTube links are skipped, so they get no entry in the map.
			if (!StringUtils.isEmpty(url) && FeedHelper.isRutubeVideo(url)) {
				String normalizedUrl = UrlNormalizer.normalize(url, localeHolder.getBaseUrl());
				// The key is the original URL while the loader receives the normalized one. A URL
				// that appears twice overwrites the same entry.
				map.put(url, rutubeThumbLoader.load(normalizedUrl));
			}
		}

		return new MatchLiveVideoMessagesHolder(map);
	}

	public static class Event extends BaseEvent<MatchLiveVideoMessagesHolder> {
	}
}
