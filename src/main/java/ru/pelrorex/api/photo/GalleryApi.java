/*
 * Fetches a paged list of photo galleries, or one gallery with its photos, from fixed JSON
 * endpoints and parses the reply with Gson. Both methods add only the non-null optional
 * parameters, log the request, send a GET and parse the body. Any exception is caught, and the
 * empty object created first is returned instead.
 */
package ru.pelrorex.api.photo;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.object.PhotoGalleryData;
import ru.pelrorex.api.photo.params.PhotoGalleriesParams;
import ru.pelrorex.api.photo.params.PhotoGalleryParams;
import ru.pelrorex.common.MyLogger;

public class GalleryApi {

	private Gson mGson = new Gson();

	/**
	 * Failures are swallowed without logging. If the body is empty, Gson yields null and this
	 * method returns null.
	 */
	public PhotoGalleriesData getPhotoGalleries(PhotoGalleriesParams params) {
		PhotoGalleriesData photoGalleriesData = new PhotoGalleriesData();
		try {
			RestClient rest = new RestClient(
					"http://www.newsfeed.example/stat/export/iphone/photogalleries.json");

			if (null != params.getCategoryId()) {
				rest.addParam("category_id", params.getCategoryId());
			}

			if (null != params.getFrom()) {
                rest.addParam("from", params.getFrom());
            }

			if (null != params.getCount()) {
                rest.addParam("count", params.getCount());
            }

			MyLogger.i(rest.exportRequestString());
            String result = rest.getRequest();

			photoGalleriesData = mGson.fromJson(result, PhotoGalleriesData.class);
		} catch (Exception e) {
		}

		return photoGalleriesData;
	}

	public PhotoGalleryData getPhotoGallery(PhotoGalleryParams params) {
		PhotoGalleryData photoGalleryData = new PhotoGalleryData();

		try {
			RestClient rest = new RestClient(
					"http://www.newsfeed.example/stat/export/iphone/photogallery.json");

			// Without an id, the thrown IllegalArgumentException is caught below, so no request is
			// sent and the caller gets an empty PhotoGalleryData.
			if (null != params.getId()) {
                rest.addParam("id", params.getId());
            } else {
                throw new IllegalArgumentException("id is required");
            }

			if (null != params.getFrom()) {
                rest.addParam("from", params.getFrom());
            }

			if (null != params.getCount()) {
                rest.addParam("count", params.getCount());
            }

			MyLogger.i(rest.exportRequestString());
			String result = rest.getRequest();

			photoGalleryData = mGson.fromJson(result, PhotoGalleryData.class);
		} catch (Exception e) {
			// Only the exception's toString is logged, not the stack trace.
			MyLogger.i(e.toString());
		}

		return photoGalleryData;
	}
}
