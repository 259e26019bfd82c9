/*
 * Requests one photo gallery by id and returns the Feed from the response, reporting it through
 * LoadPhotoGalleryEvent.
 */
package ru.pelrorex.task.feed;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.feed.events.LoadPhotoGalleryEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LoadPhotoGalleryTask extends TaskBase<Feed> {

	private long galleryId;
	private SportsApi api;

	@Inject
	public LoadPhotoGalleryTask(SportsApi api) {
		this.api = api;
	}

	public LoadPhotoGalleryTask withParams(long galleryId) {
		this.galleryId = galleryId;
		return this;
	}

	@Override
	protected BaseEvent<Feed> buildEvent() {
		return new LoadPhotoGalleryEvent();
	}

	@Override
	public Feed run(TaskContext context) throws Exception {
		Response<Feed> response = api.getPhotoGallery(galleryId).execute();
		// Unlike the list and details tasks, a non-success response does not throw here. The task
		// returns null instead, so consumers must handle a missing gallery.
		return response.isSuccessful() ? response.body() : null;
	}
}
