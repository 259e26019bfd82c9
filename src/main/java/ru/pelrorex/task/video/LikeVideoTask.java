/*
 * Likes a video at most once. run skips the request when the local database already records a like
 * for this id. Otherwise it calls the video API and stores a VideoLike only on success. withParams
 * must set the id before run, or it stays 0. onSuccess and onFailure both post an Event carrying
 * the same id, so listeners can match the outcome to the video.
 */
package ru.pelrorex.task.video;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.VideoApi;
import ru.pelrorex.api.model.Result;
import ru.pelrorex.db.DbHelper;
import ru.pelrorex.domain.model.VideoLike;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LikeVideoTask implements ITask<Boolean> {
    private final VideoApi api;

    private long id;

    @Inject
    public LikeVideoTask(VideoApi api) {
        this.api = api;
    }

    public LikeVideoTask withParams(long id) {
        this.id = id;
        return this;
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
        // A like already stored locally makes the task report false without a network call.
        if (DbHelper.hasLike(id)) {
            return false;
        }

        Result result = ApiHelper.execute(api.addLike(id));

        if (result.isSuccess()) {
            new VideoLike(id).save();
        }

        return result.isSuccess();
    }

    @Override
    public void onSuccess(TaskContext context, Boolean result) {
        context.post(new Event(result, id));
    }

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        Event event = new Event(false, id);
        event.setThrowable(throwable);
        context.post(event);
    }

    public static class Event extends BaseEvent<Boolean> {
        public final long videoId;

        public Event(boolean isLiked, long videoId) {
            super(isLiked);
            this.videoId = videoId;
        }
    }
}
