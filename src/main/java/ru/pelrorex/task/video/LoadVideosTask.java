/*
 * Loads the videos of one match. run fetches the API list for matchId and turns each API video
 * into a domain MatchVideo through VideoBuilder, keeping the API order. withParams must be called
 * before the task runs. buildEvent gives TaskBase the Event type in which the resulting list is
 * posted.
 */
package ru.pelrorex.task.video;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.VideoApi;
import ru.pelrorex.api.model.video.MatchVideoList;
import ru.pelrorex.domain.model.MatchVideo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.video.VideoBuilder;
import ru.pelrorex.util.CollectionUtils;

public class LoadVideosTask extends TaskBase<List<MatchVideo>> {
    private final VideoApi api;
    private final VideoBuilder videoBuilder;

    private long matchId;
    private boolean useCache;

    @Inject
    public LoadVideosTask(VideoApi api, VideoBuilder videoBuilder) {
        this.api = api;
        this.videoBuilder = videoBuilder;
    }

    public LoadVideosTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;

        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public List<MatchVideo> run(TaskContext context) throws Exception {
        // The list is created before the request, so an answer with no videos still returns an
        // empty list rather than null.
        List<MatchVideo> result = new ArrayList<>();

        MatchVideoList videoList = ApiHelper.execute(api.getMatchVideos(matchId));

        ru.pelrorex.api.model.MatchVideo[] matchVideos = videoList.getVideo();
        if (!CollectionUtils.isEmpty(matchVideos)) {
            // Each domain object comes from the injected VideoBuilder.
            for (ru.pelrorex.api.model.MatchVideo matchVideo : matchVideos) {
                result.add(videoBuilder.build(matchVideo));
            }
        }

        return result;
    }

    public static class Event extends BaseEvent<List<MatchVideo>> {
    }
}
