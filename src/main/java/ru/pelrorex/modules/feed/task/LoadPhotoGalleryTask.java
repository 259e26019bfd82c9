/*
 * Fetches one photo gallery by id as a Feed. The id is set with withParams, and the result is
 * published through a LoadPhotoGalleryEvent.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.events.LoadPhotoGalleryEvent;

public class LoadPhotoGalleryTask extends TaskBase<Feed> {

    private FeedApi api;

    private long galleryId;

    @Inject
    public LoadPhotoGalleryTask(FeedApi api) {
        this.api = api;
    }

    public LoadPhotoGalleryTask withParams(long id) {
        galleryId = id;
        return this;
    }

    @Override
    protected BaseEvent<Feed> buildEvent() {
        return new LoadPhotoGalleryEvent();
    }

    @Override
    public Feed run(TaskContext context) throws Exception {
        Response<Feed> response = api.getPhotoGallery(galleryId).execute();
        // A non-2xx reply does not throw here. The task yields null instead, so listeners must
        // handle a null Feed. Exceptions from execute itself still propagate out of run.
        return response.isSuccessful() ? response.body() : null;
    }

}
