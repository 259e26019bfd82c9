/*
 * Builds a map from live-video URLs to the loader's results for a match. withParams stores the URL
 * list. run keeps only the non-empty links that FeedHelper recognises as RuTube videos, normalises
 * each one with VideoUrlNormalizer and passes it to RuTubeThumbLoader. The map, keyed by the
 * original URL, is wrapped in a MatchLiveVideoMessagesHolder, and buildEvent supplies the event
 * type that carries it.
 */
package ru.pelrorex.task.match;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.domain.model.MatchLiveVideoMessagesHolder;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.video.RuTubeThumbLoader;
import ru.pelrorex.ui.builders.video.VideoUrlNormalizer;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.util.text.StringUtils;

/**
 * Описание: получает ссылки на элементы для отображения онлайн видео.
 * Обрабатываются только видеоролики с rutube.
 */
public class LoadLiveVideosTask extends TaskBase<MatchLiveVideoMessagesHolder> {
    /**
     * Must be set through withParams before run, because run iterates it directly.
     */
    private List<String> urls;
    private final RuTubeThumbLoader rutubeThumbLoader;

    @Inject
    public LoadLiveVideosTask(RuTubeThumbLoader rutubeThumbLoader) {
        this.rutubeThumbLoader = rutubeThumbLoader;
    }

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
        // Keys are the untouched input URLs, not the normalised ones, so a repeated URL is loaded
        // again and overwrites its earlier entry.
        Map<String, String> result = new HashMap<>();
        for (String url: urls) {
            if (!StringUtils.isEmpty(url) && FeedHelper.isRutubeVideo(url)) {
                String normalized = VideoUrlNormalizer.normalize(url);
                result.put(url, rutubeThumbLoader.load(normalized));
            }
        }

        return new MatchLiveVideoMessagesHolder(result);
    }

    public static class Event extends BaseEvent<MatchLiveVideoMessagesHolder> {}
}
