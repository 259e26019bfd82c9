/*
 * Shows one material item in the shared details screen of BaseDetailsFragment. A ContentData is
 * packed into the arguments by newInstance and read back in onCreate. The document id and class id
 * reported to the base class both depend on whether that item carries a post id.
 */
package ru.pelrorex.activity.fragment.material;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseDetailsFragment;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.cache.FavoriteArticles;

public class MaterialDetailsFragment extends BaseDetailsFragment {

	/**
	 * This is the only shown way to set the "content_data" argument, so an instance built with the
	 * plain constructor has no arguments and fails in onCreate.
	 */
	public static MaterialDetailsFragment newInstance(ContentData mData) {
		Bundle args = new Bundle();
		args.putParcelable("content_data", mData);

		MaterialDetailsFragment mdf = new MaterialDetailsFragment();
		mdf.setArguments(args);
		return mdf;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This reads back the Parcelable that newInstance stored under the same key.
		mData = (ContentData) getArguments().getParcelable(
				"content_data");
		mContentLayoutResource = R.layout.layout_material_single;

		setHasOptionsMenu(true);
		initGestureDetectorAndListener();
		mFavoriteType = FavoriteArticles.Type.ARTICLES;

        // The up arrow is turned on only when the host is an ActionBarActivity with a support
        // action bar. Otherwise nothing changes.
        initActionBar();
    }

    private void initActionBar() {
        if (getActivity() != null && getActivity() instanceof ActionBarActivity) {
                        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

	@Override
	protected String getPageName() {
		return "Material Detail Screen";
	}

	@Override
	protected String getRateType() {
		return "article";
	}

	@Override
	protected String getCommentsUrl() {
		return "http://www.portal.example/stat/export/iphone/material_comments.json";
	}

	/**
	 * A non-null post id is parsed as a number, so a non-numeric post id throws
	 * NumberFormatException. Without a post id, the item's own id is used.
	 */
	@Override
	public long getDocId() {
		return (mData.getPostId() != null) 
				? Long.valueOf(mData.getPostId()) 
				: mData.getId();
	}

	@Override
	protected int getDocClassId() {
		// The test matches getDocId: class 1 goes with a post id and class 3 with a plain id, so
		// the two results always describe the same source.
		return (mData.getPostId() != null) 
				? 1 
				: 3;
	}

	@Override
	protected boolean hasNativeAds() {
		return true;
	}

}
