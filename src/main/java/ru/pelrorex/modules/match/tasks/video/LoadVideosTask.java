/*
 * Loads the videos of one match from the remote API and turns each API video model into the
 * MatchVideo type used by the UI, through VideoBuilder, preserving the server's order. withParams
 * must set the match id before run is called. buildEvent supplies a new Event whose payload type
 * is the resulting list.
 */
package ru.pelrorex.modules.match.tasks.video;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.video.MatchVideoList;
import ru.pelrorex.modules.match.api.model2.MatchVideo;
import ru.pelrorex.modules.match.api.services.MatchVideoApi;
import ru.pelrorex.modules.match.ui.builders.VideoBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

public class LoadVideosTask extends TaskBase<List<MatchVideo>> {
    private final MatchVideoApi api;
    private final VideoBuilder videoBuilder;

    private long matchId;
    private boolean useCache;

    @Inject
    public LoadVideosTask(MatchVideoApi api, VideoBuilder videoBuilder) {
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
        List<MatchVideo> result = new ArrayList<>();

        MatchVideoList data = ApiHelper.execute(api.getMatchVideos(matchId));
        // Two different MatchVideo classes meet here: the API model is written fully qualified
        // because the imported MatchVideo is the converted type.
        ru.pelrorex.modules.match.api.model.MatchVideo[] apiVideos = data.getVideo();
        // When the response holds no videos, the loop is skipped and an empty list is returned.
        if (!CollectionUtils.isEmpty(apiVideos)) {
            for (ru.pelrorex.modules.match.api.model.MatchVideo apiVideo : apiVideos) {
                result.add(videoBuilder.build(apiVideo));
            }
        }

        return result;
    }

    public static class Event extends BaseEvent<List<MatchVideo>> {}
}
