/*
 * Likes a video at most once per locally recorded like: run first checks the local database, and
 * only when no like is stored does it call the remote like API and then save a VideoLike record if
 * the server reports success. withParams must set the video id before run, and the same id is
 * reused by onSuccess and onFailure so every posted Event names the video it concerns.
 */
package ru.pelrorex.modules.match.tasks.video;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.Result;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.MatchVideoApi;
import ru.pelrorex.modules.match.db.DbHelper;
import ru.pelrorex.modules.storage.model.match.VideoLike;

public class LikeVideoTask implements ITask<Boolean> {
    private final MatchVideoApi api;

    private long id;

    @Inject
    public LikeVideoTask(MatchVideoApi api) {
        this.api = api;
    }

    public LikeVideoTask withParams(long id) {
        this.id = id;
        return this;
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
        Boolean result = false;

        // An existing local like returns false without any network call.
        if (DbHelper.hasLike(id)) {
            result = false;
        } else {
            Result apiResult = ApiHelper.execute(api.addLike(id));
            // The local record is written only after the server confirms.
            if (apiResult.isSuccess()) {
                VideoLike like = new VideoLike(id);
                like.save();
            }

            result = apiResult.isSuccess();
        }

        return result;
    }

    @Override
    public void onSuccess(TaskContext context, Boolean result) {
        context.post(new Event(result, this.id));
    }

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        // Failures report false and attach the throwable, so listeners can tell an exception apart
        // from a rejected like.
        Event event = new Event(false, this.id);
        event.setThrowable(throwable);

        context.post(event);
    }

    public static class Event extends BaseEvent<Boolean> {
        public final long videoId;

        public Event(boolean result, long videoId) {
            super(result);
            this.videoId = videoId;
        }
    }
}
