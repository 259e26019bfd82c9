/*
 * Lists photo galleries as content rows inside an article-section fragment. doGalleriesContent
 * runs the gallery request on a plain thread with the current params and stores the result in
 * mGalleryList. It then posts a callback to the main-thread handler, which converts the galleries
 * to ContentData, attaches their categories and passes them to onFinishLoadContent. The category
 * id is kept both in params and in preferences, and a click opens PhotoViewActivity with the
 * chosen item.
 */
package ru.pelrorex.activity.fragment.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.AdapterView;

import java.util.ArrayList;

import ru.pelrorex.activity.fragment.BaseArticleSectionFragment;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.photo.GalleryApi;
import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.params.PhotoGalleriesParams;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.cache.CategoriesProvider;

public class GalleryListFragment extends BaseArticleSectionFragment implements AdapterView.OnItemClickListener {

	private PhotoGalleriesParams params = new PhotoGalleriesParams();

	private PhotoGalleriesData mGalleryList;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate runs, so they are already in place during the base
		// class's onCreate.
		setClassName(getClass().getSimpleName());
		setCategoryIdKeyPreference(CATEGORY_ID_KEY_PREFERENCE);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void doContent(boolean isSwipeRefresh) {
		super.doContent(isSwipeRefresh);
		doGalleriesContent();
	}

	@Override
	protected void showDetails(int position) {
		mAnalytics.trackEvent("Clicks", "Content Details",
				getPageName(), 0L);
		showPhotos(position);
	}

	protected void doGalleriesContent() {
		if (getListView() != null) {
			final GalleryApi galleriesApi = Api.getGallery();

			// Handler bound to the calling (main) thread, used to deliver the loaded data
			final Handler updateHandler = new Handler();

			// This code will be executed on the main thread
			final Runnable successCallback = new Runnable() {
				@Override
				public void run() {
					hideProgressBar();

					// Conversion is skipped if the fragment was detached during the load; the
					// progress bar is hidden either way.
					if (getActivity() != null) {

						ArrayList<ContentData> adapterData = CommonUtils
								.convertGalleryToContent(mGalleryList);

						for (ContentData data : adapterData) {
							data.setCategory(CategoriesProvider.instance().findCategory(
									data.getCategoryId()));
						}

						onFinishLoadContent(adapterData);
					}
				}
			};

			new Thread(new Runnable() {

				@Override
				public void run() {
					// The result reaches the callback through the mGalleryList field, not as an
					// argument.
					mGalleryList = galleriesApi.getPhotoGalleries(getParams());
					updateHandler.post(successCallback);
				}
			}).start();

		}
	}

	private void showPhotos(int position) {
		// The position is checked against the list's adapter count before getItem is called, so a
		// stale click beyond the rows does nothing.
		if (getListViewAdapter() != null && getListView().getAdapter().getCount() > position) {
			ContentData item = (ContentData) getListView().getAdapter().getItem(position);
			if (item != null) {
				Intent i = new Intent(getActivity(), PhotoViewActivity.class);
				i.putExtra("GalleryDetailsFragment:KEY_CONTENT", (Parcelable) item);
				startActivity(i);
			}
		}
	}

	@Override
	protected int getCategoryIdWithCorrectDefaults() {
		// Falls back to category 208 when no preference is stored under the key.
		return getPreference().getInt(CATEGORY_ID_KEY_PREFERENCE, 208);
	}

	@Override
	public PhotoGalleriesParams getParams() {
		return params;
	}

	@Override
	protected ContentAdapter getListViewAdapter() {
		return listViewAdapter;
	}

	@Override
	public void setListViewAdapter(ContentAdapter listViewAdapter) {
		this.listViewAdapter = listViewAdapter;
	}

	@Override
	protected String getCategoryIdKeyPreference() {
		return CATEGORY_ID_KEY_PREFERENCE;
	}

	protected final static String CATEGORY_ID_KEY_PREFERENCE = "GalleryListFragment:category_id";

	@Override
	public int getCategoryId() {
		return getParams().getIntCategoryId();
	}

	@Override
	public void setCategoryId(int categoryId) {
		getParams().setCategoryId(categoryId);
		// Persisting the value under the same key read by getCategoryIdWithCorrectDefaults keeps
		// the chosen category for later sessions.
		getPreference().setInt(CATEGORY_ID_KEY_PREFERENCE, categoryId);
	}

	@Override
	protected String getPageName() {
		return "Gallery List Screen";
	}

	@Override
	public void resetParams() {
		// Fresh params drop the category id set through setCategoryId, while the stored preference
		// keeps it.
		params = new PhotoGalleriesParams();

	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
